/*
 * Screen where a user publishes a vehicle offer. The offer is built from start and end locations
 * picked in a city popup, the plate, length and spec read from the user's vehicle profile, and an
 * optional remark. initView creates the presenter and requests the vehicle info, which arrives in
 * getCarInfoSucc and fills three text views. Clicking either address control sets isStart/isEnd
 * and opens the shared popup, whose callback writes car_start or car_end. publish validates the
 * values, asks for confirmation in a dialog, then sends them through the presenter; publishCarSucc
 * shows the server message and closes the screen.
 */
package com.ellafen.logistics.ui.activity.publish;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.MyCityListBean;
import com.ellafen.logistics.bean.PersonalInfoBean;
import com.ellafen.logistics.contract.IPublishModule;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IPublishCarImpl;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.SelectCityPopWindowNew;
import com.ellafen.logistics.widget.TopBar;

public class PublishCarSourcesActivity extends BaseActivity implements IPublishModule.IPublishCarView {
    @BindView(R.id.publish_car_sources_topbar)
    TopBar topBar;
    @BindView(R.id.publish_car_sources_start_tv)
    TextView start_tv;
    @BindView(R.id.publish_car_sources_end_tv)
    TextView end_tv;
    @BindView(R.id.publish_car_sources_car_type_tv)
    TextView car_type_tv;
    @BindView(R.id.publish_car_sources_car_length_tv)
    TextView car_length_tv;
    @BindView(R.id.publish_car_sources_car_num_tv)
    TextView car_num_tv;
    @BindView(R.id.publish_car_sources_remark_et)
    EditText remark_et;
    /**
     * The popup is reused between clicks but is replaced by a new one after a completed selection
     * (see isSuccSelect).
     */
    private SelectCityPopWindowNew popWindow;
    /**
     * Chooses which address the popup fills. The callback reads only isStart, so any selection
     * made while isStart is false goes to the end address.
     */
    boolean isStart = false;
    boolean isEnd = false;
    /**
     * Set to true once the callback has handled a pick, which tells the next showPopWindow to
     * build a fresh popup instead of reopening the old one.
     */
    boolean isSuccSelect =false;
    /**
     * car_start and car_end hold the address strings sent to the server, which have a different
     * form from the shown text. The other four are read from the views in publish.
     */
    private String car_start,car_end,car_num,car_length,car_type,car_remark;
    private IPublishCarImpl iPublishGoods;
    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_car_sources;
    }

    @Override
    public void initView() {
        topBar.setTitle("发布车源");
        topBar.setRightTextGone();
        topBar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The presenter is created before the request, so getCarInfoSucc can fill plate, length
        // and spec when it returns.
        iPublishGoods = new IPublishCarImpl(this);
        // 获取车辆信息，填充车牌、车长和规格
        RequestBean addressRequest = new RequestBean();
        addressRequest.addParams("uid",getUID());
        iPublishGoods.getCarInfo(addressRequest);
    }
    @OnClick({R.id.publish_car_sources_start_tv,R.id.image_start_address})
    public void onStartClick() {
        isStart = true;
        isEnd = false;
        showPopWindow(topBar);
    }
    @OnClick({R.id.publish_car_sources_end_tv,R.id.image_end_address})
    public void onEndClick() {
        isStart = false;
        isEnd = true;
        showPopWindow(topBar);
    }
    /**
     * Builds and shows a new popup on first use or after a completed pick. Otherwise it reshows
     * the existing popup, but only if it is hidden.
     */
    public void showPopWindow(View view) {
        if (popWindow == null || isSuccSelect) {
            popWindow = new SelectCityPopWindowNew(this);
            popWindow.setCityCallBack(new SelectCityPopWindowNew.CityCallBack() {
                @Override
                public void onSelectCity(MyCityListBean proviceBean, MyCityListBean cityBean, MyCityListBean xianBean) {
                    // The stored value separates province from city with a comma and city from
                    // county with an underscore, while the label joins them with no separator. For
                    // province P, city C and county X, "P,C_X" is stored and "PCX" is shown.
                    if (isStart) {
                        if (cityBean == null && xianBean == null) {
                            car_start = proviceBean.getAllName();
                            start_tv.setText(proviceBean.getAllName());
                        } else if (cityBean != null && xianBean == null) {
                            car_start = proviceBean.getAllName() + "," + cityBean.getName();
                            start_tv.setText(proviceBean.getAllName() + cityBean.getName());
                        } else {
                            car_start = proviceBean.getAllName() + "," + cityBean.getName() + "_" + xianBean.getName();
                            start_tv.setText(proviceBean.getAllName() + cityBean.getName() + xianBean.getName());
                        }
                        start_tv.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        if (cityBean == null && xianBean == null) {
                            car_end = proviceBean.getAllName();
                            end_tv.setText(proviceBean.getAllName());
                        } else if (cityBean != null && xianBean == null) {
                            car_end = proviceBean.getAllName() + "," + cityBean.getName();
                            end_tv.setText(proviceBean.getAllName() + cityBean.getName());
                        } else {
                            car_end = proviceBean.getAllName() + "," + cityBean.getName() + "_" + xianBean.getName();
                            end_tv.setText(proviceBean.getAllName() + cityBean.getName() + xianBean.getName());
                        }
                        end_tv.setTextColor(getResources().getColor(R.color.black));
                    }
                    popWindow.dismiss();
                    // Set after dismiss, so the next click on either address builds a new popup.
                    isSuccSelect=true;
                }
            });
            popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            // Runs right after showing and before any pick, so the flag stays false until the
            // callback sets it again.
            isSuccSelect=false;
        } else {
            if (!popWindow.isShowing()) {  //防止popWindow堆叠
                popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }

        }
    }
    @OnClick(R.id.publish_car_sources_publish_btn)
    public void publish() {
        // The views are read at click time, so the values from getCarInfoSucc are used. If that
        // request has not returned, or it carried no authentication data, these stay empty and
        // publishing is blocked.
        car_num = car_num_tv.getText().toString().trim();
        car_length = car_length_tv.getText().toString().trim();
        car_type = car_type_tv.getText().toString().trim();
        car_remark = remark_et.getText().toString().trim();
        // Checks run in order, and only the first missing field is reported. The remark may be
        // empty.
        if (TextUtils.isEmpty(car_start)) {
            ToastUtil.showToast(PublishCarSourcesActivity.this,"请选择起始地址！");
        } else if (TextUtils.isEmpty(car_end)) {
            ToastUtil.showToast(PublishCarSourcesActivity.this,"请选择到达地址！");
        } else if (TextUtils.isEmpty(car_num)) {
            ToastUtil.showToast(PublishCarSourcesActivity.this,"车牌号码未知,暂不可发布！");
        } else if (TextUtils.isEmpty(car_length)) {
            ToastUtil.showToast(PublishCarSourcesActivity.this,"车长未知,暂不可发布！");
        } else if (TextUtils.isEmpty(car_type)) {
            ToastUtil.showToast(PublishCarSourcesActivity.this,"车辆规格未知,暂不可发布！");
        } else {
            // The request is sent only after the user confirms in the dialog.
            showDialogWarn("确定发布车源", new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                    // The same "uid" key as the vehicle-info request identifies the user. The
                    // other keys are the server's parameter names.
                    RequestBean addressRequest = new RequestBean();
                    addressRequest.addParams("uid",getUID());
                    addressRequest.addParams("startAddress",car_start);
                    addressRequest.addParams("endAddress",car_end);
                    addressRequest.addParams("carCode",car_num);
                    addressRequest.addParams("length",car_length);
                    addressRequest.addParams("spec",car_type);
                    addressRequest.addParams("remark",car_remark);
                    iPublishGoods.publishCar(addressRequest, true);
                }
            });
        }
    }
    @Override
    public void setPresenter(IPublishModule.IPublishCarPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(PublishCarSourcesActivity.this,msg);
    }

    @Override
    public void loadfail(int... msgs) {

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
    public void publishCarSucc(ResponseData responseData) {
        // Shows the message from the server, then closes the screen whatever the message says.
        ToastUtil.showToast(PublishCarSourcesActivity.this,responseData.getMsg());
        finish();
    }

    @Override
    public void getCarInfoSucc(ResponseData responseData) {
        // If the response, its data or the authentication bean is null, the fields are left
        // unchanged, and publish later refuses with its "unknown" toasts.
        if (responseData != null) {
            if (responseData.getData() != null) {
                // The cast assumes the presenter returns a PersonalInfoBean for this request.
                PersonalInfoBean personalInfoBean = (PersonalInfoBean) responseData.getData();
                PersonalInfoBean.AuthenticationBean authenticationBean = personalInfoBean.getAuthentication();
                if (authenticationBean != null) {
                    car_num_tv.setText(authenticationBean.getPlate());
                    car_length_tv.setText(authenticationBean.getWidth());
                    car_type_tv.setText(authenticationBean.getModel());
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
