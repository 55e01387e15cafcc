/*
 * Connects a DriverCenterFragment to the views of its layout. The constructor looks up six views
 * and stores them in the fragment's fields. It then looks up eleven clickable views, keeps each
 * one in a private field here, and attaches a listener that calls one fragment method per view.
 * unbind undoes both steps; it must follow the constructor and may run only once, because a second
 * call throws. Every lookup is required, so a layout that lacks any of these ids fails while the
 * binding is being built, not at the first click.
 */
package com.ellafen.logistics.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.ScalBannerView.ScalBannerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DriverCenterFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views and the click calls. unbind sets it to null and later
     * checks for that null to detect a repeated call.
     */
    private DriverCenterFragment target;

    /**
     * Each clickable view is kept here, and nowhere in the fragment, so that unbind can reach it
     * again and remove its listener.
     */
    private View view2131755718;
    private View view2131756028;
    private View view2131756034;
    private View view2131756035;
    private View view2131756032;
    private View view2131756037;
    private View view2131756038;
    private View view2131756036;
    private View view2131756040;
    private View view2131756041;
    private View view2131756039;

    @UiThread
    public DriverCenterFragment_ViewBinding(final DriverCenterFragment target, View source) {
        this.target = target;

        // One local is reused for every clickable view. Each result is copied into its own field
        // before the next lookup overwrites the local.
        View view;
        target.scalBannerView = Utils.findRequiredViewAsType(source, R.id.scalbanner_view, "field 'scalBannerView'", ScalBannerView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        target.imageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'imageHeader'", CircleImageView.class);
        target.llLoginLayout = Utils.findRequiredViewAsType(source, R.id.ll_login_layout, "field 'llLoginLayout'", LinearLayout.class);
        target.llVisitors = Utils.findRequiredViewAsType(source, R.id.ll_visitors, "field 'llVisitors'", LinearLayout.class);
        target.imageRenzhen = Utils.findRequiredViewAsType(source, R.id.image_renzhen, "field 'imageRenzhen'", ImageView.class);
        // The login button is looked up only for its click. No fragment field holds it, so the
        // fragment never touches the button directly.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickBtnLogin'");
        view2131755718 = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the current one. Two rapid taps therefore call clickBtnLogin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures the fragment passed to the constructor. That
                // capture is why unbind must detach the listener.
                target.clickBtnLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_setting, "method 'goSetting'");
        view2131756028 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_route, "method 'goMyRoute'");
        view2131756034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goMyRoute();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_order, "method 'goMyOrder'");
        view2131756035 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goMyOrder();
            }
        });
        // A text view is bound the same way as the linear layouts around it. Only its click is
        // used, so the plain View type is enough.
        view = Utils.findRequiredView(source, R.id.tv_account_info, "method 'goAccount'");
        view2131756032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goAccount();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_collect, "method 'goMyCollect'");
        view2131756037 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goMyCollect();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_me, "method 'goAboutMe'");
        view2131756038 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goAboutMe();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_star, "method 'goMyStar'");
        view2131756036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goMyStar();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_baoxian, "method 'goBaoxian'");
        view2131756040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBaoxian();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_luntan, "method 'goLuntan'");
        view2131756041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goLuntan();
            }
        });
        // The last clickable binding. The assignments follow this constructor's order rather than
        // the order of the field declarations, and unbind clears them in the same order.
        view = Utils.findRequiredView(source, R.id.ll_jifen, "method 'goJifen'");
        view2131756039 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goJifen();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing the field, so the null check, the clearing
        // and the field resets below all use one reference.
        DriverCenterFragment target = this.target;
        // A second unbind stops here with a clear message. Without this check it would fail later
        // on the view fields, which are already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields means the fragment no longer refers to views that are
        // being released.
        target.scalBannerView = null;
        target.tvDriverName = null;
        target.imageHeader = null;
        target.llLoginLayout = null;
        target.llVisitors = null;
        target.imageRenzhen = null;

        // Removing each listener breaks the path from the view back to the captured fragment.
        // Nulling the field then drops this object's own hold on the view.
        view2131755718.setOnClickListener(null);
        view2131755718 = null;
        view2131756028.setOnClickListener(null);
        view2131756028 = null;
        view2131756034.setOnClickListener(null);
        view2131756034 = null;
        view2131756035.setOnClickListener(null);
        view2131756035 = null;
        view2131756032.setOnClickListener(null);
        view2131756032 = null;
        view2131756037.setOnClickListener(null);
        view2131756037 = null;
        view2131756038.setOnClickListener(null);
        view2131756038 = null;
        view2131756036.setOnClickListener(null);
        view2131756036 = null;
        view2131756040.setOnClickListener(null);
        view2131756040 = null;
        view2131756041.setOnClickListener(null);
        view2131756041 = null;
        view2131756039.setOnClickListener(null);
        view2131756039 = null;
    }
}
