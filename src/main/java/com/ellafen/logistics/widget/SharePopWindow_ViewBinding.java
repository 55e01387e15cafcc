/*
 * Wires SharePopWindow to its layout: the cancel text becomes the field tvCancle and calls
 * goCancel, and four share rows all call share with the tapped view, so share receives which row
 * was tapped. Every lookup throws if its id is missing. unbind clears the field and removes all
 * five listeners, and it may run only once.
 */
package com.ellafen.logistics.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;

/**
 * Binds the cancel text and connects it to goCancel, and connects the four share targets to share.
 */
public class SharePopWindow_ViewBinding implements Unbinder {
  private SharePopWindow target;

  /**
   * Kept so unbind can remove each click listener from the view it was set on.
   */
  private View viewTvCancel;

  /**
   * The four share rows are not stored on the target; these references exist only so unbind can
   * reach them.
   */
  private View viewShareQqLl;

  private View viewShareWechatLl;

  private View viewShareWechatmomentsLl;

  private View viewShareSinaweiboLl;

  @UiThread
  public SharePopWindow_ViewBinding(final SharePopWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancle' and method 'goCancel'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancel, "field 'tvCancle'", TextView.class);
    viewTvCancel = view;
    // Debouncing ignores taps that arrive before its re-enable step, posted to the view, has run,
    // so a double tap cancels only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_ll, "method 'share'");
    viewShareQqLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the row that was tapped, passed to share unchanged.
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat_ll, "method 'share'");
    viewShareWechatLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechatmoments_ll, "method 'share'");
    viewShareWechatmomentsLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sinaweibo_ll, "method 'share'");
    viewShareSinaweiboLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePopWindow target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancle = null;

    // Taking the listeners off means the views no longer reach the popup window after unbinding.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewShareQqLl.setOnClickListener(null);
    viewShareQqLl = null;
    viewShareWechatLl.setOnClickListener(null);
    viewShareWechatLl = null;
    viewShareWechatmomentsLl.setOnClickListener(null);
    viewShareWechatmomentsLl = null;
    viewShareSinaweiboLl.setOnClickListener(null);
    viewShareSinaweiboLl = null;
  }
}
