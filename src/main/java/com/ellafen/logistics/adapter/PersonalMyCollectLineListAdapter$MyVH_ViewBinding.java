/*
 * Binds the checkbox, the head and auth images, the name, the rating, and the company name and
 * address views of PersonalMyCollectLineListAdapter.MyVH, and clears those fields on unbind.
 * MyVH's constructor reaches this class through ButterKnife.bind by the holder's class name.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class PersonalMyCollectLineListAdapter$MyVH_ViewBinding implements Unbinder {
    /**
     * Null after the first unbind, so a second call throws.
     */
    private PersonalMyCollectLineListAdapter.MyVH target;

    @UiThread
    public PersonalMyCollectLineListAdapter$MyVH_ViewBinding(PersonalMyCollectLineListAdapter.MyVH target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the row lacks the id or
        // the view has another type.
        target.ckbItem = Utils.findRequiredViewAsType(source, R.id.ckb_item, "field 'ckbItem'", CheckBox.class);
        target.companyItemPersonUrl = Utils.findRequiredViewAsType(source, R.id.company_item_person_url, "field 'companyItemPersonUrl'", ImageView.class);
        target.companyItemPersonName = Utils.findRequiredViewAsType(source, R.id.company_item_person_name, "field 'companyItemPersonName'", TextView.class);
        target.companyItemPersonAuth = Utils.findRequiredViewAsType(source, R.id.company_item_person_auth, "field 'companyItemPersonAuth'", ImageView.class);
        target.companyItemRating = Utils.findRequiredViewAsType(source, R.id.company_item_rating, "field 'companyItemRating'", SimpleRatingBar.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalMyCollectLineListAdapter.MyVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the holder's references to the row views once the binding
        // is no longer used.
        target.ckbItem = null;
        target.companyItemPersonUrl = null;
        target.companyItemPersonName = null;
        target.companyItemPersonAuth = null;
        target.companyItemRating = null;
        target.tvCompanyName = null;
        target.tvCompanyAddress = null;
    }
}
