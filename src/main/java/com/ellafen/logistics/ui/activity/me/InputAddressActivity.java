/*
 * Address entry screen with three modes chosen by the "type" extra: "1" adds a new address, "2"
 * edits the MyAddressListBean passed as "address", and "3" only collects an address and posts it
 * back over EventBus. Province, city and county ids come either from the edited bean or from the
 * SelectCityPopWindow callback. finishAddress checks them together with the detail text, then
 * sends them through AddAddressImpl in modes 1 and 2 or posts them in mode 3. The presenter
 * reports back through the AddAddressView callbacks; the success callbacks show the server message
 * and close the screen.
 */
package com.ellafen.logistics.ui.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.InputAddressBean;
import com.ellafen.logistics.bean.MyAddressListBean;
import com.ellafen.logistics.bean.MyCityListBean;
import com.ellafen.logistics.contract.AddAddressContract;
import com.ellafen.logistics.event.MessageType;
import com.ellafen.logistics.event.MyEventMessage;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.AddAddressImpl;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.SelectCityPopWindow;
import com.ellafen.logistics.widget.TopBar;

import org.greenrobot.eventbus.EventBus;

public class InputAddressActivity extends BaseActivity implements AddAddressContract.AddAddressView {
    @BindView(R.id.input_address_topbar)
    TopBar topBar;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_Address)
    EditText etAddress;
    /**
     * Holds "1", "2" or "3". initView and finishAddress call equals on it, so the starting intent
     * must carry a "type" extra.
     */
    private String type;
    private SelectCityPopWindow selectCityPopWindow;
    /**
     * True once the popup callback has fired, false again whenever a new popup is created.
     * selectAddress and mode 3 both depend on it.
     */
    private boolean isSuccSelect = false;
    /**
     * Set only by the popup callback. A mode 2 prefill leaves them null.
     */
    private String provinceName, cityName, areaName;
    private String location;
    /**
     * Filled from the bean in mode 2. Otherwise they stay 0 until a city is picked.
     */
    private int provinceId, cityId, countyId;
    private AddAddressImpl addAddressImpl;
    private RequestBean requestBean;
    private MyAddressListBean bean;

    @Override
    public void initView() {
        Bundle b = getIntent().getExtras();
        type = b.getString("type");
        addAddressImpl = new AddAddressImpl(this);
        if (type.equals("1")) {
            topBar.setTitle("添加新地址");
        } else if (type.equals("2")) {
            topBar.setTitle("输入地址");
            // Any exception while prefilling, such as a null name in the bean, is caught and
            // ignored, which can leave only part of the fields set.
            try {
                bean = b.getParcelable("address");
                // Kept so that finishAddress can tell whether an edit changed nothing.
                location = bean.getProvinceName().toString() + bean.getCityName().toString() + bean.getAreaName().toString();
                provinceId = bean.getProvince();
                cityId = bean.getCity();
                countyId = bean.getArea();
                tvLocation.setText(location);
                tvLocation.setTextColor(getResources().getColor(R.color.black2));
                etAddress.setText(bean.getAddress().toString());
                // Moves the cursor to the end of the prefilled text.
                etAddress.setSelection(etAddress.getText().length());
            } catch (Exception e) {
            }
        } else if (type.equals("3")) {
            topBar.setTitle("输入地址");
        }
        topBar.setRightTextGone();
        topBar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_address;
    }

    /**
     * An existing popup is shown again only while no pick has completed. The first tap, or any tap
     * after a successful pick, builds a new one. For example: the first tap creates the popup;
     * closing it without choosing makes the next tap reuse it; after a pick, isSuccSelect is true,
     * so the next tap creates another popup and resets the flag.
     */
    @OnClick({R.id.image_select_address, R.id.tv_location})
    public void selectAddress() {
        if (selectCityPopWindow != null && !isSuccSelect) {
            if (!selectCityPopWindow.isShowing())
                selectCityPopWindow.showAtLocation(topBar, Gravity.BOTTOM, 0, 0);
        } else {
            selectCityPopWindow = new SelectCityPopWindow(this);
            selectCityPopWindow.setCityCallBack(new SelectCityPopWindow.CityCallBack() {
                @Override
                public void onSelectCity(MyCityListBean proviceBean, MyCityListBean cityBean, MyCityListBean xianBean) {
                    // Text and ids change only when all three names are non-empty. Otherwise the
                    // earlier choice stays, but isSuccSelect still becomes true below.
                    if (!TextUtils.isEmpty(proviceBean.getAllName())
                            && !TextUtils.isEmpty(cityBean.getName())
                            && !TextUtils.isEmpty(xianBean.getName())) {
                        tvLocation.setText(proviceBean.getAllName() + cityBean.getName() + xianBean.getName());
                        tvLocation.setTextColor(getResources().getColor(R.color.black2));
                        provinceName = proviceBean.getAllName();
                        cityName = cityBean.getName();
                        areaName = xianBean.getName();
                        provinceId = proviceBean.getId();
                        cityId = cityBean.getId();
                        countyId = xianBean.getId();
                    }
                    selectCityPopWindow.dismiss();
                    isSuccSelect = true;
                }
            });
            selectCityPopWindow.showAtLocation(topBar, Gravity.BOTTOM, 0, 0);
            // Reset after showing, so mode 3 needs a completed callback from this popup.
            isSuccSelect = false;
        }
    }

    @OnClick(R.id.finish)
    public void finishAddress() {
        // The check reads the displayed text, so the placeholder "请选择省市" counts as no selection.
        if (type.equals("1")) {//添加地址
            if (TextUtils.isEmpty(tvLocation.getText().toString()) || "请选择省市".equals(tvLocation.getText().toString())) {
                ToastUtil.showToast(activity, "请选择省市");
                return;
            } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
                ToastUtil.showToast(activity, "请填写详细地址");
                return;
            }
            requestBean = new RequestBean();
            requestBean.addParams("uid", getUID());

            requestBean.addParams("province", provinceId);
            requestBean.addParams("city", cityId);
            requestBean.addParams("area", countyId);
            requestBean.addParams("address", etAddress.getText().toString());
            addAddressImpl.addAddress(requestBean);
        } else if (type.equals("2")) {//编辑地址
            if (TextUtils.isEmpty(tvLocation.getText().toString()) || "请选择省市".equals(tvLocation.getText().toString())) {
                ToastUtil.showToast(activity, "请选择省市");
                return;
            } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
                ToastUtil.showToast(activity, "请填写详细地址");
                return;
            } else if (tvLocation.getText().toString().equals(location) &&
                    bean.getAddress().toString().equals(etAddress.getText().toString())) {
                ToastUtil.showToast(activity, "你选择的地区与之前的地区一致，请重新选择");
                return;
            }
            requestBean = new RequestBean();
            requestBean.addParams("id", bean.getId());
            requestBean.addParams("province", provinceId);
            requestBean.addParams("city", cityId);
            requestBean.addParams("area", countyId);
            requestBean.addParams("address", etAddress.getText().toString());
            addAddressImpl.editMyAddress(requestBean);
        }
        // A separate if rather than else-if, but type holds one value, so only one mode's branch
        // runs.
        if (type.equals("3")) {
            // Mode 3 checks the flag rather than the text, and accepts an empty detail address
            // after trimming.
            if (!isSuccSelect) {
                ToastUtil.showToast(activity, "请选择省市！");
                return;
            } else {
                String address = etAddress.getText().toString().trim();
                InputAddressBean inputAddressBean = new InputAddressBean();
                inputAddressBean.setProvinceName(provinceName);
                inputAddressBean.setCityName(cityName);
                inputAddressBean.setAreaName(areaName);
                inputAddressBean.setDetailName(address);
                // Plain post, not sticky, so only subscribers registered at this moment receive
                // it.
                EventBus.getDefault().post(new MyEventMessage<>(inputAddressBean,MessageType.RETURN_INPUT_ADDRESS));
                // Closes StartAddressActivity through its static instance and then this screen, so
                // that activity must have set instance before this runs.
                StartAddressActivity.instance.finish();
                finish();
            }
        }
    }

    @Override
    public void setPresenter(AddAddressContract.AddAddressPresenter presenter) {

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
    public void addAddressSucc(ResponseData responseData) {
        // The toast appears only when a non-empty message came back. The screen closes in either
        // case.
        if (responseData != null && !TextUtils.isEmpty(responseData.getMsg())) {
            ToastUtil.showToast(activity, responseData.getMsg());
        }
        finish();

    }

    @Override
    public void editMyAddressSucc(ResponseData responseData) {
        if (responseData != null && !TextUtils.isEmpty(responseData.getMsg())) {
            ToastUtil.showToast(activity, responseData.getMsg());
        }
        finish();

    }


}
