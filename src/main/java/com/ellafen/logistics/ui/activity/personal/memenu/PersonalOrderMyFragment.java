/*
 * Shows the second list for the same goods item, loaded with type 2, where each row can be called,
 * messaged, agreed to or rejected. After initView binds the views and builds both presenters,
 * lazyLoad sends the list request. setGoodsData then appends the rows and marks tab 0 of the host
 * when there are any. Agree and reject store the tapped index in clickPosition before calling the
 * base-class actions, and the order presenter's setOrderSucc and setOrderCancel remove the row at
 * that index when the response arrives.
 */
package com.ellafen.logistics.ui.activity.personal.memenu;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.PersonalGoodsDetailOrderMyAdapter;
import com.ellafen.logistics.bean.PersonalMyOrderBean;
import com.ellafen.logistics.contract.IMyGoodsModule;
import com.ellafen.logistics.contract.IPersonalMyOrderModule;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IMyGoodsDetailImpl;
import com.ellafen.logistics.presenter.IPersonalMyOrderImpl;
import com.ellafen.logistics.ui.activity.personal.BaseYuyueFragment;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.FullyLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class PersonalOrderMyFragment extends BaseYuyueFragment implements IMyGoodsModule.IMyGoodsDetailView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private PersonalGoodsDetailOrderMyAdapter personalGoodsDetailOrderMyAdapter;

    /**
     * List-request presenter, held through its interface. It reports back to this fragment through
     * setGoodsData, fail and the progress methods.
     */
    IMyGoodsModule.IMyGoodsDetailPresenter iMyGoodsDetailPresenter;
    /**
     * Index of the row last agreed to or rejected. Call and message taps leave it unchanged, so
     * the removal callbacks act on that row.
     */
    int clickPosition = 0;

    @Override
    protected void initView() {
        iMyGoodsDetailPresenter = new IMyGoodsDetailImpl(this);
        // Must run before rvList is used, since ButterKnife fills that field.
        ButterKnife.bind(this, getContentView());
        personalGoodsDetailOrderMyAdapter = new PersonalGoodsDetailOrderMyAdapter();
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mActivity,
                LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        // Separates rows with a 15 dp gap in the gray background colour.
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .color(UIUtils.getColor(R.color.gray_bg))
                .size(UIUtils.dip2px(mActivity, 15)).build());
        rvList.setAdapter(personalGoodsDetailOrderMyAdapter);

        personalGoodsDetailOrderMyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PersonalMyOrderBean personalMyOrderBean = (PersonalMyOrderBean) adapter.getItem(position);
                switch (view.getId()) {

                    case R.id.item_my_order_call_phone_iv:
                        // A null bean or missing user info skips the dialog, and the number is
                        // dialled only after the user confirms.
                        if (personalMyOrderBean != null && personalMyOrderBean.getUserInfo() != null)
                            showCallDialog(personalMyOrderBean.getUserInfo().getMobile(), new ComfirmDialog.DialogListener() {
                                @Override
                                public void comfirm() {
                                    callPhone("" + personalMyOrderBean.getUserInfo().getMobile());
                                }
                            });
                        break;
                    case R.id.iv_sms:

                        // Messaging needs uid and name from the authentication record, so any null
                        // in that chain makes the tap do nothing.
                        if (personalMyOrderBean != null
                                && personalMyOrderBean.getUserInfo() != null
                                && personalMyOrderBean.getUserInfo().getAuthentication() != null) {
                            sendMessage(personalMyOrderBean.getUserInfo().getAuthentication().getUidX()
                                    , personalMyOrderBean.getUserInfo().getAuthentication().getName()
                                    , "" + personalMyOrderBean.getUserInfo().getMobile());
                        }

                        break;
                    case R.id.tv_rejust_btn:
                        // Stored before the action runs so that the later setOrderSucc or
                        // setOrderCancel callback finds the same row.
                        clickPosition = position;
                        rejustItem(personalMyOrderBean);
                        break;

                    case R.id.tv_agree_btn:
                        clickPosition = position;
                        agressItem(personalMyOrderBean);
                        break;

                    default:
                        break;
                }
            }

        });
        // Second presenter, kept in the base-class field iPersonalMyOrder. In its view, only
        // success, cancel, fail and progress do work.
        iPersonalMyOrder = new IPersonalMyOrderImpl(new IPersonalMyOrderModule.IPersonalMyOrderView() {

            @Override
            public void setMyOrderData(ResponseData responseData) {

            }

            @Override
            public void setOrderMyData(ResponseData responseData) {

            }

            @Override
            public void setOrderSucc(ResponseData responseData) {
                // Example: agreeing on row 2 and then receiving success removes row 2, and the old
                // row 3 becomes row 2.
                personalGoodsDetailOrderMyAdapter.remove(clickPosition);
            }

            @Override
            public void setOrderCancel(ResponseData responseData) {
                // A cancel response also removes the row at the stored index, in the same way as
                // success.
                personalGoodsDetailOrderMyAdapter.remove(clickPosition);
            }

            @Override
            public void setOrderDelete(ResponseData responseData) {

            }

            @Override
            public void setMyOrderCancel(ResponseData responseData) {

            }

            @Override
            public void setAnMyOrder(ResponseData responseData) {

            }

            @Override
            public void setPresenter(IPersonalMyOrderModule.IPersonalMyOrderPresenter presenter) {

            }

            @Override
            public void fail(String msg) {
                ToastUtil.showToast(mActivity, msg);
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
        });
    }


    void getData() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("id", getArguments() == null ? "" : getArguments().getInt("id", 0));
        // Both keys carry the "id" argument, or 0 when it is missing. Both are sent as empty
        // strings if the fragment has no arguments.
        requestBean.addParams("goodsid", getArguments() == null ? "" : getArguments().getInt("id", 0));
        requestBean.addParams("uid", getUID());
        // Type 2 is the only request parameter that differs from PersonalMyOrderFragment, which
        // sends 1.
        requestBean.addParams("type", 2);
        iMyGoodsDetailPresenter.getGoodsData(requestBean, true);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_personal_myorder;
    }

    @Override
    protected void lazyLoad() {
        // Each call sends a new list request, and the rows it returns are appended in
        // setGoodsData.
        getData();
    }

    @Override
    public void setPresenter(IMyGoodsModule.IMyGoodsDetailPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        // Errors from the list request appear as a toast.
        ToastUtil.showToast(mActivity, msg);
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
    public void setOrder(ResponseData responseData) {

    }

    @Override
    public void setGoodsData(ResponseData responseData) {
        // The host type is checked before the cast. A non-empty result puts a dot on tab 0, and an
        // empty one leaves the tab unchanged.
        if (((List) responseData.getData()).size() > 0 && mActivity instanceof MyGoodsDetailActivity) {
            ((MyGoodsDetailActivity) mActivity).stlTitleTab.showDot(0);
        }
        // addData appends, so repeated loads add their rows after the existing ones.
        personalGoodsDetailOrderMyAdapter.addData((List) responseData.getData());
    }

    @Override
    public void setAgree(ResponseData responseData) {

    }


    @Override
    public void setCancel(ResponseData responseData) {

    }


    @Override
    public void setRejust(ResponseData responseData) {

    }
}
