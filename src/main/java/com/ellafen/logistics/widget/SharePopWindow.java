/*
 * Shows a full-width share menu that dims the host window while it is open and restores it on
 * dismiss. Taps on the four share options reach an OnShareListener as codes 1 to 4, and the cancel
 * label dismisses the popup. setShareListener must be called before any option is tapped, because
 * share calls the listener directly.
 */
package com.ellafen.logistics.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellafen.logistics.R;

public class SharePopWindow extends PopupWindow {

    private Activity mActivity;

    public SharePopWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        initView();
    }

    @BindView(R.id.tv_cancel)
    TextView tvCancle;

    /**
     * Binds the cancel field and the click handlers on the inflated view, then makes that view the
     * content. The width fills the parent and the height wraps the content.
     */
    private void initView() {
        View parentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_share, null);
        ButterKnife.bind(this, parentView);
        setContentView(parentView);
        //设置pop窗口的宽和高
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        parentView.setFocusable(true);
        parentView.setFocusableInTouchMode(true);
        //设置PopupWindow可获取焦点
        this.setFocusable(true);
        //设置PopupWindow不响应外部点击事件
        this.setOutsideTouchable(false);
        //设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        // 添加pop窗口关闭事件
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 alpha set in showAtLocation so the host window returns to full
                // opacity.
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mActivity.getWindow().setAttributes(lp);
            }
        });


    }

    @OnClick(R.id.tv_cancel)
    public void goCancel() {
        dismiss();
    }

    /**
     * Shows the popup, then sets the host window's alpha to 0.5 to dim it until dismiss.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);
    }

    private OnShareListener shareListener;

    public void setShareListener(OnShareListener listener) {
        this.shareListener = listener;
    }

    @OnClick({R.id.share_qq_ll, R.id.share_wechat_ll, R.id.share_wechatmoments_ll, R.id.share_sinaweibo_ll})
    public void share(View view) {
        switch (view.getId()) {
            case R.id.share_qq_ll:
                //QQ分享
                shareListener.onShareClick(1);
                break;
            case R.id.share_wechat_ll:
                //微信好友分享
                shareListener.onShareClick(2);
                break;
            case R.id.share_wechatmoments_ll:
                //微信朋友圈分享
                shareListener.onShareClick(3);
                break;
            case R.id.share_sinaweibo_ll:
                //微博分享
                shareListener.onShareClick(4);
                break;
        }
    }

    /**
     * Receives the share code chosen in share, from 1 to 4.
     */
    public interface OnShareListener {
        void onShareClick(int type);
    }
}
