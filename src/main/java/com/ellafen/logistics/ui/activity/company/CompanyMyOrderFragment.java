/*
 * Sets up a fragment that holds a vertical list of order entries backed by
 * PersonalGoodsDetailMyOrderAdapter, with gray_bg dividers between the rows. The views are bound
 * inside initView, and lazyLoad does nothing.
 */
package com.ellafen.logistics.ui.activity.company;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.PersonalGoodsDetailMyOrderAdapter;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.PersonalDetailMyOrderBean;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.FullyLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CompanyMyOrderFragment extends BaseFragment {


    @BindView(R.id.fragmrnt_company_myorder_rv_list)
    RecyclerView rvList;
    private PersonalGoodsDetailMyOrderAdapter personalGoodsDetailMyOrderAdapter;

    @Override
    protected void initView() {
        // Because binding happens here and not in onCreateView, rvList stays null until initView
        // runs, and the returned Unbinder is discarded.
        ButterKnife.bind(this,getContentView());
        personalGoodsDetailMyOrderAdapter = new PersonalGoodsDetailMyOrderAdapter();
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false);
        rvList.setLayoutManager(linearLayoutManager);
        // dip2px is given the activity, so the 15-unit gap is converted for that activity's
        // screen. The divider color comes from the gray_bg resource.
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).color(UIUtils.getColor(R.color.gray_bg)).size(UIUtils.dip2px(mActivity, 15)).build());
        rvList.setAdapter(personalGoodsDetailMyOrderAdapter);
        PersonalDetailMyOrderBean personalDetailMyOrderBean1 = new PersonalDetailMyOrderBean();
        PersonalDetailMyOrderBean personalDetailMyOrderBean2 = new PersonalDetailMyOrderBean();
        PersonalDetailMyOrderBean personalDetailMyOrderBean3 = new PersonalDetailMyOrderBean();
        List<PersonalDetailMyOrderBean> mlist = new ArrayList<>();
        mlist.add(personalDetailMyOrderBean1);
        mlist.add(personalDetailMyOrderBean2);
        mlist.add(personalDetailMyOrderBean3);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_company_myorder;
    }

    @Override
    protected void lazyLoad() {

    }
}
