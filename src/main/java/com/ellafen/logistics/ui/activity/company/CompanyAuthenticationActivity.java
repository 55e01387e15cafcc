/*
 * Drives the first step of company authentication and switches, within one activity, between that
 * step's form and a second-step fragment. Tapping a photo slot records which slot was chosen. The
 * picked image is shown in that slot and uploaded, and the returned URL is kept for that slot. The
 * next button validates the four text fields and both URLs, copies them into the data bean and
 * shows the fragment, which receives the bean through updateData. The fragment's back action calls
 * changeNext to return to the form.
 */
package com.ellafen.logistics.ui.activity.company;

import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.MyBasePhotoActivity;
import com.ellafen.logistics.bean.CompanyDataChangeBean;
import com.ellafen.logistics.bean.UploadFileBean;
import com.ellafen.logistics.contract.CompanyAuthContract;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.CompanyAuthImpl;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;
import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TResult;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 企业认证。第一步在本页填企业信息并上传营业执照和公司照片，放进 CompanyDataChangeBean；
 * 第二步是 CompanyAuthenticationFragmentTwo，它拿这份资料加上申请人信息一起提交。
 */
public class CompanyAuthenticationActivity extends MyBasePhotoActivity implements CompanyAuthContract.CompanyAuthView, CompanyAuthenticationFragmentTwo.ChangeNextListener {
    @BindView(R.id.company_authentication_topbar)
    TopBar topBar;
    @BindView(R.id.company_authentication_progress)
    ImageView topProgress;
    @BindView(R.id.company_authentication_personal_tv)
    TextView personalTv;
    @BindView(R.id.company_info_layout)
    ScrollView companyInfoLayout;
    @BindView(R.id.company_auth_container)
    FrameLayout container;
    @BindView(R.id.input_company_name)
    EditText inputCompanyName;
    @BindView(R.id.input_company_lega)
    EditText inputCompanyLega;
    @BindView(R.id.input_company_tel)
    EditText inputCompanyTel;
    @BindView(R.id.input_company_adress)
    EditText inputCompanyAdress;
    @BindView(R.id.show_company_license)
    ImageView showCompanyLicense;
    @BindView(R.id.upload_company_license_cameralayout)
    LinearLayout licenseCameraLayout;
    @BindView(R.id.show_company_pic)
    ImageView showCompanyPic;
    @BindView(R.id.upload_company_pic_cameralayout)
    LinearLayout companyPicCameraLayout;

    /**
     * Null until step two is first shown, unless the fragment manager already holds a fragment
     * tagged "two".
     */
    private CompanyAuthenticationFragmentTwo fragmentTwo;
    private CompanyAuthImpl companyAuthImpl;
    /**
     * 第一步的资料，每次点下一步重新填写后交给第二步
     */
    private CompanyDataChangeBean dataBean;
    /**
     * 当前选图属于哪张照片：0 无，1 营业执照，2 公司照片
     */
    private int photoType = 0;
    /**
     * 最近一次开始上传的照片（取值同 photoType），loadImgSucc 按它存 URL
     */
    private int uploadType = 0;
    /**
     * Empty until an upload for that slot succeeds, and onNextClick treats empty as not uploaded.
     * Picking a new photo keeps the old URL until the new upload returns.
     */
    private String licenseUrl = "";
    private String companyPicUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_authentication;
    }

    @Override
    public void initView() {
        companyAuthImpl = new CompanyAuthImpl(this);
        dataBean = new CompanyDataChangeBean();
        topBar.setTitle("企业认证");
        topBar.setRightTextGone();
        topBar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A fragment restored by the fragment manager is found by its tag and given this activity
        // as its listener again.
        fragmentTwo = (CompanyAuthenticationFragmentTwo) getSupportFragmentManager().findFragmentByTag("two");
        if (fragmentTwo != null) {
            fragmentTwo.setListener(this);
        }
        // The screen always opens on step one, which hides any restored fragment.
        showStepOne();
    }

    @OnClick(R.id.show_company_license)
    public void licenseClick() {
        choosePhoto(1);
    }

    @OnClick(R.id.show_company_pic)
    public void companyPicClick() {
        choosePhoto(2);
    }

    private void choosePhoto(int type) {
        // photoType must be set before the picker opens, because takeSuccess reads it to choose
        // the target slot.
        photoType = type;
        showPhotoWindow(topBar, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    @Override
    public void takeSuccess(final TResult result) {
        final ImageView imageView;
        final LinearLayout placeholder;
        // A result that arrives while photoType is 0, for example after takeFail or takeCancel
        // reset it, is ignored.
        if (photoType == 1) {
            imageView = showCompanyLicense;
            placeholder = licenseCameraLayout;
        } else if (photoType == 2) {
            imageView = showCompanyPic;
            placeholder = companyPicCameraLayout;
        } else {
            return;
        }
        // The Glide load, the visibility change and the upload start all run on the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.with(activity).load(result.getImage().getCompressPath()).into(imageView);
                placeholder.setVisibility(View.GONE);
                File file = new File(result.getImage().getCompressPath());
                // File.length is 0 for an empty or absent file. Such a photo is still displayed
                // but not uploaded, so the slot's URL stays as it was.
                if (file.length() > 0) {
                    RequestBody body = RequestBody.create(MediaType.parse("image"), file);
                    // the returned URL is stored in loadImgSucc by the type of this upload
                    uploadType = imageView == showCompanyLicense ? 1 : 2;
                    companyAuthImpl.loadImg(body, true);
                }
            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // Resetting to 0 makes takeSuccess ignore a later result until a slot is tapped again.
        photoType = 0;
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        photoType = 0;
    }

    /**
     * 下一步：查企业信息，只提示第一个缺的，齐了就带着资料进入第二步
     */
    @OnClick(R.id.btn_next_step)
    public void onNextClick() {
        String company = inputCompanyName.getText().toString().trim();
        String name = inputCompanyLega.getText().toString().trim();
        String telphone = inputCompanyTel.getText().toString().trim();
        String address = inputCompanyAdress.getText().toString().trim();
        // The checks run top to bottom and stop at the first gap. For example, a complete form
        // with neither photo uploaded shows only the license toast.
        if (TextUtils.isEmpty(company)) {
            ToastUtil.showToast(activity, "请输入公司名称！");
        } else if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(activity, "请输入公司法人！");
        } else if (TextUtils.isEmpty(telphone)) {
            ToastUtil.showToast(activity, "请输入公司固话！");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtil.showToast(activity, "请输入公司地址！");
        } else if (TextUtils.isEmpty(licenseUrl)) {
            ToastUtil.showToast(activity, "请先上传公司营业执照");
        } else if (TextUtils.isEmpty(companyPicUrl)) {
            ToastUtil.showToast(activity, "请先上传公司照片");
        } else {
            // The same bean instance is overwritten on each pass and handed to the fragment again,
            // so step two gets the latest values.
            dataBean.setCompany(company);
            dataBean.setName(name);
            dataBean.setTelphone(telphone);
            dataBean.setAddress(address);
            dataBean.setCodeimg(licenseUrl);
            dataBean.setCompanyimg(companyPicUrl);
            showStepTwo();
        }
    }

    private void showStepOne() {
        if (fragmentTwo != null) {
            // The fragment is hidden rather than removed, so its own inputs survive a return to
            // step two.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(fragmentTwo);
            ft.commit();
        }
        container.setVisibility(View.GONE);
        companyInfoLayout.setVisibility(View.VISIBLE);
        // The progress image and the label colour mark which step is active; showStepTwo sets the
        // second-step versions.
        topProgress.setImageResource(R.mipmap.line_authentication_bg);
        personalTv.setTextColor(getResources().getColor(R.color.gray1));
    }

    private void showStepTwo() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The first visit adds the fragment under the tag "two", which initView searches for after
        // recreation. Later visits only show it.
        if (fragmentTwo == null) {
            fragmentTwo = new CompanyAuthenticationFragmentTwo();
            fragmentTwo.setListener(this);
            ft.add(R.id.company_auth_container, fragmentTwo, "two");
        } else {
            ft.show(fragmentTwo);
        }
        // updateData is called before commit, on the new fragment and on the reused one alike.
        fragmentTwo.updateData(dataBean);
        ft.commit();
        companyInfoLayout.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        topProgress.setImageResource(R.mipmap.line_authentication_two);
        personalTv.setTextColor(getResources().getColor(R.color.text_blue));
    }

    /**
     * 第二步点“上一步”
     */
    @Override
    public void changeNext() {
        showStepOne();
    }

    @Override
    public void loadImgSucc(ResponseData responseData) {
        // A reply without data leaves both URLs unchanged.
        if (responseData == null || responseData.getData() == null) {
            return;
        }
        String url = ((UploadFileBean) responseData.getData()).getUrl();
        // When uploadType is 0 nothing is stored.
        if (uploadType == 1) {
            licenseUrl = url;
        } else if (uploadType == 2) {
            companyPicUrl = url;
        }
    }

    /**
     * 提交由第二步的 fragment 发出并处理
     */
    @Override
    public void supplyAuthSucc(ResponseData responseData) {

    }

    @Override
    public void setPresenter(CompanyAuthContract.CompanyAuthPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        // The dialog is closed here as well, so it does not stay open when a request fails.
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
        // Lets the presenter release its requests once the activity is being destroyed.
        companyAuthImpl.unsubscribe();
    }
}
