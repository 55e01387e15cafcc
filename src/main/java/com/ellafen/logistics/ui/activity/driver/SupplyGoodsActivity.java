/*
 * Lets the user pick one of their own online goods and book it with a car source or a line owner.
 * initView reads buid and car_id from the extras, sets up a single-choice list and requests page 1
 * of the user's goods. supplyGoodsSucc fills the list and resets the choice to the first row.
 * supply sends the booking with the chosen goods id, and orderSucc sets the result code and closes
 * the screen. Every place that changes selected also changes the adapter's highlighted row, so the
 * two stay in step.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.SupplyGoodsAdapter;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.MyPersonalGoodsBean;
import com.ellafen.logistics.contract.SupplyGoodsContract;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.SupplyGoodsImpl;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.TopBar;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 供货预约：从自己上架中的货源里选一条，向车源（extra "car_id"）或干线的主人（extra "buid"）预约。
 * 预约成功返回结果码 RESULT_BOOKED (2)，调用方据此把按钮改成“已预约”。
 */
public class SupplyGoodsActivity extends BaseActivity implements SupplyGoodsContract.SupplyGoodsView {

    /**
     * This value is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so a back press, which leaves
     * RESULT_CANCELED, never looks like a booking.
     */
    public static final int RESULT_BOOKED = 2;

    @BindView(R.id.topbar_supply_goods)
    TopBar topBar;
    @BindView(R.id.rv_supply_goods)
    RecyclerView rvSupplyGoods;

    private SupplyGoodsAdapter adapter;
    private SupplyGoodsImpl supplyGoodsImpl;
    private List<MyPersonalGoodsBean.OnlineBean> goodsList;
    /**
     * 选中的行，与 adapter 的选中行一致
     */
    private int selected = 0;
    /**
     * The owner to book with; it stays 0 when the extras are absent.
     */
    private int buid;
    /**
     * 车源 id，从干线详情来时为 0
     */
    private int carId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_supply_goods;
    }

    @Override
    public void initView() {
        topBar.setTitle("选择货源");
        topBar.setRightTextGone();
        topBar.setLeftButtonListener(R.mipmap.image_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 for a missing key, so a missing car_id gives carId 0, the same as
            // the line-detail case.
            buid = bundle.getInt("buid");
            carId = bundle.getInt("car_id");
        }

        adapter = new SupplyGoodsAdapter(this);
        rvSupplyGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSupplyGoods.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(1).color(UIUtils.getColor(R.color.line_color)).build());
        rvSupplyGoods.setAdapter(adapter);
        adapter.setOnItemClickListener(new SupplyGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both are updated so that supply books the row the user sees highlighted.
                selected = position;
                adapter.setPosition(position);
            }
        });

        supplyGoodsImpl = new SupplyGoodsImpl(this);
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        // Only page 1 is requested, so only goods on that page can be chosen.
        requestBean.addParams("page", 1);
        supplyGoodsImpl.supplyGoods(requestBean);
    }

    @Override
    public void supplyGoodsSucc(ResponseData responseData) {
        // The data is cast to MyPersonalGoodsBean, and only its online goods are offered.
        goodsList = ((MyPersonalGoodsBean) responseData.getData()).getOnline();
        if (goodsList == null || goodsList.isEmpty()) {
            ToastUtil.showToast(activity, "暂无上架中的货源，请先发布货源");
        }
        // The choice resets to row 0 even when the list is empty; supply checks the list before it
        // uses selected, so index 0 is never read from an empty list.
        selected = 0;
        adapter.setPosition(0);
        adapter.setData(goodsList);
    }

    @OnClick(R.id.btn_supply)
    public void supply() {
        if (goodsList == null || goodsList.isEmpty()) {
            ToastUtil.showToast(activity, "请先发布货源");
            return;
        }
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("buid", buid);
        // 2: 带货源的预约
        requestBean.addParams("type", 2);
        // Example: the user taps the third row, so selected is 2 and the id of goodsList.get(2) is
        // sent.
        requestBean.addParams("goodsid", goodsList.get(selected).getId());
        // car_id is left out when it is 0, so a booking made from line detail carries only buid.
        if (carId != 0) {
            requestBean.addParams("car_id", carId);
        }
        supplyGoodsImpl.order(requestBean);
    }

    @Override
    public void orderSucc(ResponseData responseData) {
        ToastUtil.showToast(activity, TextUtils.isEmpty(responseData.getMsg()) ? "预约成功" : responseData.getMsg());
        // The result is set before finish so that it reaches the caller.
        setResult(RESULT_BOOKED);
        finish();
    }

    @Override
    public void setPresenter(SupplyGoodsContract.SupplyGoodsPresenter presenter) {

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
    protected void onDestroy() {
        super.onDestroy();
        supplyGoodsImpl.unsubscribe();
    }
}
