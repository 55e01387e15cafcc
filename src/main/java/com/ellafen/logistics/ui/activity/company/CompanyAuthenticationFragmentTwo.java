/*
 * Second step of a company authentication form. It collects the applicant's name, ID number and
 * three photos, uploads each photo as soon as it is picked, and submits everything together with
 * the company data handed in through updateData. Tapping one of the three image views sets exactly
 * one slot flag and opens the photo window. takeSuccess then shows the compressed image in the
 * matching view and starts an upload through CompanyAuthImpl, and loadImgSucc stores the returned
 * URL for that slot. onClickApply checks every field in a fixed order and calls supplyAuth only
 * when all checks pass, and supplyAuthSucc finishes the host activity.
 */
package com.ellafen.logistics.ui.activity.company;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.MyBasePhotoFragment;
import com.ellafen.logistics.bean.CompanyDataChangeBean;
import com.ellafen.logistics.bean.UploadFileBean;
import com.ellafen.logistics.contract.CompanyAuthContract;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.CompanyAuthImpl;
import com.ellafen.logistics.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TResult;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CompanyAuthenticationFragmentTwo extends MyBasePhotoFragment implements CompanyAuthContract.CompanyAuthView {

    @BindView(R.id.input_person_name)
    EditText inputPersonName;
    @BindView(R.id.input_person_id_number)
    EditText inputIdNumber;
    /**
     * The three camera layouts are hidden once a photo has been loaded into the matching image
     * view.
     */
    @BindView(R.id.upload_person_cameralayout)
    LinearLayout PersonCameralayout;
    @BindView(R.id.upload_id_pic_cameralayout)
    LinearLayout IdCameralayout;
    @BindView(R.id.upload_person_card_cameralayout)
    LinearLayout personCardCameralayout;
    /**
     * Only used as the anchor view passed to showPhotoWindow by the three image click handlers.
     */
    @BindView(R.id.show_person_btn_layout)
    LinearLayout btnLayout;
    @BindView(R.id.show_person_pic)
    ImageView showPersonPic;
    @BindView(R.id.show_id_pic)
    ImageView showIdPic;
    @BindView(R.id.show_person_card_pic)
    ImageView personCardPic;

    /**
     * Set in initView by casting getActivity(), so the fragment must be hosted by
     * CompanyAuthenticationActivity or that cast throws ClassCastException.
     */
    private CompanyAuthenticationActivity parentActivity;
    /**
     * Created in initView with this fragment as its view; both image uploads and the final submit
     * go through it.
     */
    private CompanyAuthImpl companyAuthImpl;
    /**
     * A single request object lives for the whole fragment. Each apply tap adds params to it
     * again, including the params added before a check that failed.
     */
    private RequestBean requestBean;
    /**
     * Company data from the earlier step, set by updateData. onClickApply reads name, company,
     * telphone, address, codeimg and companyimg from it directly, so updateData must be called
     * before the apply button is tapped.
     */
    private CompanyDataChangeBean bean;
    /**
     * At most one of these three flags is set at a time; they record which image slot the current
     * photo pick belongs to.
     */
    private boolean isPersonPic = false;
    private boolean isIdPic = false;
    private boolean isPersonCardPic = false;
    /**
     * View id of the image slot whose upload was started last; loadImgSucc stores the URL there.
     */
    private int uploadingSlot = 0;


    /**
     * The three uploaded URLs stay empty until loadImgSucc fills them; onClickApply treats an
     * empty string as a photo not yet uploaded.
     */
    private String personalHeaderLicUrl = "";
    private String IDLicUrl = "";
    private String personalCardLicUrl = "";

    /**
     * Both are re-read from the text fields on every apply tap, so the checks always see the
     * latest typed values.
     */
    private String realName = "";
    private String ID = "";

    /**
     * Set by setListener and invoked by onClickPreviousStep, so it must be set before the
     * previous-step button is tapped.
     */
    private ChangeNextListener listener;




    @Override
    protected void initView() {
        parentActivity = (CompanyAuthenticationActivity) getActivity();
        isPersonPic = false;
        isIdPic = false;
        isPersonCardPic = false;
        // Creating the presenter here ensures it exists before any click handler or photo callback
        // uses it.
        companyAuthImpl = new CompanyAuthImpl(this);
        requestBean = new RequestBean();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_company_authentication_two;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * click person pic or add person icon
     */
    @OnClick(R.id.show_person_pic)
    public void personPicOnclick() {
        // Clearing the other two flags keeps takeSuccess from loading and uploading the same
        // picked image into more than one slot.
        isPersonPic = true;
        isIdPic = false;
        isPersonCardPic = false;
        // The dismiss listener does nothing, so the slot flag stays set until an upload for that
        // slot succeeds or another slot is tapped.
        showPhotoWindow(btnLayout, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    @OnClick(R.id.show_id_pic)
    public void idPicOnclick() {
        isPersonPic = false;
        isIdPic = true;
        isPersonCardPic = false;
        showPhotoWindow(btnLayout, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    @OnClick(R.id.show_person_card_pic)
    public void personCardPicOnclick() {
        isPersonPic = false;
        isIdPic = false;
        isPersonCardPic = true;
        showPhotoWindow(btnLayout, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    @OnClick(R.id.btn_previous_step)
    public void onClickPreviousStep() {
        listener.changeNext();
    }


    /**
     * 申请认证
     */
    @OnClick(R.id.btn_apply_authentication)
    public void onClickApply() {
        // The uid is added before any check runs, so it is added even when a later check fails.
        requestBean.addParams("uid", getUID());
        ID = inputIdNumber.getText().toString();
        realName = inputPersonName.getText().toString();
        // The checks run in this order: legal name, company name, phone, address, licence image,
        // company photo, ID number (empty, then format), applicant name, ID photo, head photo and
        // card photo. Only the first failing check shows a toast. Each value that passes is added
        // to requestBean before the next check runs.
        if (TextUtils.isEmpty(bean.getName())) {
            ToastUtil.showToast(getActivity(), "公司法人姓名不能为空");
        } else {
            requestBean.addParams("name", bean.getName());
            if (TextUtils.isEmpty(bean.getCompany())) {
                ToastUtil.showToast(getActivity(), "公司名称不能为空");
            } else {
                requestBean.addParams("company", bean.getCompany());
                if (TextUtils.isEmpty(bean.getTelphone())) {
                    ToastUtil.showToast(getActivity(), "公司固话不能为空");
                } else {
                    requestBean.addParams("telphone", bean.getTelphone());
                    if (TextUtils.isEmpty(bean.getAddress())) {
                        ToastUtil.showToast(getActivity(), "公司地址不能为空");
                    } else {
                        requestBean.addParams("address", bean.getAddress());
                        if (TextUtils.isEmpty(bean.getCodeimg())) {
                            ToastUtil.showToast(getActivity(), "请先上传公司营业执照");
                        } else {
                            requestBean.addParams("codeimg", bean.getCodeimg());
                            if (TextUtils.isEmpty(bean.getCompanyimg())) {
                                ToastUtil.showToast(getActivity(), "请先上传公司照片");
                            } else {
                                requestBean.addParams("companyimg", bean.getCompanyimg());
                                if (TextUtils.isEmpty(ID)) {
                                    ToastUtil.showToast(getActivity(), "申请人身份号不能为空");
                                } else if (!isIDcard(ID)) {
                                    ToastUtil.showToast(getActivity(), "身份证格式不正确");
                                } else {
                                    requestBean.addParams("sfzID", ID);
                                    if (TextUtils.isEmpty(realName)) {
                                        ToastUtil.showToast(getActivity(), "申请人姓名不能为空");
                                    } else {
                                        requestBean.addParams("realname", realName);
                                        if (TextUtils.isEmpty(IDLicUrl)) {
                                            ToastUtil.showToast(getActivity(), "请先上传申请人身份证照片");
                                        } else {
                                            requestBean.addParams("sfzImg", IDLicUrl);
                                            if (TextUtils.isEmpty(personalHeaderLicUrl)) {
                                                ToastUtil.showToast(getActivity(), "请先上传申请人头像照片");
                                            } else {
                                                requestBean.addParams("header", personalHeaderLicUrl);
                                                if (TextUtils.isEmpty(personalCardLicUrl)) {
                                                    ToastUtil.showToast(getActivity(), "请先上传申请人个人名片照");
                                                } else {
                                                    requestBean.addParams("card", personalCardLicUrl);
                                                    // Reached only after all twelve checks pass, so the
                                                    // request then holds uid plus eleven fields.
                                                    companyAuthImpl.supplyAuth(requestBean, true);
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断身份证是否符合规则
     */
    public boolean isIDcard(String str) {
        // Accepts 17 digits followed by a digit or X (either case), or exactly 15 digits, and
        // nothing else. For example, "110101199001011234" and "11010119900101123X" both match.
        String Regx = "(^\\d{17}[\\dXx]$)|(^\\d{15}$)";
        // String.matches must match the whole string, so a 16-digit string fails both patterns; a
        // null argument would throw NullPointerException.
        return str.matches(Regx);
    }


    @Override
    public void takeSuccess(final TResult result) {
        super.takeSuccess(result);
        // The three ifs are independent, but the click handlers set only one flag at a time, so
        // normally just one branch runs per picked photo.
        if (isIdPic) {
            // The view updates and the upload start are posted to the UI thread, whatever thread
            // delivered the result.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(getActivity()).load(result.getImage().getCompressPath()).into(showIdPic);
                    IdCameralayout.setVisibility(View.GONE);
                    File zipFile = new File(result.getImage().getCompressPath());
                    // File.length() is 0 for a missing or empty file. In that case the image is
                    // still shown, but nothing is uploaded and the slot's URL keeps its previous
                    // value.
                    if (zipFile.length() > 0) {
                        RequestBody body = RequestBody.create(MediaType.parse("image"), zipFile);
                        // The slot is recorded here so loadImgSucc fills the slot of this request.
                        uploadingSlot = R.id.show_id_pic;
                        companyAuthImpl.loadImg(body, true);
                    }
                }
            });
        }
        if (isPersonCardPic) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(getActivity()).load(result.getImage().getCompressPath()).into(personCardPic);
                    personCardCameralayout.setVisibility(View.GONE);
                    File zipFile = new File(result.getImage().getCompressPath());
                    if (zipFile.length() > 0) {
                        RequestBody body = RequestBody.create(MediaType.parse("image"), zipFile);
                        uploadingSlot = R.id.show_person_card_pic;
                        companyAuthImpl.loadImg(body, true);
                    }
                }
            });
        }
        if (isPersonPic) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(getActivity()).load(result.getImage().getCompressPath()).into(showPersonPic);
                    PersonCameralayout.setVisibility(View.GONE);
                    File zipFile = new File(result.getImage().getCompressPath());
                    if (zipFile.length() > 0) {
                        RequestBody body = RequestBody.create(MediaType.parse("image"), zipFile);
                        uploadingSlot = R.id.show_person_pic;
                        companyAuthImpl.loadImg(body, true);
                    }
                }
            });
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failure and cancel only defer to the base class, so the slot flag set by the click stays
        // set.
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * 承载数据的bean
     */
    public void updateData(CompanyDataChangeBean bean) {
        // Stores the reference itself, so any later changes to the same object are seen when apply
        // is tapped.
        this.bean = bean;
    }

    /**
     * The presenter passed here is ignored; the fragment uses the one it creates in initView.
     */
    @Override
    public void setPresenter(CompanyAuthContract.CompanyAuthPresenter presenter) {

    }

    @Override
    public void fail(String message) {

    }

    @Override
    public void loadfail(int... code) {
        // Only the progress dialog is closed. The slot's URL is unchanged, so apply keeps asking
        // for that photo until an upload succeeds.
        closeProgressDialog();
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
    public void supplyAuthSucc(ResponseData responseData) {
        // The server message is shown only when present, and the activity is finished in either
        // case.
        if (responseData != null && !TextUtils.isEmpty(responseData.getMsg())) {
            ToastUtil.showToast(getActivity(), responseData.getMsg());
        }
        parentActivity.finish();
    }

    @Override
    public void loadImgSucc(ResponseData responseData) {
        // The URL goes to the slot recorded when the upload started, even if a different slot is
        // picked before the response arrives.
        if (responseData != null && responseData.getData() != null) {
            // The cast requires upload responses to carry an UploadFileBean; any other data type
            // throws ClassCastException here.
            UploadFileBean uploadFileBean = (UploadFileBean) responseData.getData();
            // If uploadingSlot is still 0 because no upload has started, no branch matches and the
            // URL is dropped.
            if (uploadingSlot == R.id.show_id_pic) {
                IDLicUrl = uploadFileBean.getUrl();
                // Clearing the slot's flag means a later takeSuccess will not upload into this
                // slot unless it is tapped again.
                isIdPic = false;
            } else if (uploadingSlot == R.id.show_person_pic) {
                personalHeaderLicUrl = uploadFileBean.getUrl();
                isPersonPic = false;
            } else if (uploadingSlot == R.id.show_person_card_pic) {
                personalCardLicUrl = uploadFileBean.getUrl();
                isPersonCardPic = false;
            }

        }
    }

    public void setListener(ChangeNextListener listener) {
        this.listener = listener;
    }

    /**
     * Callback through which the host switches steps; in this fragment only the previous-step
     * button invokes it.
     */
    public interface ChangeNextListener {
        void changeNext();
    }
}
