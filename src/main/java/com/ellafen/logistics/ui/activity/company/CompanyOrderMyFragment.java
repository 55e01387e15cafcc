/*
 * Shows the company's own orders as a list. initView binds views with ButterKnife and attaches a
 * PersonalGoodsDetailOrderMyAdapter to a vertical RecyclerView with 15dp gray dividers. It then
 * fills the list with three freshly constructed beans, so three rows appear built only from
 * default bean fields. lazyLoad does nothing.
 */
package com.ellafen.logistics.ui.activity.company;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.PersonalGoodsDetailOrderMyAdapter;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.PersonalDetailOrderMyBean;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.FullyLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：${司机改变性质后 我的订单 公司我的订单}
 */
public class CompanyOrderMyFragment extends BaseFragment {
    /**
     * Created in initView and kept so the rows can be added to it after it is set on rvList.
     */
    private PersonalGoodsDetailOrderMyAdapter personalGoodsDetailOrderMyAdapter;
    @BindView(R.id.fragmrnt_company_myorder_rv_list)
    RecyclerView rvList;

    @Override
    protected int setContentView() {
        return R.layout.fragment_company_myorder;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        // Fills rvList through CompanyOrderMyFragment_ViewBinding, so this must run before rvList
        // is used below.
        ButterKnife.bind(this, getContentView());
        personalGoodsDetailOrderMyAdapter = new PersonalGoodsDetailOrderMyAdapter();
        // Vertical and not reversed, so rows run top to bottom in list order.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        // dip2px turns 15dp into pixels for the divider height.
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).color(UIUtils.getColor(R.color.gray_bg)).size(UIUtils.dip2px(mActivity, 15)).build());
        rvList.setAdapter(personalGoodsDetailOrderMyAdapter);


        // The three beans are built with no values set, giving three placeholder rows.
        PersonalDetailOrderMyBean bean1 = new PersonalDetailOrderMyBean();
        PersonalDetailOrderMyBean bean2 = new PersonalDetailOrderMyBean();
        PersonalDetailOrderMyBean bean3 = new PersonalDetailOrderMyBean();
        final List<PersonalDetailOrderMyBean> mlist = new ArrayList<>();
        mlist.add(bean1);
        mlist.add(bean2);
        mlist.add(bean3);
        personalGoodsDetailOrderMyAdapter.addData(mlist);

    }

}
