/*
 * Looks up fifteen views in an inflated order-list row and stores each in the matching field of an
 * OrderListHolder, then clears those fields again on unbind. The constructor fills the fields
 * once. unbind may run only once, and afterwards every view field of the holder is null.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;

public final class OderListAdapter$OrderListHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled. unbind sets this to null, so a second call can be detected.
     */
    private OderListAdapter.OrderListHolder target;

    /**
     * Each lookup searches source for the id and casts the view to the given class. ButterKnife
     * fails with an exception naming the field from the quoted string if the view is missing or
     * has another type, so the row layout must contain every id below.
     */
    @UiThread
    public OderListAdapter$OrderListHolder_ViewBinding(OderListAdapter.OrderListHolder target, View source) {
        this.target = target;

        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvDate'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.role_iv = Utils.findRequiredViewAsType(source, R.id.role_iv, "field 'role_iv'", ImageView.class);
        target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
        target.tvComfirm = Utils.findRequiredViewAsType(source, R.id.tv_comfirm, "field 'tvComfirm'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        // Field name and id differ here: goods_ll receives the view with id ll_destination, and
        // header_iv below receives image_head.
        target.goods_ll = Utils.findRequiredViewAsType(source, R.id.ll_destination, "field 'goods_ll'", LinearLayout.class);
        target.order_category_tv = Utils.findRequiredViewAsType(source, R.id.order_category_tv, "field 'order_category_tv'", TextView.class);
        target.header_iv = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'header_iv'", ImageView.class);
        // ll_button must be a RelativeLayout in the layout for this lookup to succeed.
        target.llButton=Utils.findRequiredViewAsType(source,R.id.ll_button, "field 'llButton'",RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OderListAdapter.OrderListHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.tvOrderNumber = null;
        target.tvDate = null;
        target.tvState = null;
        target.tvDestination = null;
        target.tvSpec = null;
        target.tvName = null;
        target.role_iv = null;
        target.tvLicense = null;
        target.tvComfirm = null;
        target.tvLocation = null;
        target.tvCancel = null;
        target.goods_ll = null;
        target.order_category_tv = null;
        target.header_iv = null;
        target.llButton=null;

    }
}
