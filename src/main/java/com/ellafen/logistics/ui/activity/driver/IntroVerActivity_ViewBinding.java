/*
 * Connects IntroVerActivity's top bar and WebView fields to the views with the matching ids in the
 * activity's window, and clears them again on unbind.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

public class IntroVerActivity_ViewBinding implements Unbinder {
    private IntroVerActivity target;

    @UiThread
    public IntroVerActivity_ViewBinding(IntroVerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntroVerActivity_ViewBinding(IntroVerActivity target, View source) {
        this.target = target;

        // If the view is missing from the layout or has another type, the lookup throws, and the
        // quoted field name appears in the message.
        target.topBarIntro = Utils.findRequiredViewAsType(source, R.id.topBar_intro_ver, "field 'topBarIntro'", TopBar.class);
        target.webViewIntro = Utils.findRequiredViewAsType(source, R.id.webView_intro, "field 'webViewIntro'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntroVerActivity target = this.target;
        // Because target is cleared first, a second unbind call fails here instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBarIntro = null;
        target.webViewIntro = null;
    }
}
