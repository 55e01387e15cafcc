/*
 * Runs a two-step verification form in one container: step 0 shows LineInfoFragment for company
 * details and a licence image, and step 1 shows PersonalInfoFragment for personal details and
 * three photos. The fragments pass picked image paths through the CallBackListener methods. The
 * activity uploads them through ILineAuthImpl and keeps each returned URL by upload type. One
 * step-0 button submits the company fields straight away. The other parks them in requestBean2,
 * moves to step 1, and onApplyClick later submits both steps in one request. A successful
 * submission sets the stored user's status to 1 and closes the screen.
 */
package com.ellafen.logistics.ui.activity.line;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.UploadFileBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.ILineAuthModule;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.ILineAuthImpl;
import com.ellafen.logistics.ui.fragment.LineInfoFragment;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LineAuthenticationActivity extends BaseActivity implements ILineAuthModule.ILineAuthView, LineInfoFragment.CallBackListener, PersonalInfoFragment.CallBackListener {
    @BindView(R.id.line_authentication_topbar)
    TopBar topBar;
    @BindView(R.id.btn_im_company_lega)
    Button btn_lega;
    @BindView(R.id.btn_imnot_company_lega)
    Button btn_no_lega;
    @BindView(R.id.line_authentication_progressone)
    ImageView top_progress;
    @BindView(R.id.line_authentication_personal_info_tv)
    TextView personal_tv;
    @BindView(R.id.show_person_btn_layout)
    LinearLayout show_personal_ll;
    @BindView(R.id.line_btn_company_layout)
    LinearLayout show_company_ll;
    private LineInfoFragment lineInfoFragment;
    private PersonalInfoFragment personalInfoFragment;
    /**
     * Built in onNoLegaClick with the company fields, cleared by onPreviousClick and completed by
     * onApplyClick; it is null until onNoLegaClick passes its checks.
     */
    private RequestBean requestBean2;
    /**
     * Each URL stays null until uploadImgSucc gets a response of the matching upload type; the
     * submit handlers stop while the URLs they need are empty.
     */
    private String license_url;//营业执照图
    private String personal_head_url;//个人头像
    private String identity_card_url;//身份证照图
    private String personal_card_url;// 个人名片
    private ILineAuthImpl iLineAuth;

    @Override
    public void initView() {
        iLineAuth = new ILineAuthImpl(this);
        topBar.setTitle(R.string.authentication);
        topBar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The screen always opens on step 0.
        selectFragment(0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_line_authentication;
    }

    /**
     * Fragments are looked up by tag first, so instances the FragmentManager already holds, for
     * example after the activity is recreated, are reused rather than added a second time. Both
     * are hidden, then the requested one is added or shown, all in one transaction committed at
     * the end.
     */
    private void selectFragment(int index) {
        FragmentManager fm = getSupportFragmentManager();
        if (lineInfoFragment == null) {
            lineInfoFragment = (LineInfoFragment) fm.findFragmentByTag("line");
        }
        if (personalInfoFragment == null) {
            personalInfoFragment = (PersonalInfoFragment) fm.findFragmentByTag("personal");
        }
        FragmentTransaction ft = fm.beginTransaction();
        hidtFragment(ft);
        switch (index) {
            case 0:
                if (lineInfoFragment == null) {
                    lineInfoFragment = new LineInfoFragment();
                    ft.add(R.id.line_info_container, lineInfoFragment, "line");
                } else {
                    ft.show(lineInfoFragment);
                }
                // Step 0 shows the company button row, hides the step-1 row, and resets the
                // progress image and the personal-step label colour.
                show_company_ll.setVisibility(View.VISIBLE);
                show_personal_ll.setVisibility(View.GONE);
                /*----------下面是界面效果处理*/
                top_progress.setImageResource(R.mipmap.line_authentication_bg);
                personal_tv.setTextColor(getResources().getColor(R.color.gray1));
                // The listener is set on every selection, including for a fragment found by tag,
                // so its uploads always reach this activity.
                lineInfoFragment.setListener(this);
                break;
            case 1:
                if (personalInfoFragment == null) {
                    personalInfoFragment = new PersonalInfoFragment();
                    ft.add(R.id.line_info_container, personalInfoFragment, "personal");
                } else {
                    ft.show(personalInfoFragment);
                }

                show_company_ll.setVisibility(View.GONE);
                show_personal_ll.setVisibility(View.VISIBLE);
                /*----------下面是界面效果处理*/
                top_progress.setImageResource(R.mipmap.line_authentication_two);
                personal_tv.setTextColor(getResources().getColor(R.color.text_blue));
                personalInfoFragment.setListener(this);

                break;
        }
        ft.commit();
    }

    private void hidtFragment(FragmentTransaction fragmentTransaction) {
        if (lineInfoFragment != null) {
            fragmentTransaction.hide(lineInfoFragment);
        }
        if (personalInfoFragment != null) {
            fragmentTransaction.hide(personalInfoFragment);
        }
    }

    @OnClick(R.id.btn_imnot_company_lega)
    public void onNoLegaClick() {
        // A null map ends the click with no message from this method. The licence URL is checked
        // here because it comes from an upload, not from the form.
        Map<String, String> map = lineInfoFragment.getLineData();
        if (map != null) {
            if (TextUtils.isEmpty(license_url)) {
                ToastUtil.showToast(activity, "营业执照不能为空！");
            } else {
                // A fresh request replaces any earlier one; uid is not added here but in
                // onApplyClick, together with the personal fields.
                requestBean2 = new RequestBean();
                requestBean2.addParams("company", map.get("company_name"));
                requestBean2.addParams("name", map.get("company_lega"));
                requestBean2.addParams("telphone", map.get("company_tel"));
                requestBean2.addParams("address", map.get("company_address"));
                requestBean2.addParams("codeimg", license_url);
                selectFragment(1);
            }
        }
    }

    @OnClick(R.id.btn_im_company_lega)
    public void onLegaClick() {

        // Uses the same checks as onNoLegaClick. Here the company fields and the user id go
        // straight to authline, so this path never enters step 1.
        Map<String, String> map = lineInfoFragment.getLineData();
        if (map != null) {
            if (TextUtils.isEmpty(license_url)) {
                ToastUtil.showToast(activity, "营业执照不能为空！");
            } else {
                RequestBean requestBean = new RequestBean();
                requestBean.addParams("uid", getUID());
                requestBean.addParams("company", map.get("company_name"));
                requestBean.addParams("name", map.get("company_lega"));
                requestBean.addParams("telphone", map.get("company_tel"));
                requestBean.addParams("address", map.get("company_address"));
                requestBean.addParams("codeimg", license_url);
                iLineAuth.authline(requestBean, true);
            }
        }
    }


    @OnClick(R.id.btn_previous_step)
    public void onPreviousClick() {
        // Clears the parked company fields before going back; requestBean2 must already have been
        // created by onNoLegaClick.
        requestBean2.clearAllParams();
        selectFragment(0);
    }

    @OnClick(R.id.btn_apply_authentication)
    public void onApplyClick() {
        // The three uploaded images are checked in order (head, ID card, business card), and a
        // toast names the first one missing.
        Map<String, String> map = personalInfoFragment.getpersonalData();
        if (map != null) {
            if (TextUtils.isEmpty(personal_head_url)){
                ToastUtil.showToast(activity, "个人头像不能为空！");
                return;
            }
            if (TextUtils.isEmpty(identity_card_url)){
                ToastUtil.showToast(activity, "身份证照不能为空！");
                return;
            }
            if (TextUtils.isEmpty(personal_card_url)){
                ToastUtil.showToast(activity, "个人名片不能为空！");
                return;
            }
            // The uid and personal fields are added to the company fields already in requestBean2,
            // so one request carries both steps.
            requestBean2.addParams("uid", getUID());
            requestBean2.addParams("realname",map.get("real_name"));
            requestBean2.addParams("sfzID",map.get("id_number"));
            requestBean2.addParams("header",personal_head_url);
            requestBean2.addParams("card",personal_card_url);
            requestBean2.addParams("sfzImg",identity_card_url);
            iLineAuth.authline(requestBean2, true);
        }

    }

    @Override
    public void uploadImg(String path, int type) {
        // File.length() returns 0 for a missing or empty file, so such paths are ignored without a
        // message. The type goes to the presenter and comes back in uploadImgSucc to choose the
        // URL field.
        File file = new File(path);
        if (file.length() > 0) {
            RequestBody body = RequestBody.create(MediaType.parse("image"), file);
            iLineAuth.uploadImg(body, true,type);
        }
    }

    @Override
    public void uploadImg2(String path, int type) {
        // Handles the path exactly as uploadImg does.
        File file = new File(path);
        if (file.length() > 0) {
            RequestBody body = RequestBody.create(MediaType.parse("image"), file);
            iLineAuth.uploadImg(body, true,type);
        }
    }

    @Override
    public void setPresenter(ILineAuthModule.LineAuthPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(activity,msg);
    }

    @Override
    public void loadfail(int... what) {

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
    public void uploadImgSucc(ResponseData response,int type) {
        // Casts the response data to UploadFileBean. The type picks which of the four URL fields
        // gets the URL; a type matching none of them changes nothing.
        UploadFileBean uploadFileBean = (UploadFileBean) response.getData();
        if (type==BaseFragment.UploadType.LICENSE){
            license_url = uploadFileBean.getUrl();
        }if (type==BaseFragment.UploadType.PERSONAL_HEAD){
            personal_head_url = uploadFileBean.getUrl();
        }if (type==BaseFragment.UploadType.IDENTITY_CARD){
            identity_card_url = uploadFileBean.getUrl();
        }if (type==BaseFragment.UploadType.PERSONAL_CARD){
            personal_card_url = uploadFileBean.getUrl();
        }
    }

    @Override
    public void authSucc(ResponseData response) {
        // Status 1 is saved to the stored user before the screen closes; if no user is stored,
        // nothing happens and the screen stays open.
        UserBean userBean = getAppUserBean();
        if (userBean != null) {
            userBean.setStatus(1);
            setAppUser(userBean);
            ToastUtil.showToast(activity,"认证审核中");
            finish();
        }
    }
}
