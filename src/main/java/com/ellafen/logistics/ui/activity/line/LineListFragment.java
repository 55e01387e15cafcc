/*
 * Shows lines in a vertical RecyclerView inside a pull-to-refresh layout, with a header row above
 * the items. The fragment fetches nothing itself: refresh and load-more gestures go to an
 * UpdateDataListener set by the owner, which then calls setNewData to replace the list or
 * updateData to append to it. Tapping an item opens LineDetailActivity with that line's id under
 * the key "id".
 */
package com.ellafen.logistics.ui.activity.line;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.LineListAdapter;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.LineListBean;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class LineListFragment extends BaseFragment {
    @BindView(R.id.line_list_ry)
    RecyclerView companyRy;
    @BindView(R.id.line_list_refreshlayout)
    TwinklingRefreshLayout refreshLayout;

    /**
     * Created in initView; getLineListAdapter returns null if called before that.
     */
    private LineListAdapter lineListAdapter;
    private UpdateDataListener listener;
    /**
     * initView casts the host to LineListActivity, so hosting this fragment in any other activity
     * throws ClassCastException.
     */
    private LineListActivity activity;

    public LineListAdapter getLineListAdapter() {
        return lineListAdapter;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        activity = (LineListActivity) getActivity();
        lineListAdapter = new LineListAdapter(R.layout.adapter_line_list_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        companyRy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .size(1)
                .color(UIUtils.getColor(R.color.gray_line))
                .build());
        companyRy.setLayoutManager(linearLayoutManager);

        // Inflated with no parent, so layout_ attributes on the header's root element are not
        // applied.
        View headView = LayoutInflater.from(activity).inflate(R.layout.recommend_head_layout,
                null);
        lineListAdapter.addHeaderView(headView);
        companyRy.setAdapter(lineListAdapter);
        initSwipe(refreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // With no listener set, a pull or load-more gesture does nothing further here.
                if (listener != null) {
                    listener.refresh(refreshLayout);
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (listener != null) {
                    listener.more(refreshLayout);
                }
            }
        });
        lineListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each item is cast to LineListBean, and its int id is the only value passed to
                // the detail screen.
                LineListBean bean = (LineListBean) adapter.getItem(position);
                int lineId=bean.getId();
                Bundle bundle=new Bundle();
                bundle.putInt("id",lineId);
                ActivityUtils.startActivity(LineDetailActivity.class,bundle);
            }
        });
    }

    /**
     * Appends after the current items, as used for load-more.
     */
    public void updateData(List<LineListBean> lineListBeen) {
        lineListAdapter.addData(lineListBeen);
    }

    /**
     * Replaces all items, as used for a refresh.
     */
    public void setNewData(List<LineListBean> data) {
        lineListAdapter.setNewData(data);
    }

    @Override
    protected int setContentView() {
        return R.layout.line_list_fragment;
    }

    /**
     * Read on every gesture, so it may be set or swapped at any time after initView.
     */
    public void setListener(UpdateDataListener listener) {
        this.listener = listener;
    }

    public interface UpdateDataListener {
        void refresh(TwinklingRefreshLayout refreshLayout);

        void more(TwinklingRefreshLayout refreshLayout);
    }
}
