/*
 * Shows a user's star rating and a paged list of rating entries for either the logged-in user or
 * another user whose id and name come in the intent extras. initView reads the extras, sets the
 * title, creates the MyStarImpl presenter and asks for page 1, then wires pull-to-refresh to
 * reload page 1 and load-more to fetch the next page. Results come back through the MyStarView
 * callbacks. The page field is shared state between the request methods and those callbacks, and
 * it is rolled back when a request fails or returns an empty page.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.MyStarAdapter;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.MyStarBean;
import com.ellafen.logistics.contract.MyStarContract;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.MyStarImpl;
import com.ellafen.logistics.utils.LogUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.TopBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 功能描述：我的星级
 */
public class MyStarActivity extends BaseActivity implements MyStarContract.MyStarView {
    @BindView(R.id.topBar_my_star)
    TopBar topBarMyStar;
    @BindView(R.id.rl_my_star)
    RecyclerView rlMyStar;
    @BindView(R.id.home_rating)
    SimpleRatingBar ratingBar;
    @BindView(R.id.fresh_my_star)
    TwinklingRefreshLayout freshMyStar;
    private MyStarImpl myStarImpl;
    private RequestBean requestBean;
    private int page = 1;
    private MyStarBean myStarData;
    private List<MyStarBean.ListBean> myStarAdjustBean;
    private int otherUid;
    private String name;
    private MyStarAdapter myStarAdapter;

    @Override
    public void initView() {
        topBarMyStar.setLeftButtonListener(R.mipmap.image_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With no extras, getExtras() returns null and getInt throws; the catch leaves otherUid at
        // 0 and name at null, so the screen falls back to the user's own rating.
        try {
            Bundle bundle = getIntent().getExtras();
            otherUid = bundle.getInt("otherUid");
            name = bundle.getString("name");
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

        // isEmpty is true for both null and "", so either case gets the default title.
        if (TextUtils.isEmpty(name)) {
            topBarMyStar.setTitle("我的星级");
        } else {
            topBarMyStar.setTitle(name + "的星级");
        }

        // The presenter must exist before GetFirstPageData, which calls it.
        myStarImpl = new MyStarImpl(this);
        GetFirstPageData();
        initSwipe(freshMyStar);

        freshMyStar.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                GetFirstPageData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                GetPageData();
            }
        });
        initAdapter();
    }


    /**
     * Resets paging to 1 so the response replaces the list instead of appending to it.
     */
    public void GetFirstPageData() {
        page = 1;
        requestBean = new RequestBean();
        requestBean.addParams("page", page);
        // getInt returns 0 for a missing key, so 0 means no other user was passed and the
        // logged-in user's id is sent.
        if (otherUid == 0) {
            requestBean.addParams("uid", getUID());
        } else {
            requestBean.addParams("uid", otherUid);
        }
        myStarImpl.getMyStar(requestBean);
    }

    public void GetPageData() {
        // The counter is advanced before the request; fail() and an empty response step it back,
        // e.g. a failed request for page 3 leaves page at 2.
        page++;
        requestBean = new RequestBean();
        requestBean.addParams("page", page);
        if (otherUid == 0) {
            requestBean.addParams("uid", getUID());
        } else {
            requestBean.addParams("uid", otherUid);
        }
        myStarImpl.getMyStar(requestBean);
    }

    private void initAdapter() {
        myStarAdapter = new MyStarAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rlMyStar.setLayoutManager(linearLayoutManager);
        rlMyStar.setAdapter(myStarAdapter);

        rlMyStar.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity).size(1).color(UIUtils.getColor(R.color.line_color)).build());


        myStarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_star;
    }


    @Override
    public void setPresenter(MyStarContract.MyStarPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        closeProgressDialog();
        ToastUtil.showToast(activity, msg);
        // Only pages after the first are rolled back, so a failed first load keeps page at 1.
        if (page > 1) {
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

    /**
     * Both refresh and load-more animations are stopped, since either gesture may have started the
     * request.
     */
    @Override
    public void hideProgress() {
        closeProgressDialog();
        freshMyStar.finishLoadmore();
        freshMyStar.finishRefreshing();
    }

    @Override
    public void getMyStarSucc(ResponseData responseData) {
        if (null != responseData && null != responseData.getData()) {
            myStarData = (MyStarBean) responseData.getData();
            // The overall rating is overwritten on every successful response, including load-more
            // pages.
            ratingBar.setRating(myStarData.getStar());

            if (myStarData.getList() != null && myStarData.getList().size() > 0) {
                // page > 1 marks a load-more response, which is appended; page 1 replaces the
                // adapter's data.
                if (page > 1) {
                    myStarAdapter.addData(myStarData.getList());
                    freshMyStar.onFinishLoadMore();
                } else {
                    myStarAdapter.setNewData(myStarData.getList());
                    freshMyStar.onFinishRefresh();
                }
            } else {
                // An empty page undoes the increment, so the next load-more asks for the same page
                // again, e.g. an empty page 4 sets page to 3 and the next pull requests 4.
                page--;
            }
        }

    }
}
