/*
 * Binds the list screen's top bar, tab strip and pager to the fields of MyYuYueListActivity by
 * resource id, and clears them again in unbind; no listeners are registered here. A missing or
 * wrongly typed view makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.ellafen.logistics.ui.activity.personal.memenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.NoScrollViewPager;
import com.ellafen.logistics.widget.TopBar;
import com.flyco.tablayout.SlidingTabLayout;

public class MyYuYueListActivity_ViewBinding implements Unbinder {
    private MyYuYueListActivity target;

    @UiThread
    public MyYuYueListActivity_ViewBinding(MyYuYueListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyYuYueListActivity_ViewBinding(MyYuYueListActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.my_order_topbar, "field 'topBar'", TopBar.class);
        target.stlLayout = Utils.findRequiredViewAsType(source, R.id.stl_layout, "field 'stlLayout'", SlidingTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyYuYueListActivity target = this.target;
        // target doubles as the marker of an earlier unbind: once it is null, any further call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.stlLayout = null;
        target.vpContent = null;
    }
}
