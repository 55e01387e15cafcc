/*
 * Binds the row views of PersonalGoodsDetailOrderMyAdapter.MyHolder to its fields and later clears
 * them. The constructor looks up each view in the inflated row by resource id and assigns it to
 * the matching holder field. unbind drops the holder reference and nulls those same fields.
 * ButterKnife.bind(this, view) in the holder's constructor reaches this class through the holder's
 * binary class name, so this class name must match the holder's.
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

public class PersonalGoodsDetailOrderMyAdapter$MyHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is set once in the constructor and set to null by the first unbind
     * call, which is how a repeated unbind is detected.
     */
    private PersonalGoodsDetailOrderMyAdapter.MyHolder target;

    @UiThread
    public PersonalGoodsDetailOrderMyAdapter$MyHolder_ViewBinding(PersonalGoodsDetailOrderMyAdapter.MyHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType searches source for the id and casts the view to the given class.
        // A missing view or a view of another type fails with an exception whose message carries
        // the quoted field description.
        target.tvYuyueTime = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_time, "field 'tvYuyueTime'", TextView.class);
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
        target.tvRejustBtn = Utils.findRequiredViewAsType(source, R.id.tv_rejust_btn, "field 'tvRejustBtn'", TextView.class);
        target.tvAgreeBtn = Utils.findRequiredViewAsType(source, R.id.tv_agree_btn, "field 'tvAgreeBtn'", TextView.class);
        target.itemOrderBottomLl = Utils.findRequiredViewAsType(source, R.id.item_order_bottom_ll, "field 'itemOrderBottomLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalGoodsDetailOrderMyAdapter.MyHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the holder drop its references to the row views.
        target.tvYuyueTime = null;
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
        target.tvRejustBtn = null;
        target.tvAgreeBtn = null;
        target.itemOrderBottomLl = null;
    }
}
