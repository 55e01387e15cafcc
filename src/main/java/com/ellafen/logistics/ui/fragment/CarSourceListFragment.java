/*
 * Shows a vertical list of CarSourceBean items in a RecyclerView inside a pull-to-refresh layout;
 * the data arrives from outside the fragment. initView builds the adapter, so setCarSourData,
 * netError and noData may only be called after it has run. setCarSourData swaps in a new list,
 * while netError and noData empty the list and show a placeholder. Pull-down and load-more
 * gestures call back into the host CarSourceListActivity for the first or the next page. Tapping
 * an item opens CarDetailActivity with that item's id.
 */
package com.ellafen.logistics.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.CarResourceAdapter;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.CarSourceBean;
import com.ellafen.logistics.ui.activity.driver.CarDetailActivity;
import com.ellafen.logistics.ui.activity.driver.CarSourceListActivity;
import com.ellafen.logistics.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class CarSourceListFragment extends BaseFragment {
    @BindView(R.id.rl_car_source)
    RecyclerView rlCarSource;
    @BindView(R.id.car_resource_refreshlayout)
    TwinklingRefreshLayout refreshLayout;

    private CarResourceAdapter adapter;
    private List<CarSourceBean> carSourceBean;


    @Override
    protected int setContentView() {
        return R.layout.fragment_car_resource;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        initAdapter();
    }

    /**
     * The host calls this with each page of data. adapter is null until initView runs, so an
     * earlier call throws NullPointerException. A non-empty list replaces any placeholder set by
     * netError or noData.
     */
    public void setCarSourData(List<CarSourceBean> bean) {
        this.carSourceBean = bean;
        adapter.setNewData(carSourceBean);
    }

    private void initAdapter() {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rlCarSource.setLayoutManager(manager);
        // Declares that the RecyclerView's own size does not depend on the adapter's contents,
        // which lets item changes skip a full relayout.
        rlCarSource.setHasFixedSize(true);
        // Draws a one-pixel divider in line_gray between rows.
        rlCarSource.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(UIUtils.getColor(R.color.line_gray))
                .size(1)
                .build());
        adapter = new CarResourceAdapter();
        rlCarSource.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped item from the adapter and passes only its id, under the key
                // "id". CarDetailActivity therefore receives nothing else about the item.
                CarSourceBean carBean= (CarSourceBean) adapter.getItem(position);
                int id=carBean.getId();
                Intent intent =new Intent(getActivity(), CarDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("id",id);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        initSwipe(refreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The cast requires the host to be CarSourceListActivity. Any other host throws
                // ClassCastException on the first pull.
                CarSourceListActivity parentActivtiy = (CarSourceListActivity) getActivity();
                parentActivtiy.GetFirstPageData();
                // The refresh indicator is closed as soon as GetFirstPageData returns.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more follows the same path, but asks the host for the next page through
                // GetPageData.
                CarSourceListActivity parentActivtiy = (CarSourceListActivity) getActivity();
                parentActivtiy.GetPageData();
                refreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * 网络错误占位图
     */
    public void netError() {
        // Inflates a fresh placeholder on every call with no parent, so it picks up no layout
        // params from a container.
        View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
        LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
        ImageView img = (ImageView) emptyview.findViewById(R.id.empty_view_iv);
        img.setImageResource(R.mipmap.img_neterror);
        TextView txt = (TextView) emptyview.findViewById(R.id.empty_view_tv);
        txt.setText("断网了~T.T~ 请检查网络");
        // Emptying the data makes the adapter show the placeholder that is set on the next line.
        adapter.setNewData(null);
        adapter.setEmptyView(emptyview);
        // Tapping the placeholder calls startRefresh, which runs the onRefresh listener above and
        // so asks the host for the first page again.
        empty_view_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.startRefresh();
            }
        });
    }
    /**
     * 没有数据占位图
     */
    public void noData() {
        // Uses the same layout and tap-to-refresh behaviour as netError. Only the image and the
        // text differ.
        View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
        LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
        ImageView img = (ImageView) emptyview.findViewById(R.id.empty_view_iv);
        img.setImageResource(R.mipmap.img_no_data);
        TextView txt = (TextView) emptyview.findViewById(R.id.empty_view_tv);
        txt.setText("~T.T~ 没有数据");
        adapter.setNewData(null);
        adapter.setEmptyView(emptyview);
        empty_view_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.startRefresh();
            }
        });
    }
}
