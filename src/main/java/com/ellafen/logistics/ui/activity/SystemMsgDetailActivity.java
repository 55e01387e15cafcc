/*
 * When the screen starts, it loads one system message for the current user and fills the title,
 * time and content views once the presenter answers. The message id comes from the launch extras.
 * The presenter is created in initView and unsubscribed in onDestroy. A failure is only toasted,
 * and the views keep their layout defaults.
 */
package com.ellafen.logistics.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.MsgDetailBean;
import com.ellafen.logistics.contract.ISysMsgModule;
import com.ellafen.logistics.event.MessageType;
import com.ellafen.logistics.event.MyEventMessage;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.ISysMsgDetailImpl;
import com.ellafen.logistics.utils.DateUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统消息（公告）详情：标题、时间、内容。extras 的 "id" 为消息 id；
 * 看过后发 MSGREFRESH，消息列表把这条标成已读。
 */
public class SystemMsgDetailActivity extends BaseActivity implements ISysMsgModule.SysMsgDetailView {
    @BindView(R.id.msg_detail_topbar)
    TopBar topBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private ISysMsgDetailImpl iSysMsgDetailImpl;

    @Override
    public void initView() {
        topBar.setTitle("消息详情");
        topBar.setRightTextGone();
        topBar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        iSysMsgDetailImpl = new ISysMsgDetailImpl(this);
        RequestBean requestBean = new RequestBean();
        // Without extras the request goes out with id 0. With extras but no "id" key,
        // Bundle.getInt also yields 0.
        requestBean.addParams("id", bundle == null ? 0 : bundle.getInt("id"));
        requestBean.addParams("uid", getUID());
        // The uid is sent along with the id, so the server knows which user viewed the message.
        iSysMsgDetailImpl.getData(requestBean, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_msg_detail;
    }

    @Override
    public void getDataSucc(ResponseData responseData) {
        MsgDetailBean msgDetailBean = (MsgDetailBean) responseData.getData();
        tvTitle.setText(msgDetailBean.getTitle());
        // The server's create_time string is reformatted to minute precision: year first, then
        // month, day, and a 24-hour time.
        tvTime.setText(DateUtils.getFormatByStringDate(msgDetailBean.getCreate_time(), "yyyy-MM-dd HH:mm"));
        tvContent.setText(msgDetailBean.getContent());
        // The event is posted only after a successful load, so a failed request posts nothing.
        EventBus.getDefault().post(new MyEventMessage(MessageType.MSGREFRESH));
    }

    @Override
    public void setPresenter(ISysMsgModule.SysMsgDetailPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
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
        // Lets the presenter release its request once the activity is being destroyed.
        iSysMsgDetailImpl.unsubscribe();
    }
}
