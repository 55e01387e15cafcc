/*
 * Looks up the views of a car detail screen by resource id and assigns them to fields of the
 * target activity, then connects eight of those views to the activity's click handlers. The
 * constructor does every lookup and listener setup in one pass. The eight clickable views are also
 * kept in private fields, so unbind can later detach their listeners. unbind clears the activity's
 * view fields and those listeners, and it may be called only once per instance.
 */
package com.ellafen.logistics.ui.activity.driver;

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

public class CarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses null here to detect a second call.
   */
  private CarDetailActivity target;

  /**
   * This field and the other seven View fields exist only so unbind can remove the click listener
   * set on each view.
   */
  private View lineDetailCollectionView;

  private View tvCollectionView;

  private View tvOrderDetailsView;

  private View imageReturnView;

  private View imageCallView;

  private View tvMessageView;

  private View lineDetailShareView;

  private View tvGoMyStarView;

  @UiThread
  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity content. That content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    // The click listeners below capture the final parameter rather than this field, so clearing
    // the field in unbind does not by itself stop clicks reaching the activity.
    this.target = target;

    // One local is reused for each view that needs both a typed field assignment and a listener.
    View view;
    // ButterKnife's required lookups throw when the id is absent from source, and the quoted
    // description names the field in that error. The class argument is the type the view is cast
    // to.
    target.myBannerView = Utils.findRequiredViewAsType(source, R.id.car_detail_bannerView, "field 'myBannerView'", MyBannerView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.carDestination = Utils.findRequiredViewAsType(source, R.id.car_destination, "field 'carDestination'", TextView.class);
    // The field tvData is bound to the id tv_date, so the names differ on purpose or by accident;
    // the code keeps them as written.
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvData'", TextView.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'imageHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.driverRating = Utils.findRequiredViewAsType(source, R.id.driver_detail_rating, "field 'driverRating'", SimpleRatingBar.class);
    target.imageCommentheader = Utils.findRequiredViewAsType(source, R.id.image_Comment_Header, "field 'imageCommentheader'", ImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'tvCommentDate'", TextView.class);
    target.driverCommentRating = Utils.findRequiredViewAsType(source, R.id.driver_detail_pinglun_rating, "field 'driverCommentRating'", SimpleRatingBar.class);
    target.tvDiscus = Utils.findRequiredViewAsType(source, R.id.tv_discus, "field 'tvDiscus'", TextView.class);
    target.imageCommentRole = Utils.findRequiredViewAsType(source, R.id.image_comment_role, "field 'imageCommentRole'", ImageView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.car_spec, "field 'tvSpec'", TextView.class);
    // The view is fetched untyped first so the same instance can be cast for the field and also
    // receive the listener. The description names both the field and the handler for error
    // messages.
    view = Utils.findRequiredView(source, R.id.line_detail_collection, "field 'ibCollection' and method 'goCollection'");
    target.ibCollection = Utils.castView(view, R.id.line_detail_collection, "field 'ibCollection'", ImageButton.class);
    lineDetailCollectionView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick, so
    // a quick double tap reaches goCollection once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'addCarSource'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCarSource();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'tvOrder' and method 'goOrderPopWindow'");
    target.tvOrder = Utils.castView(view, R.id.tv_order_details, "field 'tvOrder'", TextView.class);
    tvOrderDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrderPopWindow();
      }
    });
    // These lookups run after the three listener blocks above, but order does not matter because
    // every lookup searches the same root.
    target.llAdjust = Utils.findRequiredViewAsType(source, R.id.ll_adjust, "field 'llAdjust'", LinearLayout.class);
    target.llAdjustContent = Utils.findRequiredViewAsType(source, R.id.ll_adjust_content, "field 'llAdjustContent'", LinearLayout.class);
    // Bound as a plain View with no cast, since the field needs no specific widget type.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // From here on, the views serve only as click targets. The activity has no field for them, and
    // only the private field in this class keeps the reference.
    view = Utils.findRequiredView(source, R.id.image_return, "method 'returnList'");
    imageReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnList();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_call, "method 'callHim'");
    imageCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callHim();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'sendMessage'");
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.line_detail_share, "method 'goShare'");
    lineDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_myStar, "method 'goMyStar'");
    tvGoMyStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMyStar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDetailActivity target = this.target;
    // A second unbind on the same instance throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest makes any later call to unbind fail fast at the check
    // above.
    this.target = null;

    // Nulling every assigned field keeps the activity from holding views after unbind. It must
    // list the same fields the constructor assigned, or a view stays referenced.
    target.myBannerView = null;
    target.rlParent = null;
    target.carDestination = null;
    target.tvData = null;
    target.imageHeader = null;
    target.tvName = null;
    target.tvPlate = null;
    target.tvBusiness = null;
    target.driverRating = null;
    target.imageCommentheader = null;
    target.tvCommentName = null;
    target.tvRole = null;
    target.tvCommentDate = null;
    target.driverCommentRating = null;
    target.tvDiscus = null;
    target.imageCommentRole = null;
    target.tvSpec = null;
    target.ibCollection = null;
    target.tvCollection = null;
    target.tvOrder = null;
    target.llAdjust = null;
    target.llAdjustContent = null;
    target.view = null;
    target.refreshLayout = null;

    // Each anonymous listener holds the activity, so it is detached before the view reference is
    // dropped. This keeps a late click from calling into an unbound activity.
    lineDetailCollectionView.setOnClickListener(null);
    lineDetailCollectionView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvOrderDetailsView.setOnClickListener(null);
    tvOrderDetailsView = null;
    imageReturnView.setOnClickListener(null);
    imageReturnView = null;
    imageCallView.setOnClickListener(null);
    imageCallView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    lineDetailShareView.setOnClickListener(null);
    lineDetailShareView = null;
    tvGoMyStarView.setOnClickListener(null);
    tvGoMyStarView = null;
  }
}
