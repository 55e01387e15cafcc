/*
 * Edits the logged-in user's nickname. The button handler rejects an empty text or one equal to
 * the stored username. Otherwise it sends uid, the new name and the current header through
 * ModifyMyInfoImpl. When the reply carries a message, the stored user object gets the new name, is
 * saved back with setAppUser, and the screen closes. Failures show the message and close the
 * progress dialog.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.ModifyMyInfoContract;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.ModifyMyInfoImpl;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;

public class ModifyNicknameActivity extends BaseActivity implements ModifyMyInfoContract.ModifyMyInfoView {
    @BindView(R.id.topBar_modify_nickname)
    TopBar topBarModifyNickName;
    @BindView(R.id.et_nickName)
    EditText etNickName;
    @BindView(R.id.btn_modify)
    Button btnModify;

    private ModifyMyInfoImpl modifyMyInfo;
    /**
     * A single RequestBean is created in initView and reused for every submit, so each click sets
     * the same three keys again.
     */
    private RequestBean requestBean;
    private String nickName;

    @Override
    public void initView() {
        topBarModifyNickName.setTitle("修改昵称");
        topBarModifyNickName.setLeftButtonListener(R.mipmap.image_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        modifyMyInfo = new ModifyMyInfoImpl(this);

        requestBean = new RequestBean();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    public void setPresenter(ModifyMyInfoContract.ModifyMyInfoPresenter presenter) {

    }

    @OnClick(R.id.btn_modify)
    public void modifyNickName() {
        nickName = etNickName.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.showToast(activity, "请输入昵称");
        } else if (nickName.equals(getAppUserBean().getUsername())) {
            ToastUtil.showToast(activity, "您的昵称和之前的相同");
        } else {
            requestBean.addParams("uid", getUID());
            requestBean.addParams("username", nickName);
            // The current header is sent unchanged alongside the new name.
            requestBean.addParams("header", getAppUserBean().getHeader());
            modifyMyInfo.modifyMyInfo(requestBean);
        }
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
    public void modifyMyInfoSucc(ResponseData data) {
        // A reply with an empty message leaves both the stored user and the screen unchanged.
        // nickName still holds the text read at the last click, which is what gets saved.
        if (null != data && !TextUtils.isEmpty(data.getMsg())) {
            ToastUtil.showToast(activity, data.getMsg());
            UserBean bean = getAppUserBean();
            bean.setUsername(nickName);
            setAppUser(bean);
            finish();
        }

    }
}
