/*
 * Collects a freight listing on a form and submits it through IPublishGoodsImpl, which reports
 * back through the IPublishGoodsView callbacks. The form is filled in several ways.
 * ChooseModelsActivity returns car length, car type or goods type to onActivityResult, keyed by
 * request code. The start address arrives as an EventBus message handled by handleData. The
 * destination comes from a SelectCityPopWindow, and the pickup time from a DateTimePicker that
 * stores milliseconds in th_time. publish reads every input, stops at the first missing required
 * value, asks for confirmation, then builds and sends a RequestBean. EventBus registration in
 * initView is paired with unregistration in onDestroy.
 */
package com.ellafen.logistics.ui.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.CarSpecBean;
import com.ellafen.logistics.bean.InputAddressBean;
import com.ellafen.logistics.bean.MyAddressListBean;
import com.ellafen.logistics.bean.MyCityListBean;
import com.ellafen.logistics.contract.IPublishModule;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.event.MessageType;
import com.ellafen.logistics.event.MyEventMessage;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IPublishGoodsImpl;
import com.ellafen.logistics.ui.activity.driver.ChooseModelsActivity;
import com.ellafen.logistics.ui.activity.me.StartAddressActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.SelectCityPopWindow;
import com.ellafen.logistics.widget.TimePicker.DateTimePicker;
import com.ellafen.logistics.widget.TopBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view half of IPublishModule: the presenter drives showProgress and hideProgress
 * around a request, then calls fail or publishGoodsSucc.
 */
public class PublishGoodsSourcesActivity extends BaseActivity implements IPublishModule.IPublishGoodsView {
    @BindView(R.id.publish_goods_sources_topbar)
    TopBar topBar;
    @BindView(R.id.publish_goods_sources_car_length_tv)
    TextView car_length_tv;
    @BindView(R.id.publish_goods_sources_car_type_tv)
    TextView car_type_tv;
    @BindView(R.id.publish_goods_sources_start_tv)
    TextView start_tv;
    @BindView(R.id.publish_goods_sources_end_tv)
    TextView end_tv;
    @BindView(R.id.publish_goods_sources_goods_name_et)
    EditText goods_name_et;
    @BindView(R.id.rb_full_car)
    RadioButton full_rb;
    @BindView(R.id.rb_single)
    RadioButton single_rb;
    @BindView(R.id.publish_goods_sources_goods_type_tv)
    TextView goods_type_tv;
    @BindView(R.id.publish_goods_sources_goods_weight_et)
    EditText weight_et;
    @BindView(R.id.publish_goods_sources_goods_volume_et)
    EditText volume_et;
    @BindView(R.id.publish_goods_sources_goods_price_et)
    EditText price_et;
    @BindView(R.id.publish_goods_sources_goods_remark_et)
    EditText remark_et;
    @BindView(R.id.publish_goods_sources_goods_publish_btn)
    Button publish_btn;
    boolean isStart = false;
    boolean isEnd = false;
    private IPublishGoodsImpl iPublishGoods;
    //货源参数
    private String goods_type;//货物类型
    /**
     * Set in publish to "0" when the full-car radio button is checked and "1" otherwise, matching
     * the 0/1 note on the request parameter.
     */
    private String goods_category;//货物种类
    /**
     * Built in handleData as province,city_area,detail. It stays null until an address message
     * arrives, and publish refuses to continue while it is empty.
     */
    private String goods_start;//出发地
    /**
     * Built by the city popup callback as province,city_county. Like goods_start, it blocks
     * publish until it is set.
     */
    private String goods_end;//目的地
    private String goods_car_type;//车型
    private String goods_car_length;//车长
    private String goods_name;//货物名称
    private String goods_weight;//货物重量
    private String goods_volume;//货物体积
    private String goods_price;//货物单价
    private String goods_remark;//备注
    @BindView(R.id.publish_goods_sources_car_time_tv)
    TextView publishGoodsSourcesCarTimeTv;
    @BindView(R.id.publish_goods_sources_car_time_ll)
    LinearLayout publishGoodsSourcesCarTimeLl;
    @BindView(R.id.publish_goods_sources_goods_type_ll)
    LinearLayout publishGoodsSourcesGoodsTypeLl;
    @BindView(R.id.publish_goods_sources_car_length_ll)
    LinearLayout publishGoodsSourcesCarLengthLl;
    @BindView(R.id.publish_goods_sources_car_type_ll)
    LinearLayout publishGoodsSourcesCarTypeLl;
    /**
     * Reused across taps until a city has been chosen; showPopWindow decides whether to rebuild
     * it.
     */
    private SelectCityPopWindow popWindow;//城市选择器
    /**
     * Pickup time in milliseconds since the epoch, parsed from the picker's strings. It is 0 until
     * a time has been parsed.
     */
    long th_time;//提货时间
    /**
     * Set true only inside the city callback, so the next open of the destination picker builds a
     * fresh popup.
     */
    boolean isSuccSelect=false;//目的地是否选择成功

    @Override
    public void initView() {
        // Registration is needed so handleData receives the address message posted while the
        // address screen is on top; onDestroy removes it.
        EventBus.getDefault().register(this);
        topBar.setTitle("发布货源");
        topBar.setRightTextGone();
        topBar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter is handed this view so its progress, failure and success callbacks come
        // back to this activity.
        iPublishGoods=new IPublishGoodsImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_goods_sources;
    }


    @OnClick(R.id.publish_goods_sources_car_length_ll)
    public void onCarLengthClick() {
        Intent intent = new Intent(this, ChooseModelsActivity.class);
        Bundle bundle = new Bundle();
        // The "code" extra and the request code are both 2. onActivityResult switches on the
        // request code, so this pick lands on the car length label.
        bundle.putString("code", "2");
        intent.putExtras(bundle);

        startActivityForResult(intent, 2);
    }

    @OnClick(R.id.publish_goods_sources_car_type_ll)
    public void onCarTypeClick() {
        Intent intent = new Intent(this, ChooseModelsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("code", "1");
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 16 is handled. Any other code leaves the form unchanged and never reads
        // data.
        if (resultCode == 16) {
            // All three pickers return the same "result" CarSpecBean; only the target label
            // differs.
            CarSpecBean carSpecBean = data.getParcelableExtra("result");
            switch (requestCode) {
                case 2://选择车长
                    // Car length and car type are kept only as label text; publish reads them back
                    // from the labels.
                    car_length_tv.setText(carSpecBean.getName());
                    car_length_tv.setTextColor(UIUtils.getColor(R.color.black_regis));
                    break;
                case 1:
                    car_type_tv.setText(carSpecBean.getName());
                    car_type_tv.setTextColor(UIUtils.getColor(R.color.black_regis));
                    break;
                case 4://选择货物类型


                    goods_type_tv.setText(carSpecBean.getName());
                    goods_type_tv.setTextColor(UIUtils.getColor(R.color.black_regis));
                    // Goods type is also stored in a field, because publish validates goods_type
                    // rather than the label.
                    goods_type=carSpecBean.getName()+"";
                    break;
            }
        }
    }


    @OnClick(R.id.publish_goods_sources_start_tv)
    public void onStartClick() {
        // The chosen start address comes back through EventBus to handleData, not through
        // onActivityResult.
        ActivityUtils.startActivity(StartAddressActivity.class);
    }

    @OnClick(R.id.publish_goods_sources_end_tv)
    public void onEndClick() {
        // topBar only supplies the window for the popup; showAtLocation with Gravity.BOTTOM places
        // the popup at the bottom of that window.
        showPopWindow(topBar);
    }

    @OnClick(R.id.publish_goods_sources_goods_type_ll)
    public void onGoodsTypeClick() {
        Intent intent = new Intent(this, ChooseModelsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("code", "4");
        intent.putExtras(bundle);
        startActivityForResult(intent, 4);
    }


    /**
     * 显示底部弹出框
     */
    public void showPopWindow(View parent) {
        // First tap: popWindow is null, so a popup is built. If it is dismissed without a choice,
        // isSuccSelect stays false and the same popup is shown again. After a city is chosen,
        // isSuccSelect is true and the next tap builds a new one.
        if (popWindow == null || isSuccSelect) {
            popWindow = new SelectCityPopWindow(this);
            popWindow.setCityCallBack(new SelectCityPopWindow.CityCallBack() {
                @Override
                public void onSelectCity(MyCityListBean proviceBean, MyCityListBean cityBean, MyCityListBean xianBean) {
                    // With province "P", city "C" and county "X", this stores "P,C_X", while the
                    // label shows "PCX" with no separators.
                    goods_end=proviceBean.getAllName()+","+cityBean.getName()+"_"+xianBean.getName();
                    end_tv.setText(proviceBean.getAllName()+cityBean.getName()+xianBean.getName());
                    end_tv.setTextColor(UIUtils.getColor(R.color.black_regis));
                    popWindow.dismiss();
                    isSuccSelect=true;
                }
            });
            //显示窗口
            popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            // Cleared straight after showing, so only a completed selection in the callback can
            // force a rebuild.
            isSuccSelect=false;
        } else {
            // Guards against calling showAtLocation on a popup that is already visible.
            if (!popWindow.isShowing()) {
                popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            }
        }
    }



    @OnClick(R.id.publish_goods_sources_car_time_ll)
    public void showSelectTimeDialog() {
        showData();
    }

    @OnClick(R.id.publish_goods_sources_goods_publish_btn)
    public void publish() {

        // Every input is read and trimmed before any check, so input made only of spaces counts as
        // empty.
        goods_name=goods_name_et.getText().toString().trim();//货物名称
        if(full_rb.isChecked()){
            goods_category="0";
        }else{
            goods_category="1";
        }
        goods_weight=weight_et.getText().toString().trim();//货物重量
        goods_volume=volume_et.getText().toString().trim();//货物体积
        goods_price=price_et.getText().toString().trim();//货物单价
        goods_remark=remark_et.getText().toString().trim();//货物备注
        goods_car_length=car_length_tv.getText().toString().trim();
        goods_car_type=car_type_tv.getText().toString().trim();
        // Checks run in this order and return at the first missing value with a single toast.
        // Price and remark are never checked and may be empty.
        if (TextUtils.isEmpty(goods_start)) {
            ToastUtil.showToast(activity,"请选择出发地！");
            return;
        }
        if (TextUtils.isEmpty(goods_end)) {
            ToastUtil.showToast(activity,"请选择目的地！");
            return;
        }
        if (TextUtils.isEmpty(goods_name)) {
            ToastUtil.showToast(activity,"请输入货物名称！");
            return;
        }
        if (TextUtils.isEmpty(goods_type)) {
            ToastUtil.showToast(activity,"请选择货物类型！");
            return;
        }
        if (TextUtils.isEmpty(goods_weight)) {
            ToastUtil.showToast(activity,"请输入货物重量！");
            return;
        }
        if (TextUtils.isEmpty(goods_volume)) {
            ToastUtil.showToast(activity,"请输入货物体积！");
            return;
        }
        if (TextUtils.isEmpty(goods_car_length)) {
            ToastUtil.showToast(activity,"请选择车长！");
            return;
        }
        if (TextUtils.isEmpty(goods_car_type)) {
            ToastUtil.showToast(activity,"请选择车型！");
            return;
        }
        // The time label stays empty until the picker callback writes to it, so its text shows
        // whether a time was picked.
        if(TextUtils.isEmpty(publishGoodsSourcesCarTimeTv.getText().toString())){
            ToastUtil.showToast(activity,"请选择提货时间");
            return;
        }

       // The request is built only inside the dialog's comfirm callback, using the field values
       // captured above.
       showDialogWarn("确定发布货源", new ComfirmDialog.DialogListener() {
           @Override
           public void comfirm() {
               RequestBean requestBean=new RequestBean();
               requestBean.addParams("uid",getUID());
               requestBean.addParams("title",goods_name);//货物名称
               requestBean.addParams("remark",goods_remark);//备注
               requestBean.addParams("category",goods_category);//0:整车,1:零担
               requestBean.addParams("start_address",goods_start);//出发地
               requestBean.addParams("end_address",goods_end);
               requestBean.addParams("goods_type",goods_type);
               // Units are appended to the raw text: weight "5" becomes "5t", volume "3" becomes
               // "3m³", and an empty price becomes "元".
               requestBean.addParams("goods_weight",goods_weight+"t");
               requestBean.addParams("goods_volume",goods_volume+"m³");
               requestBean.addParams("price",goods_price+"元");
               requestBean.addParams("length",goods_car_length);
               requestBean.addParams("model",goods_car_type);
               requestBean.addParams("user_type",getRole());
               requestBean.addParams("th_time",th_time);
               iPublishGoods.publishGoods(requestBean,true);
           }
       });




    }

    /**
     * Left empty because the presenter is created directly in initView.
     */
    @Override
    public void setPresenter(IPublishModule.IPublishGoodsPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(this, msg);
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
    public void publishGoodsSucc(ResponseData responseData) {
     // Shows the server's message and then closes the form.
     ToastUtil.showToast(this,responseData.getMsg());
     finish();
    }

    /**
     * MAIN thread mode runs the label updates below on the UI thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MyEventMessage m) {
        // Two message types carry different beans, and the cast depends on the type. Both produce
        // goods_start as province,city_area,detail, for example "P,C_A,street 1".
        if (m.getMsgType() == MessageType.RETURN_COMMON_ADDRESS) {
            MyAddressListBean contact = (MyAddressListBean) m.getData();
            start_tv.setText(contact.getProvinceName() + contact.getCityName() + contact.getAreaName() + contact.getAddress());
            start_tv.setTextColor(UIUtils.getColor(R.color.black_regis));
            goods_start=contact.getProvinceName()+","+contact.getCityName()+"_"+contact.getAreaName()+","+contact.getAddress();
        } else if (m.getMsgType() == MessageType.RETURN_INPUT_ADDRESS) {
            InputAddressBean contact = (InputAddressBean) m.getData();
            start_tv.setText(contact.getProvinceName() + contact.getCityName() + contact.getAreaName()+contact.getDetailName());
            start_tv.setTextColor(UIUtils.getColor(R.color.black_regis));
            goods_start=contact.getProvinceName()+","+contact.getCityName()+"_"+contact.getAreaName()+","+contact.getDetailName();
        }
    }

    /**
     * 弹出时间选择器
     */
    private void showData() {
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setTopPadding(2);
        /**
         * 设置选中项 注：该方法要在方法setRange之后执行，否则默认选中的是最小日期和时间
         */
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to give the picker a month from 1 to 12.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        picker.setDateRangeStart(year, month, day);
        picker.setTimeRangeStart(hour, minute);
        picker.setDateRangeEnd(2050, 12, 30);
        picker.setTimeRangeEnd(23, 59);
        picker.setSelectedItem(year, month, day, hour, minute);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                publishGoodsSourcesCarTimeTv.setText(year + "年" + month + "月" + day + "日" + hour + "时" + minute + "分");
                publishGoodsSourcesCarTimeTv.setTextColor(UIUtils.getColor(R.color.black_regis));
                // The picker strings are joined into "yyyy-MM-dd HH:mm" form and parsed in the
                // device's default time zone. The label is updated before this parse.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date d = format.parse(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                    th_time=d.getTime();

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }


        });
        picker.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends the registration made in initView, so no events reach the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick methods on the views of the layout
        // that is now set.
        ButterKnife.bind(this);
    }
}
