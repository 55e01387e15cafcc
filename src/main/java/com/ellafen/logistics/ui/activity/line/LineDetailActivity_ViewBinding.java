/*
 * Looks up each view the line detail screen uses from a root view, stores it in a field of
 * LineDetailActivity, and wires six click targets to activity methods. The constructor does every
 * lookup at once and throws if a required id is missing or has the wrong view type, so the layout
 * must contain all of them. The view-prefixed fields keep the clicked views so unbind can take
 * their listeners off again. unbind may run only once; after it, the activity's view fields are
 * null.
 */
package com.ellafen.logistics.ui.activity.line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.MybannerView.MyBannerView;
import com.ellafen.logistics.widget.TopBar;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class LineDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind call is detected.
   */
  private LineDetailActivity target;

  /**
   * Each view-prefixed field keeps one view that got a click listener, so unbind can clear that
   * listener without another lookup.
   */
  private View view2131755460;

  private View view2131755468;

  private View view2131755469;

  private View view2131755461;

  private View view2131755480;

  private View view2131755472;

  @UiThread
  public LineDetailActivity_ViewBinding(LineDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineDetailActivity_ViewBinding(final LineDetailActivity target, View source) {
    // Stored before any lookup so unbind can later reach the same activity.
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.root_rl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'root_rl'", LinearLayout.class);
    target.myBannerView = Utils.findRequiredViewAsType(source, R.id.line_detail_bannerView, "field 'myBannerView'", MyBannerView.class);
    target.detail_company_name_tv = Utils.findRequiredViewAsType(source, R.id.line_detail_company_name_tv, "field 'detail_company_name_tv'", TextView.class);
    target.detail_route_line_tv = Utils.findRequiredViewAsType(source, R.id.line_detail_route_line_tv, "field 'detail_route_line_tv'", TextView.class);
    // Clickable views are fetched once as plain View and then cast, so the same object can be
    // stored in the activity field and also kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.line_detail_address_tv, "field 'detail_address_tv' and method 'GoMapNavigation'");
    target.detail_address_tv = Utils.castView(view, R.id.line_detail_address_tv, "field 'detail_address_tv'", TextView.class);
    view2131755460 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on the address does not
    // start navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoMapNavigation();
      }
    });
    target.detail_distance_tv = Utils.findRequiredViewAsType(source, R.id.line_detail_distance_tv, "field 'detail_distance_tv'", TextView.class);
    target.detail_header_iv = Utils.findRequiredViewAsType(source, R.id.line_detail_header_iv, "field 'detail_header_iv'", ImageView.class);
    target.detail_username_tv = Utils.findRequiredViewAsType(source, R.id.line_detail_username_tv, "field 'detail_username_tv'", TextView.class);
    target.detail_carnum_tv = Utils.findRequiredViewAsType(source, R.id.line_detail_carnum_tv, "field 'detail_carnum_tv'", TextView.class);
    target.detail_exchange_num_tv = Utils.findRequiredViewAsType(source, R.id.line_detail_exchange_num_tv, "field 'detail_exchange_num_tv'", TextView.class);
    // The message icon is stored in detail_msg and calls clickMsg when tapped.
    view = Utils.findRequiredView(source, R.id.line_detail_msg_iv, "field 'detail_msg' and method 'clickMsg'");
    target.detail_msg = Utils.castView(view, R.id.line_detail_msg_iv, "field 'detail_msg'", ImageView.class);
    view2131755468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMsg();
      }
    });
    // The call icon is stored in detail_call and calls clickPhone when tapped.
    view = Utils.findRequiredView(source, R.id.line_detail_call_iv, "field 'detail_call' and method 'clickPhone'");
    target.detail_call = Utils.castView(view, R.id.line_detail_call_iv, "field 'detail_call'", ImageView.class);
    view2131755469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhone();
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.line_detail_ratebar, "field 'ratingBar'", SimpleRatingBar.class);
    // Bound as a TextView even though the field name ends in iv; the cast uses TextView, so the
    // layout view must be one.
    target.detail_show_more_iv = Utils.findRequiredViewAsType(source, R.id.line_detail_show_more_tv, "field 'detail_show_more_iv'", TextView.class);
    target.comment_header_iv = Utils.findRequiredViewAsType(source, R.id.line_detail_comment_header_iv, "field 'comment_header_iv'", ImageView.class);
    target.comment_username = Utils.findRequiredViewAsType(source, R.id.line_detail_comment_username_tv, "field 'comment_username'", TextView.class);
    target.comment_role_tv = Utils.findRequiredViewAsType(source, R.id.line_detail_comment_role_tv, "field 'comment_role_tv'", TextView.class);
    target.comment_ratebar = Utils.findRequiredViewAsType(source, R.id.line_detail_comment_ratebar, "field 'comment_ratebar'", SimpleRatingBar.class);
    target.comment_tv = Utils.findRequiredViewAsType(source, R.id.line_detail_comment_tv, "field 'comment_tv'", TextView.class);
    target.comment_time_tv = Utils.findRequiredViewAsType(source, R.id.line_detail_comment_time_tv, "field 'comment_time_tv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // yuyue_tv is both stored and clickable; a tap calls clickYuYue.
    view = Utils.findRequiredView(source, R.id.line_detail_yuyue, "field 'yuyue_tv' and method 'clickYuYue'");
    target.yuyue_tv = Utils.castView(view, R.id.line_detail_yuyue, "field 'yuyue_tv'", TextView.class);
    view2131755480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYuYue();
      }
    });
    target.showMore_ll = Utils.findRequiredViewAsType(source, R.id.line_detail_show_more_ll, "field 'showMore_ll'", LinearLayout.class);
    // comment_ll must be a RelativeLayout in the layout; tapping the comment area calls goMyStar.
    view = Utils.findRequiredView(source, R.id.line_detail_comment_ll, "field 'comment_ll' and method 'goMyStar'");
    target.comment_ll = Utils.castView(view, R.id.line_detail_comment_ll, "field 'comment_ll'", RelativeLayout.class);
    view2131755472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMyStar();
      }
    });
    target.llTongXun = Utils.findRequiredViewAsType(source, R.id.ll_tongxun, "field 'llTongXun'", LinearLayout.class);
    // The second view that calls GoMapNavigation, so the address text and this icon share one
    // method while each has its own listener field.
    view = Utils.findRequiredView(source, R.id.line_detail_daohang_iv, "field 'iamgeDaoHang' and method 'GoMapNavigation'");
    target.iamgeDaoHang = Utils.castView(view, R.id.line_detail_daohang_iv, "field 'iamgeDaoHang'", ImageView.class);
    view2131755461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoMapNavigation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first and the rest of the method still has the
    // activity.
    LineDetailActivity target = this.target;
    // A second call finds target null and throws rather than clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once they are unbound.
    target.topbar = null;
    target.root_rl = null;
    target.myBannerView = null;
    target.detail_company_name_tv = null;
    target.detail_route_line_tv = null;
    target.detail_address_tv = null;
    target.detail_distance_tv = null;
    target.detail_header_iv = null;
    target.detail_username_tv = null;
    target.detail_carnum_tv = null;
    target.detail_exchange_num_tv = null;
    target.detail_msg = null;
    target.detail_call = null;
    target.ratingBar = null;
    target.detail_show_more_iv = null;
    target.comment_header_iv = null;
    target.comment_username = null;
    target.comment_role_tv = null;
    target.comment_ratebar = null;
    target.comment_tv = null;
    target.comment_time_tv = null;
    target.refreshLayout = null;
    target.yuyue_tv = null;
    target.showMore_ll = null;
    target.comment_ll = null;
    target.llTongXun = null;
    target.iamgeDaoHang = null;

    // Listeners are removed because each captures the activity; leaving them would keep the
    // activity reachable from the views.
    view2131755460.setOnClickListener(null);
    view2131755460 = null;
    view2131755468.setOnClickListener(null);
    view2131755468 = null;
    view2131755469.setOnClickListener(null);
    view2131755469 = null;
    view2131755480.setOnClickListener(null);
    view2131755480 = null;
    view2131755472.setOnClickListener(null);
    view2131755472 = null;
    view2131755461.setOnClickListener(null);
    view2131755461 = null;
  }
}
