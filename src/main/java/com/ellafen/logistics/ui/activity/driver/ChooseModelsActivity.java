/*
 * Shows a pickable list of car types, car lengths, car specs or goods types, chosen by the "code"
 * intent extra, and returns the tapped CarSpecBean to the caller. initView sets the title, builds
 * the list and asks CarSpecImpl for data. The view callbacks getCarSpecSucc and getGoodsTypeSucc
 * store the reply in data and hand it to the adapter. A tap reads from that same list, so the list
 * and the adapter must stay in step.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.ChooseModelsAdapter;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.CarSpecBean;
import com.ellafen.logistics.contract.CarSpecContract;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.CarSpecImpl;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.TopBar;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 选择车型、车长、车辆规格或货物类型。
 * Extra "code": "1" 车型, "2" 车长, "3" 车辆规格 (the spec id sent to the server), "4" 货物类型.
 * The picked CarSpecBean goes back under "result" with result code RESULT_CHOOSE (16).
 */
public class ChooseModelsActivity extends BaseActivity implements CarSpecContract.CarSpecView {

    /**
     * 选中后返回的结果码，调用方按它取 "result"
     */
    public static final int RESULT_CHOOSE = 16;

    @BindView(R.id.topbar_choose_models)
    TopBar topBar;
    @BindView(R.id.rv_models)
    RecyclerView rvModels;

    private ChooseModelsAdapter adapter;
    /**
     * Filled only by the success callbacks; it is null until the first response arrives.
     */
    private List<CarSpecBean> data;
    private CarSpecImpl carSpecImpl;
    private String code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_models;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, or without a "code" key, the picker behaves as the car type picker, code
        // "1".
        code = bundle == null ? "1" : bundle.getString("code", "1");
        // Any value other than "2", "3" or "4" gets the car type title.
        if ("2".equals(code)) {
            topBar.setTitle("选择车长");
        } else if ("3".equals(code)) {
            topBar.setTitle("选择车辆规格");
        } else if ("4".equals(code)) {
            topBar.setTitle("选择货物类型");
        } else {
            topBar.setTitle("选择车型");
        }
        topBar.setRightTextGone();
        // Back just finishes, so the caller gets the default canceled result instead of
        // RESULT_CHOOSE.
        topBar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new ChooseModelsAdapter(this);
        rvModels.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvModels.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(1).color(UIUtils.getColor(R.color.line_color)).build());
        rvModels.setAdapter(adapter);
        adapter.setOnItemClickListener(new ChooseModelsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("result", data.get(position));
                // The caller tells a pick from a back press by checking for result code 16.
                setResult(RESULT_CHOOSE, intent);
                finish();
            }
        });

        carSpecImpl = new CarSpecImpl(this);
        RequestBean requestBean = new RequestBean();
        // Goods types use a separate request that sends no id.
        if ("4".equals(code)) {
            carSpecImpl.getGoodsType(requestBean, true);
        } else {
            // id 1 车型, 2 车长, 3 车辆规格; the same value comes back as type
            int id = Integer.parseInt(code);
            // parseInt throws on a code that is not a number; a number other than 1 to 3, such as
            // "5", is sent to the server unchanged.
            requestBean.addParams("id", id);
            carSpecImpl.getCarSpec(requestBean, id);
        }
    }

    @Override
    public void getCarSpecSucc(ResponseData responseData, int type) {
        // Unchecked cast: the response data is taken to be a list of CarSpecBean, and the type
        // argument is not used here.
        data = (List<CarSpecBean>) responseData.getData();
        adapter.setData(data);
    }

    @Override
    public void getGoodsTypeSucc(ResponseData responseData) {
        data = (List<CarSpecBean>) responseData.getData();
        adapter.setData(data);
    }

    @Override
    public void setPresenter(CarSpecContract.CarSpecPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        // Closes any progress dialog before showing the server message.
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
        // Hands cleanup to the presenter once the screen is destroyed.
        carSpecImpl.unsubscribe();
    }
}
