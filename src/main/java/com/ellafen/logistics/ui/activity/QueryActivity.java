/*
 * Runs the order-query screen. On start it asks the presenter for a banner image and for the
 * user's query history, and pressing the query button sends the entered order number as a search.
 * Results come back through the view callbacks: a successful search only triggers a fresh history
 * request, the banner callback loads the image with Glide, and the history callback replaces the
 * list's data. The presenter is created in initView and unsubscribed in onDestroy, so initView
 * must run before query can send anything.
 */
package com.ellafen.logistics.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.QueryHosAdapter;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.BannerBean;
import com.ellafen.logistics.bean.PersonalOrderDetailBean;
import com.ellafen.logistics.contract.IHomeContract;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IHomeSearchOrderImpl;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 订单查询：按订单号查询，查过的订单记在服务器的查询记录里，下面列出查询记录
 */
public class QueryActivity extends BaseActivity implements IHomeContract.IHomeSearchOrderView {
    @BindView(R.id.query_topbar)
    TopBar topBar;
    @BindView(R.id.query_banner)
    ImageView ivBanner;
    @BindView(R.id.et_order_number)
    EditText etOrderNumber;
    @BindView(R.id.rv_query_history)
    RecyclerView rvHistory;

    /**
     * Every request on this screen goes through this presenter, and its answers land in the set
     * methods below.
     */
    private IHomeSearchOrderImpl iHomeSearchOrderImpl;
    private QueryHosAdapter queryHosAdapter;

    @Override
    public void initView() {
        topBar.setTitle("订单查询");
        topBar.setRightTextGone();
        topBar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        queryHosAdapter = new QueryHosAdapter();
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(queryHosAdapter);
        // 删除只从列表上去掉这条记录
        queryHosAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any other child id is ignored. Because setHisData replaces the whole list, a
                // later history reload shows whatever the server still returns.
                if (view.getId() == R.id.query_item_delete) {
                    queryHosAdapter.remove(position);
                }
            }
        });
        iHomeSearchOrderImpl = new IHomeSearchOrderImpl(this);
        // The banner request carries no parameters. The history request follows right after it,
        // and neither waits for the other.
        iHomeSearchOrderImpl.getImgData(new RequestBean(), false);
        getHistory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_query;
    }

    @OnClick(R.id.tv_query)
    public void query() {
        // Surrounding spaces are trimmed, so input of only spaces counts as empty. For example, "
        // " becomes "", shows the toast, and sends no request.
        String orderSn = etOrderNumber.getText().toString().trim();
        if (TextUtils.isEmpty(orderSn)) {
            ToastUtil.showToast(activity, "请输入订单号");
            return;
        }
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("order_sn", orderSn);
        // The answer arrives in setData or fail. The found order itself is not shown here, only
        // the refreshed history.
        iHomeSearchOrderImpl.getData(requestBean, true);
    }

    private void getHistory() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        // History is fetched for the current uid alone. setHisData puts the result into the list.
        iHomeSearchOrderImpl.getHisData(requestBean, false);
    }

    /**
     * 查到了订单，它已记进查询记录，重新取查询记录
     */
    @Override
    public void setData(ResponseData responseData) {
        getHistory();
    }

    @Override
    public void setImgData(ResponseData responseData) {
        // The banner data is cast to BannerBean. An empty image URL leaves the ImageView as it is.
        BannerBean bannerBean = (BannerBean) responseData.getData();
        if (!TextUtils.isEmpty(bannerBean.getImg())) {
            Glide.with(this).load(bannerBean.getImg()).dontAnimate().into(ivBanner);
        }
    }

    @Override
    public void setHisData(ResponseData responseData) {
        // setNewData swaps the adapter's whole list, so each fetch replaces all earlier rows.
        queryHosAdapter.setNewData((List<PersonalOrderDetailBean>) responseData.getData());
    }

    @Override
    public void setPresenter(IHomeContract.IHomeSearchOrderPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        // A failure from any of the three requests is only shown as a toast.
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
        // Lets the presenter release its requests once the activity is being destroyed.
        iHomeSearchOrderImpl.unsubscribe();
    }
}
