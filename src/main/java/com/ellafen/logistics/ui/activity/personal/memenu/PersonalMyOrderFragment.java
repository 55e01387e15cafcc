/*
 * Shows a list of order entries for one goods item, loaded with type 1 through the goods-detail
 * presenter, and lets the user call or message the other party, delete an entry, or change its
 * booking state. initView must run first: it binds the views, sets up the adapter and builds both
 * presenters. lazyLoad then requests the list, and the rows arrive in setGoodsData. Each row
 * button records the tapped position in myclickPosition and passes the row to base-class actions.
 * The anonymous view's callbacks later update or remove the row at that stored position.
 */
package com.ellafen.logistics.ui.activity.personal.memenu;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.PersonalGoodsDetailMyOrderAdapter;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class PersonalMyOrderFragment extends BaseYuyueFragment implements IMyGoodsModule.IMyGoodsDetailView {

    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    private PersonalGoodsDetailMyOrderAdapter personalGoodsDetailMyOrderAdapter;

    /**
     * Presenter for the list request. It is given this fragment as its view, so its results come
     * back through setGoodsData, fail and the progress methods below.
     */
    IMyGoodsDetailImpl iMyGoodsDetail;
    int clickPosition = 0;
    /**
     * Position of the row whose button was tapped last. The delete and status callbacks of the
     * second presenter act on this index, so it must still point at that row when their responses
     * arrive.
     */
    int myclickPosition = 0;
    int myclickdelete = 0;
    int clickItem = 0;

    MyGoodsDetailActivity myGoodsDetailActivity;

    @Override
    protected void initView() {
        iMyGoodsDetail = new IMyGoodsDetailImpl(this);
        // Kept so setGoodsData can reach the host's tab strip.
        myGoodsDetailActivity = (MyGoodsDetailActivity) getActivity();
        // Binding has to happen before rvList is used below, since ButterKnife is what fills that
        // field.
        ButterKnife.bind(this, getContentView());
        personalGoodsDetailMyOrderAdapter = new PersonalGoodsDetailMyOrderAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity,
                LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        // Separates rows with a 15 dp gap in the gray background colour.
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .color(UIUtils.getColor(R.color.gray_bg))
                .size(UIUtils.dip2px(mActivity, 15)).build());
        rvList.setAdapter(personalGoodsDetailMyOrderAdapter);


        personalGoodsDetailMyOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bean. Its position is stored next, whichever child view was
                // tapped.
                PersonalMyOrderBean personalDetailMyOrderBean = (PersonalMyOrderBean) adapter.getItem(position);
                myclickPosition = position;
                switch (view.getId()) {

                    case R.id.item_my_order_call_phone_iv:
                        // The dialog appears only when the row has user info, and the number is
                        // dialled only after the user confirms.
                        if (personalDetailMyOrderBean.getUserInfo() != null)
                            showCallDialog(personalDetailMyOrderBean.getUserInfo().getMobile(), new ComfirmDialog.DialogListener() {
                                @Override
                                public void comfirm() {
                                    callPhone("" + personalDetailMyOrderBean.getUserInfo().getMobile());
                                }
                            });
                        break;

                    case R.id.iv_sms:

                        // Messaging needs the authentication record for its uid and name, so the
                        // tap does nothing when any link in that chain is null.
                        if (personalDetailMyOrderBean != null
                                && personalDetailMyOrderBean.getUserInfo() != null
                                && personalDetailMyOrderBean.getUserInfo().getAuthentication() != null) {
                            sendMessage(personalDetailMyOrderBean.getUserInfo().getAuthentication().getUidX()
                                    , personalDetailMyOrderBean.getUserInfo().getAuthentication().getName()
                                    , "" + personalDetailMyOrderBean.getUserInfo().getMobile());
                        }

                        break;

                    case R.id.tv_delete:
                        deleteItem(personalDetailMyOrderBean);
                        break;
                    case R.id.tv_cancelyuyue:
                        // The row's status picks the action: 3 goes to anyuyueItem, 0 goes to
                        // cancelItem, and any other status makes the button do nothing.
                        if (personalDetailMyOrderBean.getStatus() == 3) {
                            anyuyueItem(personalDetailMyOrderBean);//撤销预约
                        }
                        if (personalDetailMyOrderBean.getStatus() == 0) {
                            cancelItem(personalDetailMyOrderBean);//取消预约
                        }
                        break;

                    default:
                        break;
                }
            }

        });
        // Second presenter, stored in the base-class field iPersonalMyOrder. Only the delete, the
        // two status callbacks, fail and progress do work in its view.
        iPersonalMyOrder = new IPersonalMyOrderImpl(new IPersonalMyOrderModule.IPersonalMyOrderView() {

            @Override
            public void setMyOrderData(ResponseData responseData) {
            }

            @Override
            public void setOrderMyData(ResponseData responseData) {

            }

            @Override
            public void setOrderSucc(ResponseData responseData) {

            }

            @Override
            public void setOrderCancel(ResponseData responseData) {

            }

            @Override
            public void setOrderDelete(ResponseData responseData) {
                // Removing the row shifts every later row up by one position.
                personalGoodsDetailMyOrderAdapter.remove(myclickPosition);//删除订单
            }

            @Override
            public void setMyOrderCancel(ResponseData responseData) {
                // Marking the row 3 and redrawing it makes the next tap on tv_cancelyuyue go to
                // anyuyueItem.
                personalGoodsDetailMyOrderAdapter.getItem(myclickPosition).setStatus(3);//我的发货取消预约
                personalGoodsDetailMyOrderAdapter.notifyItemChanged(myclickPosition);

            }

            @Override
            public void setAnMyOrder(ResponseData responseData) {
                // Back to 0, so the next tap on the same button goes to cancelItem instead.
                personalGoodsDetailMyOrderAdapter.getItem(myclickPosition).setStatus(0);//我的发货取消预约 变成未接单
                personalGoodsDetailMyOrderAdapter.notifyItemChanged(myclickPosition);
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
        // Both id and goodsid carry the "id" argument, or 0 if that key is missing. With no
        // arguments at all, both are sent as empty strings. Example: arguments {id=42} give id=42
        // and goodsid=42.
        requestBean.addParams("id", getArguments() == null ? "" : getArguments().getInt("id", 0));
        requestBean.addParams("goodsid", getArguments() == null ? "" : getArguments().getInt("id", 0));
        requestBean.addParams("uid", getUID());
        // Type 1 is the only request parameter that differs from PersonalOrderMyFragment, which
        // sends 2.
        requestBean.addParams("type", 1);
        iMyGoodsDetail.getGoodsData(requestBean, true);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_personal_myorder;
    }

    @Override
    protected void lazyLoad() {
        // Each call sends a new list request, and setGoodsData appends the rows it returns.
        getData();
    }

    @Override
    public void setPresenter(IMyGoodsModule.IMyGoodsDetailPresenter presenter) {

    }

    /**
     * Errors from the list request produce no message here; only the second presenter's fail shows
     * a toast.
     */
    @Override
    public void fail(String msg) {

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
        // The payload is cast to a List. A non-empty result puts a dot on tab 1 of the host's tab
        // strip, and an empty one leaves the tab unchanged.
        if (((List) responseData.getData()).size() > 0 && getActivity() instanceof MyGoodsDetailActivity) {
            myGoodsDetailActivity.stlTitleTab.showDot(1);
        }
        // addData appends, so a second load adds its rows after the existing ones instead of
        // replacing them.
        personalGoodsDetailMyOrderAdapter.addData((List) responseData.getData());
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
