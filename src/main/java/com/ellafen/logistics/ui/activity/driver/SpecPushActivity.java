/*
 * Sends one urge message for an order. initView reads the order number from the intent extras and
 * creates the presenter. push checks the order number and the trimmed text, then sends uid,
 * ordersn and content. pushSucc shows the server's message or a default and closes the screen,
 * while fail keeps the screen open with the typed text.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.contract.PushToContract;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.PushToImpl;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;

/**
 * 催单：就一个订单（extra "ordersn"）给对方发一条催单推送。
 */
public class SpecPushActivity extends BaseActivity implements PushToContract.PushToView {
    @BindView(R.id.topbar_spec_push)
    TopBar topBar;
    @BindView(R.id.et_push_content)
    EditText etContent;

    private String ordersn;
    private PushToImpl pushToImpl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_spec_push;
    }

    @Override
    public void initView() {
        topBar.setTitle("催单");
        topBar.setRightTextGone();
        topBar.setLeftButtonListener(R.mipmap.image_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        // Without extras, ordersn stays null, and push then refuses to send and shows 订单不存在
        // instead.
        if (bundle != null) {
            ordersn = bundle.getString("ordersn");
        }
        pushToImpl = new PushToImpl(this);
    }

    @OnClick(R.id.btn_push)
    public void push() {
        // Trimming first means input made only of spaces counts as empty.
        String content = etContent.getText().toString().trim();
        // The order check comes first, so when there is no order number the content is never
        // checked.
        if (TextUtils.isEmpty(ordersn)) {
            ToastUtil.showToast(activity, "订单不存在");
        } else if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(activity, "请输入催单内容");
        } else {
            RequestBean requestBean = new RequestBean();
            requestBean.addParams("uid", getUID());
            requestBean.addParams("ordersn", ordersn);
            requestBean.addParams("content", content);
            pushToImpl.push(requestBean);
        }
    }

    @Override
    public void pushSucc(ResponseData responseData) {
        // The fixed text is used only when the server message is null or empty.
        ToastUtil.showToast(activity, TextUtils.isEmpty(responseData.getMsg()) ? "催单成功" : responseData.getMsg());
        finish();
    }

    @Override
    public void setPresenter(PushToContract.PushToPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        // The screen stays open, so the user can retry with the same text.
        closeProgressDialog();
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void loadfail(int... type) {

    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        closeProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pushToImpl.unsubscribe();
    }
}
