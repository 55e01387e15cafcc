// Stand-in for TakePhoto's TContextWrap (com.jph.takephoto.model), which no registry serves: the
// Activity, or the support Fragment and its Activity, a pick starts from.
package com.jph.takephoto.model;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class TContextWrap {

    private final Activity activity;
    private final Fragment fragment;

    private TContextWrap(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity, null);
    }

    public static TContextWrap of(Fragment fragment) {
        return new TContextWrap(null, fragment);
    }

    public Activity getActivity() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    /**
     * 从 Fragment 发起时的 Fragment，否则为 null
     */
    public Fragment getFragment() {
        return fragment;
    }
}
