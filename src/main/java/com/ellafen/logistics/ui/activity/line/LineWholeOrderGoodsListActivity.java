/*
 * Shows the paged list of goods that belong to one whole-vehicle order and opens a goods detail
 * screen when an entry is tapped. initView reads the order id, creates the presenter and wires the
 * list and refresh layout, then starts a refresh. Pull-down calls getData for page 1 and pull-up
 * calls getMore for the next page. The presenter answers through showProgress/hideProgress and
 * then setOrderDetailSucc or fail. The shared page counter is rolled back on failure or on an
 * empty result.
 */
package com.ellafen.logistics.ui.activity.line;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.WholeOrderGoodsListAdapter;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.WholeOrderDetailBean;
import com.ellafen.logistics.contract.WholeOrderDetailContract;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.WholeOrderDetailImpl;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

/**
 * 车主  整车订单列表 详情
 */

public class LineWholeOrderGoodsListActivity extends BaseActivity implements WholeOrderDetailContract.WholeOrderDetailView {
    @BindView(R.id.whole_order_goods_list_topbar)
    TopBar topbar ;
    @BindView(R.id.rv_list)
    RecyclerView rvList ;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout ;
    //适配器
    private WholeOrderGoodsListAdapter wholeordergoodslistadapter ;
    /**
     * Presenter created in initView with this activity as its view; it reports back through the
     * callbacks below.
     */
    WholeOrderDetailImpl wholeOrderDetail ;
    /**
     * Order id from the launching intent; it is 0 if the extra is absent and is sent unchanged
     * with every request.
     */
    int  id  ;
    /**
     * Page in flight. getData sets it to 1 and getMore raises it before sending. fail or an empty
     * result lowers it again, so the next load-more retries the same page.
     */
    int  page=1 ;  //页面
    @Override
    public void initView() {
        id=getIntent().getIntExtra("id",0) ;
        wholeOrderDetail=new WholeOrderDetailImpl(this) ;
        topbar.setTitle("货源详情");
        topbar.setRightTextGone();
        topbar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initSwipe(refreshLayout); //上下拉刷新控件
        //初始化适配器
        wholeordergoodslistadapter= new WholeOrderGoodsListAdapter(R.layout.adapter_item_whole_order_goods_lilst) ;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(wholeordergoodslistadapter);
        // Pull-down always restarts from page 1; pull-up asks for the page after the current one.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getData() ;
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                getMore() ;
            }
        });
        //条目的点击事件
        wholeordergoodslistadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are cast to WholeOrderDetailBean. The detail screen receives this item's
                // own id and order_sn, not the order id held by this activity.
                WholeOrderDetailBean  bean= (WholeOrderDetailBean) adapter.getItem(position);
                Bundle bundle=new Bundle();
                bundle.putInt("id",bean.getId()) ;
                bundle.putString("order_sn",bean.getOrder_sn());
                ActivityUtils.startActivity(MyGoodsDetailScatterByLineActivity.class,bundle);
            }
        });
        refreshLayout.startRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_whole_order_goods_list;
    }


    /**
     * Resets paging before building the request. A refresh after several load-mores therefore asks
     * for page 1 again, and its result replaces the list. The presenter gets true here and false
     * from getMore.
     */
    private void getData(){
        page=1 ;
        // 根据订单号id  获取该订单的商品
        RequestBean requestbean= new RequestBean() ;
        requestbean.addParams("id",id);
        requestbean.addParams("uid",getUID()) ;
        requestbean.addParams("page",page);
        wholeOrderDetail.getOrderDetail(requestbean,true);
    }
    @Override
    public void setPresenter(WholeOrderDetailContract.WholeOrderDetailPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(activity,msg);
        if (page>1){
            page-- ;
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
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void setOrderDetailSucc(ResponseData responseData) {
        List<WholeOrderDetailBean> datas = (List<WholeOrderDetailBean>) responseData.getData();
        if (datas.size() < 1) {
            ToastUtil.showToast(activity, responseData.getMsg());
            if (page>1){
                page-- ;
            }
        } else {
            if (page > 1) {
                wholeordergoodslistadapter.addData(datas);
            } else {
               wholeordergoodslistadapter.setNewData(datas);
            }
        }
    }

    /**
     * Increments before sending, so page already names the page in flight; the rollback in fail
     * and setOrderDetailSucc relies on this.
     */
    public void getMore(){
        page++;
        RequestBean requestbean= new RequestBean() ;
        requestbean.addParams("id",id);
        requestbean.addParams("uid",getUID()) ;
        requestbean.addParams("page",page);
        wholeOrderDetail.getOrderDetail(requestbean,false);
    }
}
