/*
 * Shows the driver's own car-source list as a divided vertical list. initView builds the list,
 * then asks the car-source presenter for the current user's entries. Results come back through
 * getMyCarSourceSucc or fail, and showProgress and hideProgress map the contract's progress calls
 * onto the base activity's dialog. The presenter is created in initView and unsubscribed in
 * onDestroy.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.MyRouteAdapter;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.MyCarSouceListBean;
import com.ellafen.logistics.contract.MyCarSourceContract;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.MyCarSourceImpl;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.TopBar;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 我的线路：司机发布过的车源的出发地和目的地（我的车源列表）。
 */
public class MyRouteActivity extends BaseActivity implements MyCarSourceContract.MyCarSourceView {
    @BindView(R.id.topbar_my_route)
    TopBar topBar;
    @BindView(R.id.rv_my_route)
    RecyclerView rvMyRoute;

    private MyRouteAdapter adapter;
    private MyCarSourceImpl myCarSourceImpl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_route;
    }

    @Override
    public void initView() {
        topBar.setTitle("我的线路");
        topBar.setRightTextGone();
        topBar.setLeftButtonListener(R.mipmap.image_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new MyRouteAdapter(this);
        rvMyRoute.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMyRoute.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(1).color(UIUtils.getColor(R.color.line_color)).build());
        rvMyRoute.setAdapter(adapter);

        // The presenter is built only after the adapter is set up, because the success callback
        // writes straight into the adapter.
        myCarSourceImpl = new MyCarSourceImpl(this);
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        myCarSourceImpl.getMyCarSource(requestBean);
    }

    @Override
    public void getMyCarSourceSucc(ResponseData responseData) {
        MyCarSouceListBean bean = (MyCarSouceListBean) responseData.getData();
        // A missing bean, a missing list and an empty list are all treated alike: a toast is shown
        // and the adapter is left as it was.
        if (bean == null || bean.getList() == null || bean.getList().isEmpty()) {
            ToastUtil.showToast(activity, "暂无线路");
            return;
        }
        adapter.setData(bean.getList());
    }

    @Override
    public void getCarSpecSucc(ResponseData responseData) {

    }

    @Override
    public void setPresenter(MyCarSourceContract.MyCarSourcePresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        // Closing the dialog here keeps it from staying on screen after a failed request, whether
        // or not hideProgress also runs.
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
        // Lets the presenter stop its work once the screen is gone; it relies on initView having
        // created the presenter.
        myCarSourceImpl.unsubscribe();
    }
}
