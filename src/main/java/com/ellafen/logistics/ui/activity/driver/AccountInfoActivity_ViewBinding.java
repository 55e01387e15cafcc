/*
 * Binds the views of the driver account-info screen to fields of an AccountInfoActivity and routes
 * clicks on its rows, photo and exit button to that activity's handler methods. The constructor
 * looks up each view by resource id under a root view, stores it in the activity's field, and
 * remembers each clickable view in a private field. unbind() reverses this by clearing the
 * activity's fields and detaching every click listener, and it may run only once per binding.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind() and used there to detect a second call.
   */
  private AccountInfoActivity target;

  /**
   * Each of these private views is kept only so unbind() can remove the click listener that was
   * attached to it.
   */
  private View view2131755174;

  private View view2131755184;

  private View view2131755176;

  private View view2131755192;

  private View view2131755186;

  private View view2131755189;

  private View view2131755179;

  private View view2131755181;

  private View view2131755195;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message thrown when the id is missing
    // or the view is not of the requested type.
    target.topBarAccountInfo = Utils.findRequiredViewAsType(source, R.id.topBar_account_info, "field 'topBarAccountInfo'", TopBar.class);
    // A single lookup serves both the photo field and its click handler, so the same View instance
    // is cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.image_photo, "field 'user_head_photo_iv' and method 'onImagePhotoClick'");
    target.user_head_photo_iv = Utils.castView(view, R.id.image_photo, "field 'user_head_photo_iv'", CircleImageView.class);
    view2131755174 = view;
    // The debouncing listener drops rapid repeat clicks, so onImagePhotoClick is not run twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImagePhotoClick();
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQQ'", TextView.class);
    target.tvWeiBo = Utils.findRequiredViewAsType(source, R.id.tv_weibo, "field 'tvWeiBo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'goAddress'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view2131755184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAddress();
      }
    });
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    // This row and the ones after it get only click handlers; the activity has no field for them,
    // so they live only in this binding.
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'goModifyNickname'");
    view2131755176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goModifyNickname();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq, "method 'goBindQQ'");
    view2131755192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBindQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'goBindWX'");
    view2131755186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBindWX();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sina, "method 'goBindSina'");
    view2131755189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBindSina();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_password, "method 'goModifyPassWord'");
    view2131755179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goModifyPassWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_QR_code, "method 'goQRCode'");
    view2131755181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goQRCode();
      }
    });
    // Logging out is wired like the rows, so it goes through the same debouncing and is detached
    // in unbind().
    view = Utils.findRequiredView(source, R.id.btn_exit_login, "method 'exitLogin'");
    view2131755195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoActivity target = this.target;
    // A second unbind() ends here with an exception instead of null-dereferencing the
    // already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind() call hits the check above.
    this.target = null;

    target.topBarAccountInfo = null;
    target.user_head_photo_iv = null;
    target.tvNickName = null;
    target.tvWeixin = null;
    target.tvQQ = null;
    target.tvWeiBo = null;
    target.rlAddress = null;
    target.tvLine = null;

    // Each anonymous listener captured the activity, so removing it from its view lets the
    // activity be collected even if the view outlives it.
    view2131755174.setOnClickListener(null);
    view2131755174 = null;
    view2131755184.setOnClickListener(null);
    view2131755184 = null;
    view2131755176.setOnClickListener(null);
    view2131755176 = null;
    view2131755192.setOnClickListener(null);
    view2131755192 = null;
    view2131755186.setOnClickListener(null);
    view2131755186 = null;
    view2131755189.setOnClickListener(null);
    view2131755189 = null;
    view2131755179.setOnClickListener(null);
    view2131755179 = null;
    view2131755181.setOnClickListener(null);
    view2131755181 = null;
    view2131755195.setOnClickListener(null);
    view2131755195 = null;
  }
}
