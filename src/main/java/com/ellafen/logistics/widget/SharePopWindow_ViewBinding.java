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
  private View view2131756301;

  private View view2131756297;

  private View view2131756298;

  private View view2131756299;

  private View view2131756300;

  @UiThread
  public SharePopWindow_ViewBinding(final SharePopWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancle' and method 'goCancel'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancel, "field 'tvCancle'", TextView.class);
    view2131756301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_ll, "method 'share'");
    view2131756297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat_ll, "method 'share'");
    view2131756298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechatmoments_ll, "method 'share'");
    view2131756299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sinaweibo_ll, "method 'share'");
    view2131756300 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancle = null;

    view2131756301.setOnClickListener(null);
    view2131756301 = null;
    view2131756297.setOnClickListener(null);
    view2131756297 = null;
    view2131756298.setOnClickListener(null);
    view2131756298 = null;
    view2131756299.setOnClickListener(null);
    view2131756299 = null;
    view2131756300.setOnClickListener(null);
    view2131756300 = null;
  }
}
