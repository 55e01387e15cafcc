/*
 * Binds CompanyDetailActivity's view fields to views in its window and wires seven clickable views
 * to the activity's handlers. The constructor looks up every view by id, stores it in the activity
 * and attaches debounced click listeners. unbind later undoes both steps, clearing the activity's
 * fields and then detaching each listener through the views kept in this object. The activity's
 * layout must already be set when the binding is built, and unbind may run only once per binding.
 */
package com.ellafen.logistics.ui.activity.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.MybannerView.MyBannerView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, so a second unbind is detected
   * and rejected.
   */
  private CompanyDetailActivity target;

  /**
   * Each clickable view is kept in one of these fields so unbind can still detach its listener
   * after the matching activity field has been set to null.
   */
  private View view2131755279;

  private View view2131755282;

  private View view2131755283;

  private View view2131755289;

  private View view2131755236;

  private View view2131755278;

  private View view2131755237;

  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the window.
    // getDecorView creates the decor if it does not exist yet, but the lookups succeed only after
    // the content view holding these ids has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.lineDetailWeizhiIv = Utils.findRequiredViewAsType(source, R.id.line_detail_weizhi_iv, "field 'lineDetailWeizhiIv'", ImageView.class);
    // Views that also get a listener are found untyped first. The untyped reference is kept here
    // for unbind, and a cast copy is stored in the activity field.
    view = Utils.findRequiredView(source, R.id.company_detail_daohang_iv, "field 'companyDetailDaohangIv' and method 'GoMapNavigation'");
    target.companyDetailDaohangIv = Utils.castView(view, R.id.company_detail_daohang_iv, "field 'companyDetailDaohangIv'", ImageView.class);
    view2131755279 = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run on the main thread, so a fast double tap calls GoMapNavigation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoMapNavigation();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sms, "field 'ivSms' and method 'gotosms'");
    target.ivSms = Utils.castView(view, R.id.iv_sms, "field 'ivSms'", ImageView.class);
    view2131755282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotosms();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_phone, "field 'imagePhone' and method 'call'");
    target.imagePhone = Utils.castView(view, R.id.image_phone, "field 'imagePhone'", ImageView.class);
    view2131755283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    target.llComment1 = Utils.findRequiredViewAsType(source, R.id.ll_comment1, "field 'llComment1'", LinearLayout.class);
    // Bound without a type check, so llComment2 receives a plain View and any view class with this
    // id is accepted.
    target.llComment2 = Utils.findRequiredView(source, R.id.ll_comment2, "field 'llComment2'");
    target.llComment3 = Utils.findRequiredViewAsType(source, R.id.ll_comment3, "field 'llComment3'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.home_username, "field 'homeUsername' and method 'returnPre'");
    target.homeUsername = Utils.castView(view, R.id.home_username, "field 'homeUsername'", ImageView.class);
    view2131755289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnPre();
      }
    });
    view = Utils.findRequiredView(source, R.id.line_detail_share, "field 'lineDetailShare' and method 'goshare'");
    target.lineDetailShare = Utils.castView(view, R.id.line_detail_share, "field 'lineDetailShare'", ImageButton.class);
    view2131755236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goshare();
      }
    });
    target.lineDetailTopbar = Utils.findRequiredViewAsType(source, R.id.line_detail_topbar, "field 'lineDetailTopbar'", RelativeLayout.class);
    target.myBannerView = Utils.findRequiredViewAsType(source, R.id.company_detail_bannerView, "field 'myBannerView'", MyBannerView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.company_detail_company_name_tv, "field 'tvCompanyName'", TextView.class);
    // The address text and the companyDetailDaohangIv icon both call GoMapNavigation, so tapping
    // either one starts the same action.
    view = Utils.findRequiredView(source, R.id.company_detail_address_tv, "field 'tvAddress' and method 'GoMapNavigation'");
    target.tvAddress = Utils.castView(view, R.id.company_detail_address_tv, "field 'tvAddress'", TextView.class);
    view2131755278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoMapNavigation();
      }
    });
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'imageHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.companyRating = Utils.findRequiredViewAsType(source, R.id.company_detail_rating, "field 'companyRating'", SimpleRatingBar.class);
    target.imageCommentHeader = Utils.findRequiredViewAsType(source, R.id.image_Comment_Header, "field 'imageCommentHeader'", ImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.imageRole = Utils.findRequiredViewAsType(source, R.id.image_comment_role, "field 'imageRole'", ImageView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.companyCommentRating = Utils.findRequiredViewAsType(source, R.id.company_detail_pinglun_rating, "field 'companyCommentRating'", SimpleRatingBar.class);
    target.tvDiscus = Utils.findRequiredViewAsType(source, R.id.tv_discus, "field 'tvDiscus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Binds both the collection ImageButton and its goCollection handler. unbind detaches this
    // listener through view2131755237.
    view = Utils.findRequiredView(source, R.id.line_detail_collection, "field 'ibCollection' and method 'goCollection'");
    target.ibCollection = Utils.castView(view, R.id.line_detail_collection, "field 'ibCollection'", ImageButton.class);
    view2131755237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCollection();
      }
    });
    target.llInfoM = Utils.findRequiredViewAsType(source, R.id.ll_infoM, "field 'llInfoM'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding is read into a local and then cleared, so the fields below can still be reset
    // while any later call to unbind finds null and throws.
    CompanyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineDetailWeizhiIv = null;
    target.companyDetailDaohangIv = null;
    target.ivSms = null;
    target.imagePhone = null;
    target.llComment1 = null;
    target.llComment2 = null;
    target.llComment3 = null;
    target.refreshLayout = null;
    target.homeUsername = null;
    target.lineDetailShare = null;
    target.lineDetailTopbar = null;
    target.myBannerView = null;
    target.tvCompanyName = null;
    target.tvAddress = null;
    target.imageHeader = null;
    target.tvName = null;
    target.tvBusiness = null;
    target.companyRating = null;
    target.imageCommentHeader = null;
    target.tvCommentName = null;
    target.imageRole = null;
    target.tvRole = null;
    target.companyCommentRating = null;
    target.tvDiscus = null;
    target.tvDate = null;
    target.ibCollection = null;
    target.llInfoM = null;

    // Each anonymous listener captures the final target parameter. Removing the listeners lets the
    // views stop referencing the activity, and the view fields are cleared afterwards.
    view2131755279.setOnClickListener(null);
    view2131755279 = null;
    view2131755282.setOnClickListener(null);
    view2131755282 = null;
    view2131755283.setOnClickListener(null);
    view2131755283 = null;
    view2131755289.setOnClickListener(null);
    view2131755289 = null;
    view2131755236.setOnClickListener(null);
    view2131755236 = null;
    view2131755278.setOnClickListener(null);
    view2131755278 = null;
    view2131755237.setOnClickListener(null);
    view2131755237 = null;
  }
}
