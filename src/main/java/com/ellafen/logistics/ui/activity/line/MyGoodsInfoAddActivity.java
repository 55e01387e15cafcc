/*
 * Collects goods details, pickup and unloading addresses and a chosen vehicle for the goods ids
 * passed in, then submits them as one order through GoodsToOrderImpl. The vehicle is picked in
 * CommonCarSourceActivity and comes back as an EventBus message, which fills the vehicle panel and
 * car_id. The addresses come from SelectGoodsAddressPopWindow callbacks. createOrderClick checks
 * the fields in a fixed order and sends the request only when all of them pass; on success it
 * posts a refresh event and closes, and onDestroy removes the EventBus registration made in
 * initView.
 */
package com.ellafen.logistics.ui.activity.line;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.CarDetailBean;
import com.ellafen.logistics.bean.CommonCarSourceBean;
import com.ellafen.logistics.contract.GoodsToOrderModule;
import com.ellafen.logistics.event.MessageType;
import com.ellafen.logistics.event.MyEventMessage;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.GoodsToOrderImpl;
import com.ellafen.logistics.ui.activity.me.CommonCarSourceActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.SelectGoodsAddressPopWindow;
import com.ellafen.logistics.widget.TopBar;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGoodsInfoAddActivity extends BaseActivity implements GoodsToOrderModule.GoodsToOrderView{
    @BindView(R.id.whole_add_common_car_source_ll)
    LinearLayout add_common_car_source_ll;
    @BindView(R.id.whole_add_common_car_source_show_ll)
    LinearLayout add_common_car_source_show_ll;
    @BindView(R.id.whole_add_topbar)
    TopBar topBar;
    @BindView(R.id.add_goods_car_source_line_tv)
    TextView car_line_tv;
    @BindView(R.id.add_goods_car_source_carinfo_tv)
    TextView car_info_tv;
    @BindView(R.id.add_goods_car_source_head_iv)
    ImageView car_head_iv;
    @BindView(R.id.add_goods_car_source_username_tv)
    TextView username_tv;
    @BindView(R.id.add_goods_car_source_category_tv)
    TextView category_tv;
    @BindView(R.id.add_goods_start_tv)
    TextView goods_start_tv;
    @BindView(R.id.add_goods_end_tv)
    TextView goods_end_tv;
    @BindView(R.id.add_goods_name_et)
    EditText goods_name_et;
    @BindView(R.id.add_goods_weight_et)
    EditText goods_weight_et;
    @BindView(R.id.add_goods_volume_et)
    EditText goods_volume_et;
    @BindView(R.id.add_goods_right_icon_iv)
    ImageView right_icon_iv1;
    @BindView(R.id.add_goods_right_icon_iv2)
    ImageView right_icon_iv2;
    @BindView(R.id.add_goods_remark_et)
    EditText goods_remark_et;
    @BindView(R.id.add_goods_price_et)
    EditText goods_price_et;


    /**
     * Comma-separated ids from MyGoodsEditActivity, sent unchanged with the order and forwarded to
     * the vehicle picker.
     */
    private String goodsIds;
    private GoodsToOrderImpl goodsToOrderImpl;
    /**
     * Pickup and unloading addresses stay null until chosen, and createOrderClick refuses to send
     * while either is empty.
     */
    private String t_address;
    private String x_address;
    /**
     * Chosen vehicle id; 0 means none chosen yet, which is also the int default, and
     * createOrderClick refuses it.
     */
    private int car_id;
    @Override
    public void initView() {
        // Registered before anything else so vehicle results posted while the picker is open reach
        // handData.
        EventBus.getDefault().register(this);

        topBar.setTitle("货物信息");
        topBar.setRightTextGone();
        topBar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        goodsIds= getIntent().getStringExtra("ids");
        goodsToOrderImpl=new GoodsToOrderImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_goods_info_whole_add;
    }


    /**
     * Tapping the filled vehicle panel opens the picker again with the same extras as
     * addCarSourceClick, so the vehicle can be changed.
     */
    @OnClick(R.id.whole_add_common_car_source_show_ll)
    public void showClick() {
        Bundle bundle=new Bundle();
        bundle.putInt("from", 1);
        bundle.putString("goodsIds", goodsIds);
        ActivityUtils.startActivity(CommonCarSourceActivity.class, bundle);
    }

    @OnClick({R.id.add_goods_end_tv, R.id.add_goods_right_icon_iv2})
    public void add_goods_end_tv() {
        SelectGoodsAddressPopWindow selectGoodsAddressPopWindow = new SelectGoodsAddressPopWindow(MyGoodsInfoAddActivity.this, 2);
        selectGoodsAddressPopWindow.setCityCallBack(new SelectGoodsAddressPopWindow.CityCallBack() {
            @Override
            public void onSelectCity(String provice, String city, String area, String name) {
                // Stored with commas between province, city and area, but area and name are joined
                // directly: "P","C","A","N" gives "P,C,AN", and the screen shows it without commas
                // as "PCAN".
                x_address = provice + "," + city + "," + area + name;
                goods_end_tv.setText(x_address.replace(",", ""));
                // The popup is dismissed only after a selection; closing it otherwise leaves
                // x_address as it was.
                selectGoodsAddressPopWindow.dismiss();
            }
        });
        selectGoodsAddressPopWindow.showAtLocation(goods_end_tv, Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.add_goods_start_tv, R.id.add_goods_right_icon_iv})
    public void add_goods_start_tv() {
        SelectGoodsAddressPopWindow selectGoodsAddressPopWindow = new SelectGoodsAddressPopWindow(MyGoodsInfoAddActivity.this, 1);
        selectGoodsAddressPopWindow.setCityCallBack(new SelectGoodsAddressPopWindow.CityCallBack() {
            @Override
            public void onSelectCity(String provice, String city, String area, String name) {
                // Same format as the unloading address, e.g. "P,C,AN" stored and "PCAN" shown.
                t_address = provice + "," + city + "," + area + name;
                goods_start_tv.setText(t_address.replace(",", ""));
                selectGoodsAddressPopWindow.dismiss();
            }
        });
        selectGoodsAddressPopWindow.showAtLocation(goods_end_tv, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.whole_add_common_car_source_ll)
    public void addCarSourceClick() {
        Bundle bundle=new Bundle();
        bundle.putInt("from", 1);
        bundle.putString("goodsIds", goodsIds);
        ActivityUtils.startActivity(CommonCarSourceActivity.class, bundle);
    }
    @OnClick(R.id.make_order_btn)
    public void createOrderClick() {
        // Inputs are trimmed, so whitespace-only input counts as empty.
        String goodsName= goods_name_et.getText().toString().trim();
        String goodsWeight= goods_weight_et.getText().toString().trim();
        String goodsVolume= goods_volume_et.getText().toString().trim();
        String goodsPrice= goods_price_et.getText().toString().trim();
        String remark= goods_remark_et.getText().toString().trim();
        // Checks run in the order name, weight, volume, pickup, unloading, vehicle, and only the
        // first failure is shown; price and remark are not checked.
        if (TextUtils.isEmpty(goodsName)){
            ToastUtil.showToast(this,"货物名称不能为空");
        }else if (TextUtils.isEmpty(goodsWeight)){
            ToastUtil.showToast(this,"货物重量不能为空");
        }else if (TextUtils.isEmpty(goodsVolume)){
            ToastUtil.showToast(this,"货物体积不能为空");
        }else if (TextUtils.isEmpty(t_address)){
            ToastUtil.showToast(this,"请选择提货地址");
        }else if (TextUtils.isEmpty(x_address)){
            ToastUtil.showToast(this,"请选择卸货地址");
        }else if (car_id ==0){
            ToastUtil.showToast(this,"请添加车源");
        }else {
            RequestBean requestBean=new RequestBean();
            requestBean.addParams("ids",goodsIds);
            requestBean.addParams("uid",getUID());
            requestBean.addParams("carid",car_id);
            requestBean.addParams("goods_name",goodsName);
            // Units are appended to the typed numbers: weight 12 is sent as "12t", volume 30 as
            // "30m³" and price 500 as "500元", so an empty price is sent as the unit alone.
            requestBean.addParams("goods_weight",goodsWeight+"t");
            requestBean.addParams("goods_heigt",goodsVolume+"m³");
            requestBean.addParams("goods_price",goodsPrice+"元");
            requestBean.addParams("t_address",t_address);
            requestBean.addParams("x_address",x_address);
            requestBean.addParams("remarks",remark);
            goodsToOrderImpl.goodsToOrder(requestBean,true);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handData(MyEventMessage eventMessage) {
        // The two message types carry different beans, so each branch casts the data to its own
        // type; any other type is ignored.
        if (eventMessage.getMsgType()==MessageType.RETURN_COMMON_CAR_SOURCE){//常用车源
            CommonCarSourceBean commonCarSourceBean = (CommonCarSourceBean) eventMessage.getData();
            updateUI(commonCarSourceBean);
        }
        if (eventMessage.getMsgType()==MessageType.RETURN_CAR_SOURCE){//车源详情
            CarDetailBean carDetailBean=(CarDetailBean)eventMessage.getData();
            setCarSourceUI(carDetailBean);

        }
    }
    private void setCarSourceUI(CarDetailBean carDetailBean) {
        if (carDetailBean!=null) {
            // A null in the address fields or the nested user info throws and is caught here,
            // stopping the panel update at that step; car_id is set last, so it changes only when
            // every earlier step succeeded.
            try {
                add_common_car_source_show_ll.setVisibility(View.VISIBLE);
                add_common_car_source_ll.setVisibility(View.GONE);
                car_line_tv.setText(carDetailBean.getStartAddress().replace(",", "") + "-" + carDetailBean.getEndAddress().replace(",", ""));
                car_info_tv.setText(carDetailBean.getCarCode() + "/" + carDetailBean.getLength() + "/" + carDetailBean.getSpec());
                Glide.with(this).load(carDetailBean.getUsefInfo().getAuthentication().getHeader()).placeholder(R.mipmap.head).error(R.mipmap.head).dontAnimate().into(car_head_iv);
                username_tv.setText(carDetailBean.getUsefInfo().getAuthentication().getName());
                this.car_id = carDetailBean.getId();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Unlike setCarSourceUI, nothing here is caught, so a null address or field throws out of
     * handData.
     */
    private void updateUI(CommonCarSourceBean commonCarSourceBean) {
        if (commonCarSourceBean!=null) {
            add_common_car_source_show_ll.setVisibility(View.VISIBLE);
            add_common_car_source_ll.setVisibility(View.GONE);
            car_line_tv.setText(commonCarSourceBean.getStartAddress().replace(",", "") + "-" + commonCarSourceBean.getEndAddress().replace(",", ""));
            car_info_tv.setText(commonCarSourceBean.getPlate() + "/" + commonCarSourceBean.getLength() + "/" + commonCarSourceBean.getSpec());
            Glide.with(this).load(commonCarSourceBean.getHeader()).placeholder(R.mipmap.head).error(R.mipmap.head).dontAnimate().into(car_head_iv);
            username_tv.setText(commonCarSourceBean.getName());
            // Common sources take the id from getCar_list_id, while detail results use getId.
            this.car_id = commonCarSourceBean.getCar_list_id();

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the closed activity stops receiving events.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void setPresenter(GoodsToOrderModule.GoodsToOrderPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        // Only shows the message; the form keeps its contents so the user can submit again.
        ToastUtil.showToast(this,msg);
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
    public void setDataSucc(ResponseData responseData) {
        // Posts MYGOODSREFRESH so subscribers can refresh before this screen closes.
        EventBus.getDefault().post(new MyEventMessage(MessageType.MYGOODSREFRESH));
        finish();
    }
}
