/*
 * Shows the user's goods in a pull-to-refresh list whose rows can be checked, and passes the ids
 * of two or more checked rows on to MyGoodsInfoAddActivity. initView sets up the bar, list and
 * refresh layout, then starts a refresh. The refresh and load-more callbacks build paged requests
 * for the IMyGoodsImpl presenter, which answers through setGoodsData, fail and hideProgress. The
 * page field is shared by the request builders, setGoodsData and fail: it decides whether results
 * replace or extend the list, and fail rolls it back.
 */
package com.ellafen.logistics.ui.activity.line;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.MyGoodsEditListAdapter;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.MyPersonalGoodsBean;
import com.ellafen.logistics.contract.IMyGoodsModule;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IMyGoodsImpl;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class MyGoodsEditActivity extends BaseActivity implements IMyGoodsModule.IMyGoodsListView {


    @BindView(R.id.my_goods_edit_rv)
    RecyclerView rvList;
    @BindView(R.id.my_goods_edit_topbar)
    TopBar topBar;
    @BindView(R.id.my_goods_edit_check_all_cb)
    CheckBox checkall_cb;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    private MyGoodsEditListAdapter mygoodseditadapter;
    private IMyGoodsImpl iMyGoods;
    /**
     * Current page number: set to 1 by refresh, raised by load more, and lowered again by fail
     * when above 1.
     */
    private int page;

    @Override
    public void initView() {
        topBar.setTitle("我的货源");
        topBar.setRightTxtColor(R.color.white);
        topBar.setRightTxtListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Base-class setup for the refresh layout, done before the refresh listener is attached
        // below.
        initSwipe(refreshLayout);
        mygoodseditadapter=new MyGoodsEditListAdapter(R.layout.adapter_item_my_goods_edit);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(mygoodseditadapter);
        mygoodseditadapter.setOnItemClickListener(onItemClickListener);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                loadMoreData();

            }
        });
        // Created before startRefresh so that the refresh callback, which calls refreshData and
        // uses this presenter, finds it set.
        iMyGoods=new IMyGoodsImpl(this);
        refreshLayout.startRefresh();
    }
    private void refreshData() {
        // Resetting to 1 makes setGoodsData replace the whole list rather than append.
        page=1;
        RequestBean requestBean=new RequestBean();
        requestBean.addParams("uid",getUID());
        requestBean.addParams("page",page);
        iMyGoods.getGoodsList(requestBean,false);
    }

    private void loadMoreData() {
        // Raised before the request so setGoodsData sees page > 1 and appends; if the call fails,
        // fail undoes it, e.g. page 3 failing drops back to 2 so the next load more asks for 3
        // again.
        page++;
        RequestBean requestBean=new RequestBean();
        requestBean.addParams("uid",getUID());
        requestBean.addParams("page",page);
        iMyGoods.getGoodsList(requestBean,false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_goods_edit;
    }

    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        }
    };

    @OnCheckedChanged(R.id.my_goods_edit_check_all_cb)
    public void checkAllClick(boolean isChecked) {
        // Hands the new check-all state to the adapter's changeData for the rows.
        mygoodseditadapter.changeData(isChecked);

    }

    @OnClick(R.id.btn_whole)
    public void onWholeClick() {
        // Empty when no row is checked, which takes the first branch.
        String ids = getIds();
        if (TextUtils.isEmpty(ids)) {
            ToastUtil.showToast(activity, "至少选择两个");
        } else {
            // At least two ids are required: "5" splits into one element and is refused, "5,9"
            // into two and goes on.
            if (ids.split(",").length < 2) {
                ToastUtil.showToast(activity, "至少选择两个");
            } else {
                Bundle bundle = new Bundle();
                // The key "ids" matches the extra that MyGoodsInfoAddActivity reads in its
                // initView.
                bundle.putString("ids",ids);
                ActivityUtils.startActivity(MyGoodsInfoAddActivity.class,bundle);
            }
        }
    }

    /**
     * Builds a comma-separated list of the ids of checked rows, in list order.
     */
    private String getIds() {
        StringBuilder stringBuilder = new StringBuilder("");
        List<MyPersonalGoodsBean.OnlineBean> mList = mygoodseditadapter.getData();
        for (MyPersonalGoodsBean.OnlineBean personalGoodsBean : mList) {
            if (personalGoodsBean.isChecked) {
                // Each id gets a leading comma, giving for example ",3,7"; replaceFirst below
                // drops the first comma to leave "3,7", and with nothing checked the result is "".
                stringBuilder.append("," + personalGoodsBean.getId());
            }
        }
        return stringBuilder.toString().replaceFirst(",", "");
    }
    @Override
    public void setPresenter(IMyGoodsModule.IMyGoodsListPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(this, msg);
        // Undoes the increment from loadMoreData so a failed page is requested again; page 1 is
        // never lowered.
        if (page>1){
            page--;
        }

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
        // Both finish calls are made because hideProgress does not know whether a refresh or a
        // load more was running.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void setGoodsData(ResponseData<MyPersonalGoodsBean> responseData) {
        // page > 1 means a load-more result, which is appended; page 1 replaces the list. A null
        // or empty online list shows the server message instead and leaves the current rows
        // unchanged.
        if (page>1){
            if (responseData.getData().getOnline() != null && responseData.getData().getOnline().size() > 0) {
                mygoodseditadapter.addData(responseData.getData().getOnline());
            } else {
                ToastUtil.showToast(this, responseData.getMsg());
            }
        }else {
            if (responseData.getData().getOnline() != null && responseData.getData().getOnline().size() > 0) {
                mygoodseditadapter.setNewData(responseData.getData().getOnline());
            } else {
                ToastUtil.showToast(this, responseData.getMsg());
            }

        }
    }
}
