/*
 * Lets the user rate and review the other party of an order. The order number and that party's id
 * come from the intent extras. The send button collects the review text, star rating, the user's
 * role and uid into one request for JudgeImpl. A successful reply shows the server message if
 * there is one, posts an AdjustRefreshData event on the default EventBus so subscribers can
 * reload, and closes the screen.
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
import com.ellafen.logistics.contract.JudgeContract;
import com.ellafen.logistics.event.AdjustRefreshData;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.JudgeImpl;
import com.ellafen.logistics.utils.LogUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.greenrobot.eventbus.EventBus;

public class JudgeActivity extends BaseActivity implements JudgeContract.JudgeView {
    @BindView(R.id.topBar_judge)
    TopBar topBarJudge;
    @BindView(R.id.tv_content)
    EditText etContent;

    @BindView(R.id.car_item_rating)
    SimpleRatingBar rating;
    private int otherUid;
    private String ordersn;

    private JudgeImpl judgeImpl;

    @Override
    public void initView() {
        topBarJudge.setTitle("评价");
        topBarJudge.setLeftButtonListener(R.mipmap.image_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Missing extras throw inside the try and are only logged. otherUid then stays 0 and
        // ordersn stays null, which later makes judge return without sending.
        try {
            Bundle bundle = getIntent().getExtras();
            otherUid = bundle.getInt("id");
            ordersn = bundle.getString("ordersn");
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        judgeImpl = new JudgeImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_judge;
    }

    @Override
    public void setPresenter(JudgeContract.JugePresenter presenter) {

    }

    @OnClick(R.id.btn_register)
    public void judge() {
        // Without an order number nothing is sent and no message is shown.
        if (TextUtils.isEmpty(ordersn))
            return;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("id", otherUid);
        requestBean.addParams("type", getAppUserBean().getRole());
        requestBean.addParams("uid", getUID());
        requestBean.addParams("content", etContent.getText().toString());
        // The star value is read straight from the rating bar, with no range or zero check.
        requestBean.addParams("star", rating.getRating());
        requestBean.addParams("ordersn", ordersn);
        judgeImpl.judgeOthers(requestBean);
    }

    @Override
    public void fail(String msg) {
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
    public void judgeOthersSucc(ResponseData data) {
        if (null != data && !TextUtils.isEmpty(data.getMsg()))
            ToastUtil.showToast(activity, data.getMsg());
        // The event is posted before finish, and it is posted even when the reply was null.
        EventBus.getDefault().post(new AdjustRefreshData("更新数据了"));
        finish();
    }
}
