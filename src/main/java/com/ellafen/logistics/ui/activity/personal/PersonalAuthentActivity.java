/*
 * Collects a name, an ID number and two photos, head and ID, and submits them for personal
 * verification. Tapping a photo area marks its slot and opens the picker; takeSuccess previews the
 * image, hides the slot's placeholder and uploads the compressed file through iPersonalAuth, and
 * uploadImgSucc stores the returned URL. clickAuth validates all four values before sending;
 * authSucc sets the cached user's status to 1, saves it and closes the screen.
 */
package com.ellafen.logistics.ui.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.MyBasePhotoActivity;
import com.ellafen.logistics.bean.UploadFileBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.IPersonalAuthModule;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IPersonalAuthImpl;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;
import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TResult;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonalAuthentActivity extends MyBasePhotoActivity implements IPersonalAuthModule.IPersonalAuthView {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.edt_id)
    EditText edtId;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.iv_upload_header)
    ImageView ivUploadHeader;
    @BindView(R.id.fl_upload_header)
    FrameLayout flUploadHeader;
    @BindView(R.id.tv_id_img)
    TextView tvIdImg;
    @BindView(R.id.iv_upload_id)
    ImageView ivUploadId;
    @BindView(R.id.fl_upload_id)
    FrameLayout flUploadId;
    @BindView(R.id.btn_personal_auth)
    Button btnPersonalAuth;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.ll_id)
    LinearLayout llId;
    @BindView(R.id.topbar)
    TopBar topbar;
    /**
     * Created in initView with this activity passed in; takeSuccess and clickAuth send their
     * requests through it.
     */
    private IPersonalAuthImpl iPersonalAuth;
    /**
     * Exactly one of these flags is true while a photo pick is pending; they route the result to
     * the right slot.
     */
    boolean isUploadHead = false;
    boolean isUploadId = false;
    /**
     * View id of the photo whose upload was started last; uploadImgSucc stores the URL there.
     */
    private int uploadingSlot = 0;
    /**
     * name and sfID are read again from the inputs on each submit; head_url and id_url stay null
     * until an upload reply fills them, and clickAuth refuses to submit while either one is empty.
     */
    private String name;
    private String sfID;
    private String head_url;
    private String id_url;

    /**
     * The flag is set before the picker opens so that takeSuccess routes the result to the ID
     * photo; the empty dismiss listener leaves both flags as they are.
     */
    @OnClick({R.id.iv_upload_id, R.id.fl_upload_id})
    public void clickIdNo() {
        this.isUploadId = true;
        this.isUploadHead = false;
        showPhotoWindow(topbar, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Mirror of clickIdNo for the head photo slot.
     */
    @OnClick({R.id.iv_upload_header, R.id.fl_upload_header})
    public void clickHeadNo() {
        this.isUploadHead = true;
        this.isUploadId = false;
        showPhotoWindow(topbar, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    @Override
    public void initView() {
        iPersonalAuth = new IPersonalAuthImpl(this);

        topbar.setTitle("个人认证");
        // The top bar's back button just finishes the screen; nothing that was entered or uploaded
        // is kept.
        topbar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_authent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with BindView stay null until this bind call.
        ButterKnife.bind(this);

    }

    @Override
    public void takeSuccess(final TResult result) {
        // If neither flag is set the result is dropped; when isUploadId is set, the ID branch
        // wins.
        if(isUploadId){
            // Glide loading into the ImageView and the visibility change run on the main thread,
            // where Android requires view updates.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(activity).load(result.getImage().getCompressPath()).into(ivUploadId);
                    llId.setVisibility(View.GONE);
                    File file1 = new File(result.getImage().getCompressPath());
                    // A missing or empty file has length 0: the preview still shows, but nothing
                    // is uploaded, id_url keeps its old value, and clickAuth blocks submission if
                    // it was never set.
                    if(file1.length() > 0) {
                        RequestBody fileRQ = RequestBody.create(MediaType.parse("image"), file1);
                        // Recorded before the request so that uploadImgSucc can match the reply to
                        // this slot.
                        uploadingSlot = R.id.iv_upload_id;
                        iPersonalAuth.uploadImg(fileRQ, true);
                    }
                }
            });
        }else if(isUploadHead){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(activity).load(result.getImage().getCompressPath()).into(ivUploadHeader);
                    llHeader.setVisibility(View.GONE);
                    File file1 = new File(result.getImage().getCompressPath());
                    if(file1.length() > 0) {
                        RequestBody fileRQ = RequestBody.create(MediaType.parse("image"), file1);
                        uploadingSlot = R.id.iv_upload_header;
                        iPersonalAuth.uploadImg(fileRQ, true);
                    }
                }
            });
        }

    }

    /**
     * A failed or cancelled pick clears both flags.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        isUploadHead = false;
        isUploadId = false;
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        isUploadHead = false;
        isUploadId = false;
    }

    /**
     * Left empty; the presenter used is the one created in initView.
     */
    @Override
    public void setPresenter(IPersonalAuthModule.PersonalAuthPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(activity, msg);
    }

    /**
     * Load failures are ignored here; only fail shows a message.
     */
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
    public void uploadImgSucc(ResponseData responseData) {
        // The reply's data is cast to UploadFileBean, so the presenter must deliver that type for
        // an image upload.
        UploadFileBean fileBean = (UploadFileBean) responseData.getData();
        // The URL goes to the photo whose upload started last, even if the other one is picked
        // before the reply arrives.
        if(uploadingSlot == R.id.iv_upload_id){
            id_url = fileBean.getUrl();
            isUploadId = false;
        }
        if(uploadingSlot == R.id.iv_upload_header){
            head_url = fileBean.getUrl();
            isUploadHead = false;
        }
    }

    @Override
    public void authSucc(ResponseData responseData) {
        UserBean userBean = getAppUserBean();
        // With no cached user nothing happens: no toast is shown and the screen stays open.
        if(userBean != null){
            userBean.setStatus(1); //1:审核中
            setAppUser(userBean);
            ToastUtil.showToast(activity, "认证审核中");
            finish();
        }
    }

    /**
     * Checks run in order and only the first failing one shows a toast; for example, a filled name
     * with ID 12345 fails the format check and nothing is sent, whatever the photos are.
     */
    @OnClick(R.id.btn_personal_auth) public void clickAuth(){
        name = edtName.getText().toString();
        sfID = edtId.getText().toString();
        if(TextUtils.isEmpty(name)){
            ToastUtil.showToast(activity,"名字不能为空");
        }else if (TextUtils.isEmpty(sfID)){
            ToastUtil.showToast(activity,"身份证号不能为空");
        }else if (!isIDcard(sfID)){
            ToastUtil.showToast(activity,"身份证格式不对");
        }else if (TextUtils.isEmpty(head_url)){
            ToastUtil.showToast(activity,"个人头像照片不能为空");
        }else if (TextUtils.isEmpty(id_url)){
            ToastUtil.showToast(activity,"身份证照片不能为空");
        }else {
            // Reached only when every check passes; the form values and both uploaded URLs go out
            // in one request.
            RequestBean requestBean = new RequestBean();
            requestBean.addParams("uid",getUID());
            requestBean.addParams("name",name);
            requestBean.addParams("sfID",sfID);
            requestBean.addParams("header",head_url);
            requestBean.addParams("sfImg",id_url);
            iPersonalAuth.authpersonal(requestBean,true);
        }
    }

    /**
     * For example, 12345678901234567X (18 characters) and any 15-digit number pass, while a
     * 16-digit number or one with X in another position fails.
     */
    public boolean isIDcard(String str) {//验证身份证
        // Accepts 15 digits, or 17 digits followed by a digit or X as the check character.
        String regEX = "(^\\d{17}[\\dXx]$)|(^\\d{15}$)";
        return str.matches(regEX);
    }
}
