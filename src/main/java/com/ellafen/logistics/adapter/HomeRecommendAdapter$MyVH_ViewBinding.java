/*
 * Looks up the nine views of a HomeRecommendAdapter.MyVH in the row view by id and assigns them to
 * the holder's fields in the constructor. unbind nulls them again and can succeed only once per
 * instance.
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

public class HomeRecommendAdapter$MyVH_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on it.
   */
  private HomeRecommendAdapter.MyVH target;

  @UiThread
  public HomeRecommendAdapter$MyVH_ViewBinding(HomeRecommendAdapter.MyVH target, View source) {
    this.target = target;

    // Each call throws if the id is not found in source or the found view is not the given type,
    // naming the field in the message, so the row layout must contain all nine ids.
    target.layoutShowCompanyIg = Utils.findRequiredViewAsType(source, R.id.home_item_show_companyig, "field 'layoutShowCompanyIg'", LinearLayout.class);
    target.company_iv1 = Utils.findRequiredViewAsType(source, R.id.home_recomend_company_iv1, "field 'company_iv1'", ImageView.class);
    target.company_iv2 = Utils.findRequiredViewAsType(source, R.id.home_recomend_company_iv2, "field 'company_iv2'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.home_item_rating, "field 'ratingBar'", SimpleRatingBar.class);
    target.shimigIg = Utils.findRequiredViewAsType(source, R.id.home_item_shiming_ig, "field 'shimigIg'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.home_item_username, "field 'userName'", TextView.class);
    target.userIg = Utils.findRequiredViewAsType(source, R.id.home_item_userimg, "field 'userIg'", ImageView.class);
    target.companyAdress = Utils.findRequiredViewAsType(source, R.id.home_item_companyAdress, "field 'companyAdress'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.home_item_companyName, "field 'companyName'", TextView.class);
  }

  /**
   * CallSuper requires a subclass that overrides unbind to call this one, so the fields are still
   * cleared; the class is not final, so such subclasses can exist.
   */
  @CallSuper
  @Override
  public void unbind() {
    HomeRecommendAdapter.MyVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutShowCompanyIg = null;
    target.company_iv1 = null;
    target.company_iv2 = null;
    target.ratingBar = null;
    target.shimigIg = null;
    target.userName = null;
    target.userIg = null;
    target.companyAdress = null;
    target.companyName = null;
  }
}
