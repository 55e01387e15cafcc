/*
 * Connects PublishCarSourcesActivity's annotated fields and click handlers to views in its layout,
 * and undoes this in unbind. The constructor looks up each required view, assigns the TopBar,
 * TextView and EditText fields, and attaches debouncing click listeners that call onStartClick,
 * onEndClick or publish. The clickable views are kept in the view2131755605-style fields so unbind
 * can remove their listeners. unbind clears the target's fields and those listeners, and it may
 * run only once.
 */
package com.ellafen.logistics.ui.activity.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

public class PublishCarSourcesActivity_ViewBinding implements Unbinder {
    private PublishCarSourcesActivity target;
    private View view2131755605;
    private View view2131755607;
    private View view2131755608;
    private View view2131755606;
    private View view2131755613;
    @UiThread
    public PublishCarSourcesActivity_ViewBinding(PublishCarSourcesActivity target) {
        // Uses the activity window's decor view as the root to search from.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishCarSourcesActivity_ViewBinding(final PublishCarSourcesActivity target, View source) {
        this.target = target;
        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.publish_car_sources_topbar, "field 'topBar'", TopBar.class);
        // The start text view is both a field and a click target, so it is looked up once, then
        // cast and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.publish_car_sources_start_tv, "field 'start_tv' and method 'onStartClick'");
        target.start_tv = Utils.castView(view, R.id.publish_car_sources_start_tv, "field 'start_tv'", TextView.class);
        view2131755605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_car_sources_end_tv, "field 'end_tv' and method 'onEndClick'");
        target.end_tv = Utils.castView(view, R.id.publish_car_sources_end_tv, "field 'end_tv'", TextView.class);
        view2131755607 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEndClick();
            }
        });
        target.car_type_tv = Utils.findRequiredViewAsType(source, R.id.publish_car_sources_car_type_tv, "field 'car_type_tv'", TextView.class);
        target.car_length_tv = Utils.findRequiredViewAsType(source, R.id.publish_car_sources_car_length_tv, "field 'car_length_tv'", TextView.class);
        target.car_num_tv = Utils.findRequiredViewAsType(source, R.id.publish_car_sources_car_num_tv, "field 'car_num_tv'", TextView.class);
        target.remark_et = Utils.findRequiredViewAsType(source, R.id.publish_car_sources_remark_et, "field 'remark_et'", EditText.class);
        // The address icons only get listeners and are not assigned to activity fields. They call
        // the same handlers as the text views.
        view = Utils.findRequiredView(source, R.id.image_start_address, "method 'onStartClick'");
        view2131755606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_end_address, "method 'onEndClick'");
        view2131755608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEndClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_car_sources_publish_btn, "method 'publish'");
        view2131755613 = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, which stops one burst of
        // taps from opening several confirm dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.publish();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishCarSourcesActivity target = this.target;
        // A second call to unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.start_tv = null;
        target.end_tv = null;
        target.car_type_tv = null;
        target.car_length_tv = null;
        target.car_num_tv = null;
        target.remark_et = null;

        // Removing the listeners drops their references to the activity.
        view2131755605.setOnClickListener(null);
        view2131755605 = null;
        view2131755607.setOnClickListener(null);
        view2131755607 = null;
        view2131755606.setOnClickListener(null);
        view2131755606 = null;
        view2131755608.setOnClickListener(null);
        view2131755608 = null;
        view2131755613.setOnClickListener(null);
        view2131755613 = null;
    }
}
