/*
 * Lets the user choose a departure address. On opening, one high-accuracy location fix is
 * requested and its address is shown, and the refresh link asks for a new fix. Save copies
 * province, city, district and a detail line from the last good fix into an InputAddressBean,
 * posts it on EventBus as RETURN_INPUT_ADDRESS and closes the screen. The common-address and
 * input-address rows open other screens instead. startLocation, saveClick and onDestroy share the
 * client and last-fix fields.
 */
package com.ellafen.logistics.ui.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.InputAddressBean;
import com.ellafen.logistics.event.MessageType;
import com.ellafen.logistics.event.MyEventMessage;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.StringUtils;
import com.ellafen.logistics.widget.TopBar;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.greenrobot.eventbus.EventBus;

public class StartAddressActivity extends BaseActivity{
    @BindView(R.id.start_address_topbar)
    TopBar topBar;
    @BindView(R.id.current_address_tv)
    TextView current_address_tv;
    @BindView(R.id.refresh_address_tv)
    TextView refresh_address_tv;
    @BindView(R.id.start_address_common_tv)
    TextView common_address_tv;
    @BindView(R.id.start_address_common_ll)
    LinearLayout common_rl;
    @BindView(R.id.start_address_input_tv)
    TextView input_address_tv;
    @BindView(R.id.start_address_save_btn)
    Button save_btn;

    /**
     * Static reference set in initView to the most recently created instance.
     */
    public static Activity instance;
    @Override
    public void initView() {
        instance=this;
        topBar.setTitle("出发地");
        topBar.setRightTextGone();
        topBar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //定位
        startLocation();
    }
    private AMapLocationClient mLocationClient;
    /**
     * Holds the last successful fix and stays null until one arrives. saveClick does nothing while
     * it is null, and a failed refresh keeps the earlier fix.
     */
    private AMapLocation location;
    /**
     * Each call makes a new client, including every refresh tap. The earlier client is stopped
     * and destroyed first.
     */
    private void startLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once mode returns a single result and stops, which is why a refresh has to start a new
        // client.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Error code 0 means success; any other code shows the failure text but keeps
                    // the earlier location.
                    if (aMapLocation.getErrorCode() == 0) {
                        location = aMapLocation;
                        current_address_tv.setText(location.getAddress());

                    } else {
                        current_address_tv.setText("定位失败");
                    }
                }
            }
        });
        mLocationClient.startLocation();

    }

    @OnClick(R.id.refresh_address_tv)
    public void refreshAddress(){
        //刷新的定位
        startLocation();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_start_address;
    }

    @Override
    protected void onDestroy() {
        // Stops and destroys the client before the activity goes away and drops the reference.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }


    @OnClick(R.id.start_address_common_ll)
    public void commonAddressClick() {
        ActivityUtils.startActivity(this,CommonAddressActivity.class);
    }


    @OnClick(R.id.start_address_input_ll)
    public void inputAddressClick() {
        Bundle bundle = new Bundle();
        // Passes the string "3" under the key "type" to InputAddressActivity.
        bundle.putString("type", "3");
        ActivityUtils.startActivity(InputAddressActivity.class, bundle);
    }



    @OnClick(R.id.start_address_save_btn)
    public void saveClick(){
        // no location fix yet, nothing to save
        if (location == null) {
            return;
        }
        InputAddressBean inputAddressBean = new InputAddressBean();
        inputAddressBean.setProvinceName(location.getProvince());
        inputAddressBean.setCityName(location.getCity());
        inputAddressBean.setAreaName(location.getDistrict());
        // The detail line is built by StringUtils.getDetailAddress from province, city, district
        // and the full address.
        inputAddressBean.setDetailName(StringUtils.getDetailAddress(location.getProvince(),
                location.getCity(),
                location.getDistrict(),
                location.getAddress()));
        // The event is posted before finish(), so subscribers receive the bean as this screen
        // closes.
        EventBus.getDefault().post(new MyEventMessage<InputAddressBean>(inputAddressBean, MessageType.RETURN_INPUT_ADDRESS));
        finish();
    }
}
