/*
 * Binds the row views of PersonalMyGoodsDetailMyOrderAdapter.MyHolder, including its order time
 * and status views, to the holder's fields, and clears them on unbind. The constructor resolves
 * each id in the row view and assigns the cast view. unbind drops the holder reference first and
 * then nulls the same fields. ButterKnife.bind in MyHolder's constructor finds this class by the
 * holder's class name.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class PersonalMyGoodsDetailMyOrderAdapter$MyHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind; a null value marks the binding as
     * released.
     */
    private PersonalMyGoodsDetailMyOrderAdapter.MyHolder target;

    @UiThread
    public PersonalMyGoodsDetailMyOrderAdapter$MyHolder_ViewBinding(PersonalMyGoodsDetailMyOrderAdapter.MyHolder target, View source) {
        this.target = target;

        // Every lookup is required. A missing id or a view of another type fails with an exception
        // naming the quoted field, so the row layout must contain all of these ids.
        target.myOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.my_order_time_tv, "field 'myOrderTimeTv'", TextView.class);
        target.tvYuyueTime = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_time, "field 'tvYuyueTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.itemMyOrderHeadIconIv = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_icon_iv, "field 'itemMyOrderHeadIconIv'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.itemMyOrderUsernameLl = Utils.findRequiredViewAsType(source, R.id.item_my_order_username_ll, "field 'itemMyOrderUsernameLl'", LinearLayout.class);
        target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", ImageView.class);
        target.tvRoleNameCardnum = Utils.findRequiredViewAsType(source, R.id.tv_role_name_cardnum, "field 'tvRoleNameCardnum'", TextView.class);
        target.llRole = Utils.findRequiredViewAsType(source, R.id.ll_role, "field 'llRole'", LinearLayout.class);
        target.tvChangeCount = Utils.findRequiredViewAsType(source, R.id.tv_change_count, "field 'tvChangeCount'", TextView.class);
        target.srbCount = Utils.findRequiredViewAsType(source, R.id.srb_count, "field 'srbCount'", SimpleRatingBar.class);
        target.itemMyOrderCallPhoneIv = Utils.findRequiredViewAsType(source, R.id.item_my_order_call_phone_iv, "field 'itemMyOrderCallPhoneIv'", ImageView.class);
        target.ivSms = Utils.findRequiredViewAsType(source, R.id.iv_sms, "field 'ivSms'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalMyGoodsDetailMyOrderAdapter.MyHolder target = this.target;
        // Throws on a second unbind, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the holder from keeping references to the row's views.
        target.myOrderTimeTv = null;
        target.tvYuyueTime = null;
        target.tvStatus = null;
        target.itemMyOrderHeadIconIv = null;
        target.tvName = null;
        target.itemMyOrderUsernameLl = null;
        target.ivRole = null;
        target.tvRoleNameCardnum = null;
        target.llRole = null;
        target.tvChangeCount = null;
        target.srbCount = null;
        target.itemMyOrderCallPhoneIv = null;
        target.ivSms = null;
    }
}
