/*
 * Gathers the vehicle half of driver verification and submits it with the step-one data. Two plate
 * images set plateColor. Three choice fields each open ChooseModelsActivity with their own code
 * and request code and are filled from the returned CarSpecBean. The four photo slots share one
 * path: choosePhoto records the active slot in uploadType, takeSuccess previews the picked image
 * and uploads its compressed file, and loadImgSucc stores the returned URL for that slot. Apply
 * checks everything in a fixed order and sends it through DriverAuthImpl. On success the cached
 * user is marked pending and the activity closes.
 */
package com.ellafen.logistics.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.MyBasePhotoFragment;
import com.ellafen.logistics.bean.CarSpecBean;
import com.ellafen.logistics.bean.FragmentDataChangeBean;
import com.ellafen.logistics.bean.UploadFileBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.DriverAuthContract;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.DriverAuthImpl;
import com.ellafen.logistics.ui.activity.driver.ChooseModelsActivity;
import com.ellafen.logistics.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TResult;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 司机认证第二步：车辆信息。车牌颜色与号码、车型、车长、车辆规格（在 ChooseModelsActivity 中选）和四张照片，
 * 与第一步经 updateData 交来的个人资料一起提交认证。
 */
public class CarInforFragment extends MyBasePhotoFragment implements DriverAuthContract.DriverAuthView {

    @BindView(R.id.image_yellow)
    ImageView imageYellowPlate;
    @BindView(R.id.image_blue)
    ImageView imageBlueplate;
    @BindView(R.id.et_models)
    EditText etModels;
    @BindView(R.id.et_commander)
    EditText etCommander;
    @BindView(R.id.et_spec)
    EditText etSpec;
    @BindView(R.id.btn_previous_step)
    Button btnPrevious;
    @BindView(R.id.fl_upload_DrivingLicense)
    FrameLayout flDrivingLicence;
    @BindView(R.id.fl_upload_TaxiLicense)
    FrameLayout flTaxiLicense;
    @BindView(R.id.fl_upload_sideCar)
    FrameLayout flCarSide;
    @BindView(R.id.fl_upload_carFront)
    FrameLayout flCarFront;
    @BindView(R.id.iv_upload_DrivingLicense)
    ImageView ivDrivingLicence;
    @BindView(R.id.iv_upload_TaxiLicense)
    ImageView ivTaxiLicense;
    @BindView(R.id.iv_upload_sideCar)
    ImageView ivCarSide;
    @BindView(R.id.iv_upload_carFront)
    ImageView ivCarFront;
    @BindView(R.id.layout_DrivingLicense)
    LinearLayout llDrivingLicense;
    @BindView(R.id.layout_TaxiLicense)
    LinearLayout llTaxiLicense;
    @BindView(R.id.layout_sideCar)
    LinearLayout llSideCar;
    @BindView(R.id.layout_carFront)
    LinearLayout llCarFront;
    @BindView(R.id.tv_plate)
    EditText etPlate;

    /**
     * 选择页的请求码，与 ChooseModelsActivity 的 code 一致
     */
    private static final int REQUEST_MODELS = 1;
    private static final int REQUEST_COMMANDER = 2;
    private static final int REQUEST_SPEC = 3;

    /**
     * 当前选图与上传属于哪张照片：0 无，1 行驶证，2 营运证，3 车辆侧面，4 车辆正面
     */
    private int uploadType = 0;
    /**
     * 车牌颜色：1 黄牌，2 蓝牌
     */
    private int plateColor = 1;
    /**
     * These hold the server URLs of the uploaded photos. An empty string means that photo is not
     * uploaded yet, and Apply tests for that with TextUtils.isEmpty.
     */
    private String drivingLicenseUrl = "";
    private String taxiLicenseUrl = "";
    private String sideCarUrl = "";
    private String carFrontUrl = "";

    /**
     * Stays null until updateData is called.
     */
    private FragmentDataChangeBean bean;
    private ChangeNextListener listener;
    /**
     * Created in initView with this fragment passed as its view. onDestroy unsubscribes it.
     */
    private DriverAuthImpl driverAuthImpl;

    @Override
    protected void initView() {
        driverAuthImpl = new DriverAuthImpl(this);
        // Draws the starting state for the default plateColor of 1, so the yellow plate appears
        // selected.
        showPlateColor();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_car_infor;
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick(R.id.image_yellow)
    public void seleteYellowPlate() {
        plateColor = 1;
        showPlateColor();
    }

    @OnClick(R.id.image_blue)
    public void seleteBluePlate() {
        plateColor = 2;
        showPlateColor();
    }

    private void showPlateColor() {
        // Each image shows the selected icon only when plateColor equals its own value, so exactly
        // one is marked for 1 or for 2.
        imageYellowPlate.setImageResource(plateColor == 1 ? R.mipmap.image_xuanzhong : R.mipmap.image_weixuanzhong);
        imageBlueplate.setImageResource(plateColor == 2 ? R.mipmap.image_xuanzhong : R.mipmap.image_weixuanzhong);
    }

    @OnClick({R.id.et_models, R.id.rl_models, R.id.image_models})
    public void goModels() {
        // The text field, its row and its icon all open the same page. Code "1" goes with
        // REQUEST_MODELS, and likewise "2" and "3" go with the two methods below.
        goChoose("1", REQUEST_MODELS);
    }

    @OnClick({R.id.et_commander, R.id.rl_commander, R.id.image_commander})
    public void goCommander() {
        goChoose("2", REQUEST_COMMANDER);
    }

    @OnClick({R.id.et_spec, R.id.rl_spec, R.id.image_spec})
    public void goSpec() {
        goChoose("3", REQUEST_SPEC);
    }

    private void goChoose(String code, int requestCode) {
        Intent intent = new Intent(mActivity, ChooseModelsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        intent.putExtras(bundle);
        // Started from the fragment rather than the activity, so the result comes back to this
        // fragment's onActivityResult with the same request code.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, or missing data or bean, leaves all three fields unchanged.
        if (resultCode == ChooseModelsActivity.RESULT_CHOOSE && data != null) {
            CarSpecBean carSpecBean = data.getParcelableExtra("result");
            if (carSpecBean == null) {
                return;
            }
            // The request code picks the field to fill. For example, a result for REQUEST_SPEC (3)
            // writes the chosen name into etSpec.
            if (requestCode == REQUEST_MODELS) {
                etModels.setText(carSpecBean.getName());
            } else if (requestCode == REQUEST_COMMANDER) {
                etCommander.setText(carSpecBean.getName());
            } else if (requestCode == REQUEST_SPEC) {
                etSpec.setText(carSpecBean.getName());
            }
        }
    }

    /**
     * 上一步：回到个人信息页
     */
    @OnClick(R.id.btn_previous_step)
    public void onNoLegaClick() {
        if (listener != null) {
            // If no listener has been set, the button does nothing.
            listener.changeNext();
        }
    }

    @OnClick({R.id.fl_upload_DrivingLicense, R.id.iv_upload_DrivingLicense})
    public void uploadDrivingLicense() {
        choosePhoto(1);
    }

    @OnClick({R.id.fl_upload_TaxiLicense, R.id.iv_upload_TaxiLicense})
    public void uploadTaxiLicense() {
        choosePhoto(2);
    }

    @OnClick({R.id.fl_upload_sideCar, R.id.iv_upload_sideCar})
    public void uploadsideCar() {
        choosePhoto(3);
    }

    @OnClick({R.id.fl_upload_carFront, R.id.iv_upload_carFront})
    public void uploadcarFront() {
        choosePhoto(4);
    }

    private void choosePhoto(int type) {
        // Stored before the popup opens because takeSuccess, takeFail and takeCancel are not told
        // which slot started the pick.
        uploadType = type;
        // The popup is anchored to the previous-step button, and its dismiss listener does
        // nothing.
        showPhotoWindow(btnPrevious, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    @Override
    public void takeSuccess(final TResult result) {
        super.takeSuccess(result);
        final ImageView imageView;
        final LinearLayout placeholder;
        // Maps the slot number to its preview and placeholder. For example, 3 selects ivCarSide
        // and llSideCar. With 0 there is no pending pick and the image is ignored.
        if (uploadType == 1) {
            imageView = ivDrivingLicence;
            placeholder = llDrivingLicense;
        } else if (uploadType == 2) {
            imageView = ivTaxiLicense;
            placeholder = llTaxiLicense;
        } else if (uploadType == 3) {
            imageView = ivCarSide;
            placeholder = llSideCar;
        } else if (uploadType == 4) {
            imageView = ivCarFront;
            placeholder = llCarFront;
        } else {
            return;
        }
        // The preview, the placeholder change and the upload all run inside this Runnable on the
        // UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.with(getActivity()).load(result.getImage().getCompressPath()).into(imageView);
                placeholder.setVisibility(View.GONE);
                File zipFile = new File(result.getImage().getCompressPath());
                // A compressed file that is empty or missing has length 0. It is previewed but not
                // uploaded, so its URL stays empty and Apply will still ask for that photo.
                if (zipFile.length() > 0) {
                    RequestBody body = RequestBody.create(MediaType.parse("image"), zipFile);
                    // the returned URL is stored in loadImgSucc by uploadType
                    driverAuthImpl.loadImg(body, true);
                }
            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // Clearing uploadType makes takeSuccess and loadImgSucc ignore any later result for this
        // pick. takeCancel below does the same.
        uploadType = 0;
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        uploadType = 0;
    }

    @Override
    public void loadImgSucc(ResponseData responseData) {
        // A response with no data returns before the reset below, so the slot keeps its empty URL
        // and uploadType stays set.
        if (responseData.getData() == null) {
            return;
        }
        // The URL goes to whichever slot uploadType names when the response arrives. For example,
        // with 2 it becomes taxiLicenseUrl.
        String url = ((UploadFileBean) responseData.getData()).getUrl();
        if (uploadType == 1) {
            drivingLicenseUrl = url;
        } else if (uploadType == 2) {
            taxiLicenseUrl = url;
        } else if (uploadType == 3) {
            sideCarUrl = url;
        } else if (uploadType == 4) {
            carFrontUrl = url;
        }
        // Reset so a later upload response is not credited to this slot.
        uploadType = 0;
    }

    /**
     * 提交认证：先查第一步的个人资料，再查车辆信息，只提示第一个缺的
     */
    @OnClick(R.id.btn_apply_authentication)
    public void Apply() {
        // Only the plate is trimmed. The three chosen names are used exactly as they were filled
        // in.
        String plate = etPlate.getText().toString().trim();
        String model = etModels.getText().toString();
        String length = etCommander.getText().toString();
        String spec = etSpec.getText().toString();
        // A null bean fails this first test, so updateData must have run before the button can get
        // past it.
        if (bean == null || TextUtils.isEmpty(bean.getName())) {
            ToastUtil.showToast(mActivity, "真实姓名不能为空");
        } else if (TextUtils.isEmpty(bean.getId())) {
            ToastUtil.showToast(mActivity, "身份证号不能为空");
        } else if (!isIDcard(bean.getId())) {
            ToastUtil.showToast(mActivity, "身份证格式不正确");
        } else if (TextUtils.isEmpty(bean.getHeadImage())) {
            ToastUtil.showToast(mActivity, "请先上传个人头像");
        } else if (TextUtils.isEmpty(bean.getIdImage())) {
            ToastUtil.showToast(mActivity, "请先上传身份证照片");
        } else if (TextUtils.isEmpty(bean.getDriveImage())) {
            ToastUtil.showToast(mActivity, "请先上传驾驶证照片");
        } else if (TextUtils.isEmpty(plate)) {
            ToastUtil.showToast(mActivity, "车牌号不能为空");
        } else if (TextUtils.isEmpty(model)) {
            ToastUtil.showToast(mActivity, "请选择车型");
        } else if (TextUtils.isEmpty(length)) {
            ToastUtil.showToast(mActivity, "请选择车长");
        } else if (TextUtils.isEmpty(spec)) {
            ToastUtil.showToast(mActivity, "请选择车辆规格");
        } else if (TextUtils.isEmpty(drivingLicenseUrl)) {
            ToastUtil.showToast(mActivity, "请先上传行驶证照片");
        } else if (TextUtils.isEmpty(taxiLicenseUrl)) {
            ToastUtil.showToast(mActivity, "请先上传营运证照片");
        } else if (TextUtils.isEmpty(sideCarUrl)) {
            ToastUtil.showToast(mActivity, "请先上传车辆侧面照");
        } else if (TextUtils.isEmpty(carFrontUrl)) {
            ToastUtil.showToast(mActivity, "请先上传车辆正面照");
        } else {
            // Reached only when every step-one value, all vehicle fields and all four URLs are
            // non-empty and the id passes isIDcard.
            RequestBean requestBean = new RequestBean();
            requestBean.addParams("uid", getUID());
            requestBean.addParams("name", bean.getName());
            requestBean.addParams("sfzID", bean.getId());
            requestBean.addParams("header", bean.getHeadImage());
            requestBean.addParams("sfzImg", bean.getIdImage());
            requestBean.addParams("driveImg", bean.getDriveImage());
            requestBean.addParams("plate", plate);
            // Sent as the int 1 or 2 held in plateColor.
            requestBean.addParams("plate_color", plateColor);
            requestBean.addParams("model", model);
            // 车长，与 getUserInfo 返回的 width 对应
            requestBean.addParams("width", length);
            requestBean.addParams("spec", spec);
            requestBean.addParams("xszImg", drivingLicenseUrl);
            requestBean.addParams("yyzImg", taxiLicenseUrl);
            requestBean.addParams("sideImg", sideCarUrl);
            requestBean.addParams("frontImg", carFrontUrl);
            driverAuthImpl.supplyAuth(requestBean, true);
        }
    }

    /**
     * 身份证号：18 位（末位可为 X）或 15 位数字
     */
    private boolean isIDcard(String str) {
        // For example, seventeen digits followed by "x" matches the first branch, while sixteen
        // digits matches neither branch and fails.
        return str.matches("(^\\d{17}[\\dXx]$)|(^\\d{15}$)");
    }

    @Override
    public void supplyAuthSucc(ResponseData responseData) {
        // The cached user is updated in place and saved through the host activity. If there is no
        // cached user, only the toast and finish happen.
        UserBean userBean = getAppUserBean();
        if (userBean != null) {
            // 1: 审核中
            userBean.setStatus(1);
            ((BaseActivity) mActivity).setAppUser(userBean);
        }
        ToastUtil.showToast(mActivity, "认证审核中");
        // Assumes the host is the activity that started verification; finishing it ends the flow.
        mActivity.finish();
    }

    /**
     * 第一步填好的个人资料
     */
    public void updateData(FragmentDataChangeBean bean) {
        this.bean = bean;
    }

    public void setListener(ChangeNextListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPresenter(DriverAuthContract.DriverAuthPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        // Closes the dialog before showing the message so a failed request does not leave the
        // progress spinner on screen.
        closeProgressDialog();
        ToastUtil.showToast(mActivity, msg);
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
    public void onDestroy() {
        super.onDestroy();
        // Guarded because driverAuthImpl is assigned only in initView.
        if (driverAuthImpl != null) {
            driverAuthImpl.unsubscribe();
        }
    }

    /**
     * 点“上一步”时回到个人信息页
     */
    public interface ChangeNextListener {
        void changeNext();
    }
}
