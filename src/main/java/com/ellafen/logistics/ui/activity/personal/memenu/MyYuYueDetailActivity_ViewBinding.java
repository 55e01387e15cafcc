/*
 * Connects the detail screen's views to fields of MyYuYueDetailActivity and routes clicks on eight
 * of them to the activity's handler methods, then undoes all of it in unbind. The constructor
 * looks up each view by resource id under a root view, casts it to the field's type and stores it
 * on the target. Views that also carry a click handler are kept in this class's own fields as
 * well, so unbind can detach their listeners later. The binding must be built on the UI thread
 * after the layout exists, and unbind may be called only once.
 */
package com.ellafen.logistics.ui.activity.personal.memenu;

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
import com.ellafen.logistics.widget.TopBar;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyYuYueDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private MyYuYueDetailActivity target;

    /**
     * The clickable views are held here only so unbind can remove their listeners; the same
     * objects also sit in the target's fields, which unbind clears separately.
     */
    private View ivSmsView;
    private View ivPhoneView;
    private View tvMyorderCancelView;
    private View tvOrderAgreeView;
    private View tvOrderRejustView;
    private View llInfoGotoView;
    private View tvOrderDeleteView;
    private View tvOrderAnView;

    @UiThread
    public MyYuYueDetailActivity_ViewBinding(MyYuYueDetailActivity target) {
        // Uses the window's decor view as the search root, so every id must be somewhere in the
        // activity's window, and the content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyYuYueDetailActivity_ViewBinding(final MyYuYueDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or the view is of another class, and
        // the quoted text names the field in that error, so a layout change that drops or retypes
        // a view fails here at bind time rather than as a later null.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        target.tvLineType = Utils.findRequiredViewAsType(source, R.id.tv_line_type, "field 'tvLineType'", TextView.class);
        target.tvChanping = Utils.findRequiredViewAsType(source, R.id.tv_chanping, "field 'tvChanping'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
        target.tvCankao = Utils.findRequiredViewAsType(source, R.id.tv_cankao, "field 'tvCankao'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvCarnum = Utils.findRequiredViewAsType(source, R.id.tv_carnum, "field 'tvCarnum'", TextView.class);
        target.tvTradeCount = Utils.findRequiredViewAsType(source, R.id.tv_trade_count, "field 'tvTradeCount'", TextView.class);
        target.srbCount = Utils.findRequiredViewAsType(source, R.id.srb_count, "field 'srbCount'", SimpleRatingBar.class);
        // Clickable views are fetched once as a plain View, cast for the field, and the same
        // reference is kept for unbind; the quoted text names both the field and the handler for
        // the error message.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_sms, "field 'ivSms' and method 'gotoSms'");
        target.ivSms = Utils.castView(view, R.id.iv_sms, "field 'ivSms'", ImageView.class);
        ivSmsView = view;
        // DebouncingOnClickListener shares one enabled flag across all such listeners and
        // re-enables it on the next main-thread post, so a double tap, or two of these buttons
        // tapped at once, runs only the first handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoSms();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'gotoPhone'");
        target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        ivPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoPhone();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_myorder_cancel, "field 'tvMyorderCancel' and method 'clickCancelOrder'");
        target.tvMyorderCancel = Utils.castView(view, R.id.tv_myorder_cancel, "field 'tvMyorderCancel'", TextView.class);
        tvMyorderCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancelOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_agree, "field 'tvOrderAgree' and method 'clickAgreeOrder'");
        target.tvOrderAgree = Utils.castView(view, R.id.tv_order_agree, "field 'tvOrderAgree'", TextView.class);
        tvOrderAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAgreeOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_rejust, "field 'tvOrderRejust' and method 'clickRejustOrder'");
        target.tvOrderRejust = Utils.castView(view, R.id.tv_order_rejust, "field 'tvOrderRejust'", TextView.class);
        tvOrderRejustView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRejustOrder();
            }
        });
        target.llOrdermy = Utils.findRequiredViewAsType(source, R.id.ll_ordermy, "field 'llOrdermy'", LinearLayout.class);
        target.llInfoM = Utils.findRequiredViewAsType(source, R.id.ll_infoM, "field 'llInfoM'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_info_goto, "field 'llInfoGoto' and method 'clickInfoGoto'");
        target.llInfoGoto = Utils.castView(view, R.id.ll_info_goto, "field 'llInfoGoto'", LinearLayout.class);
        llInfoGotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickInfoGoto();
            }
        });
        // The handler called here is the target's method named tv_order_delete; the same naming
        // holds for tv_order_an below.
        view = Utils.findRequiredView(source, R.id.tv_order_delete, "field 'tvOrderDelete' and method 'tv_order_delete'");
        target.tvOrderDelete = Utils.castView(view, R.id.tv_order_delete, "field 'tvOrderDelete'", TextView.class);
        tvOrderDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_order_delete();
            }
        });
        target.llMyorder = Utils.findRequiredViewAsType(source, R.id.ll_myorder, "field 'llMyorder'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_order_an, "field 'tvOrderAn' and method 'tv_order_an'");
        target.tvOrderAn = Utils.castView(view, R.id.tv_order_an, "field 'tvOrderAn'", TextView.class);
        tvOrderAnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_order_an();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before clearing the field so the lines below can still reach the
        // activity; a second call finds null and throws.
        MyYuYueDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field means the activity no longer holds these views after unbind.
        target.topbar = null;
        target.tvLine = null;
        target.tvLineType = null;
        target.tvChanping = null;
        target.tvCarType = null;
        target.tvYunfei = null;
        target.tvCankao = null;
        target.tvInfo = null;
        target.llGoodsInfo = null;
        target.ivHead = null;
        target.tvUsername = null;
        target.tvCarnum = null;
        target.tvTradeCount = null;
        target.srbCount = null;
        target.ivSms = null;
        target.ivPhone = null;
        target.refreshLayout = null;
        target.tvMyorderCancel = null;
        target.tvOrderAgree = null;
        target.tvOrderRejust = null;
        target.llOrdermy = null;
        target.llInfoM = null;
        target.llInfoGoto = null;
        target.tvOrderDelete = null;
        target.llMyorder = null;
        target.tvOrderAn = null;

        // Each anonymous listener captures target, so clearing the listeners removes the link from
        // the views back to the activity; the retained references are then dropped too.
        ivSmsView.setOnClickListener(null);
        ivSmsView = null;
        ivPhoneView.setOnClickListener(null);
        ivPhoneView = null;
        tvMyorderCancelView.setOnClickListener(null);
        tvMyorderCancelView = null;
        tvOrderAgreeView.setOnClickListener(null);
        tvOrderAgreeView = null;
        tvOrderRejustView.setOnClickListener(null);
        tvOrderRejustView = null;
        llInfoGotoView.setOnClickListener(null);
        llInfoGotoView = null;
        tvOrderDeleteView.setOnClickListener(null);
        tvOrderDeleteView = null;
        tvOrderAnView.setOnClickListener(null);
        tvOrderAnView = null;
    }
}
