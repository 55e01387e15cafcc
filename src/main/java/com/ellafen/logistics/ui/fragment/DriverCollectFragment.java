/*
 * Shows one of three lists of the user's collected items (goods, lines or companies), chosen by
 * the "uiType" argument, and lets the user page through it and cancel selected items. initView
 * creates the adapter for that type only and wires pull-to-refresh and load-more to request
 * methods that send paged requests through IPersonalCollectImpl. The presenter answers through the
 * view callbacks: setDataGoods, setDataLine or setDataCompany on success, and fail or loadfail on
 * errors. Those callbacks share the page counter with the request methods, so a failed or empty
 * load-more undoes its increment. Edit mode reveals the bottom bar and per-item checkboxes, and
 * the cancel flow is handed to a CancelAllListener.
 */
package com.ellafen.logistics.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.DriverCollectCompanyAdapter;
import com.ellafen.logistics.adapter.DriverCollectGoodsAdapter;
import com.ellafen.logistics.adapter.DriverCollectLineAdapter;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.GoodsListBean;
import com.ellafen.logistics.bean.LineListBean;
import com.ellafen.logistics.bean.PersonalCompanyCollectBean;
import com.ellafen.logistics.bean.PersonalGoodsCollectBean;
import com.ellafen.logistics.bean.PersonalLineCollectBean;
import com.ellafen.logistics.contract.IPersonalModule;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IPersonalCollectImpl;
import com.ellafen.logistics.ui.activity.goods.GoodsDetailActivity;
import com.ellafen.logistics.ui.activity.line.LineDetailActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the MyCollectView for the presenter; every branch keys off uiType, so only the adapter
 * for the active type is ever non-null.
 */
public class DriverCollectFragment extends BaseFragment implements IPersonalModule.MyCollectView {

    /**
     * Set in onCreateView and released in onDestroyView, so views bound by ButterKnife are only
     * valid between those two calls.
     */
    Unbinder unbinder;
    /**
     * Defaults to the goods list when no "uiType" argument is supplied; it is read once in
     * initView and must hold one of the UITYPE constants for any list to be set up.
     */
    int uiType = UITYPE.GOODS;
    public DriverCollectGoodsAdapter goodsAdapter;
    public DriverCollectLineAdapter lineAdapter;
    public DriverCollectCompanyAdapter companyAdapter;
    private List<PersonalGoodsCollectBean> goodsBeanList=new ArrayList<>();
    private List<PersonalLineCollectBean> lineBeanList=new ArrayList<>();
    private List<PersonalCompanyCollectBean> companyBeanList=new ArrayList<>();
    @BindView(R.id.btn_whole)
    Button btnWhole;
    @BindView(R.id.my_goods_edit_check_all_cb)
    CheckBox myGoodsEditCheckAllCb;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Holds the last non-empty goods page received, and setDataGoods reuses it when a later first
     * page comes back empty.
     */
    List<PersonalGoodsCollectBean> data;
    /**
     * 1-based page of the last requested page; first-page requests reset it to 1, load-more
     * requests increment it before sending, and failures step it back.
     */
    private int page = 1;
    /**
     * While true, refresh and load-more gestures only stop their indicators and send no request.
     */
    private boolean isEdit = false;



    /**
     * Receives the confirmed "cancel all" tap and the success of a cancel request; either may be
     * null, and both call sites check for that.
     */
    private CancelAllListener cancelAllListener;
    public void setCancelAllListener(CancelAllListener cancelAllListener) {
        this.cancelAllListener = cancelAllListener;
    }

    /**
     * Bound to the bottom bar's button; it only confirms, and what gets cancelled is left to the
     * listener's onCancelAll.
     */
    @OnClick(R.id.btn_whole)
    public void cancelCollect() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("");
        // The message asks the user to confirm cancelling the collection; the negative button has
        // no listener, so it just dismisses the dialog.
        builder.setMessage("确认取消收藏?");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (cancelAllListener!=null){
                    cancelAllListener.onCancelAll();
                }
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * Builds a comma-separated list of the collection ids of every checked item in the active
     * adapter. For checked items with ids 5 and 9 the builder holds ",5,9", and dropping the first
     * comma gives "5,9"; with nothing checked the result is an empty string.
     */
    public String getIds(){
        StringBuilder ids=new StringBuilder("");
        // The final else covers LINE, so any other uiType also reads from lineAdapter.
        if (uiType==UITYPE.GOODS){
            List<PersonalGoodsCollectBean> mListGoods=goodsAdapter.getData();
            for (PersonalGoodsCollectBean goodsBean:mListGoods){
                if (goodsBean.isCheck()){
                    ids.append(","+goodsBean.getCellctionid());
                }
            }
            // replaceFirst takes a regex, but a single comma matches itself literally, so only the
            // leading separator is removed.
            return ids.toString().replaceFirst(",","");
        }else if (uiType==UITYPE.COMPANY){
            List<PersonalCompanyCollectBean> mListCompany=companyAdapter.getData();
            for (PersonalCompanyCollectBean goodsBean:mListCompany){
                if (goodsBean.isCheck()){
                    ids.append(","+goodsBean.getCellctionid());
                }
            }
            return ids.toString().replaceFirst(",","");
        }else {
            List<PersonalLineCollectBean> mListLine=lineAdapter.getData();
            for (PersonalLineCollectBean lineBean:mListLine){
                if (lineBean.isCheck()){
                    ids.append(","+lineBean.getCellctionid());
                }
            }
            return ids.toString().replaceFirst(",","");
        }

    }
    /**
     * Sends the ids from getIds together with the user id; the reply arrives in
     * cancelCollect(ResponseData).
     */
    public void requestCancelData(String ids){
        RequestBean requestBean=new RequestBean();
        requestBean.addParams("id",ids);
        requestBean.addParams("uid",getUID());
        // The true flag differs from the false passed by every list request in this class.
        iPersonalCollect.requestCancelCollect(requestBean,true);
    }



    /**
     * The presenter is created directly in initView, so the injected one is ignored.
     */
    @Override
    public void setPresenter(IPersonalModule.MyCollectPresenter presenter) {

    }

    /**
     * Shows the message and closes the dialog. If a load-more had raised page (for example to 3),
     * it goes back to 2, so the next load-more asks for page 3 again; page 1 is never lowered.
     */
    @Override
    public void fail(String msg) {
        ToastUtil.showToast(getActivity(),msg);
        closeProgressDialog();
        if (page>1){
            page--;
        }
    }

    /**
     * Expects an error kind from BaseView as the first vararg. ERROR only rolls back the page,
     * while NETERROR and NODATA clear the active list and show an empty view.
     */
    @Override
    public void loadfail(int... type) {
        if (type!=null&&type.length>0&&type[0]==BaseView.ERROR){
            if (page>1){
                page--;
            }
        }
        // This block reads type.length without the null check made just above.
        if (type.length>0) {
            if (type[0] == BaseView.NETERROR) {
                // Inflated with a null parent, so the layout's own root layout parameters are not
                // applied when inflating.
                View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                ((ImageView) emptyview.findViewById(R.id.empty_view_iv)).setImageResource(R.mipmap.img_neterror);
                ((TextView) emptyview.findViewById(R.id.empty_view_tv)).setText("断网了~T.T~ 请检查网络");
                // Clearing the data first leaves the adapter with no rows, so the empty view set
                // next is the one shown.
                if (uiType==UITYPE.LINE){
                    lineAdapter.setNewData(null);
                    lineAdapter.setEmptyView(emptyview);
                }else if (uiType==UITYPE.GOODS){
                    goodsAdapter.setNewData(null);
                    goodsAdapter.setEmptyView(emptyview);
                }else if (uiType==UITYPE.COMPANY){
                    companyAdapter.setNewData(null);
                    companyAdapter.setEmptyView(emptyview);
                }
                // Tapping the empty view starts a refresh, which goes through onRefresh and
                // reloads page 1 of the current type.
                empty_view_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshLayout.startRefresh();
                    }
                });
            }
            // Same as the network case, but with the no-data image and text; setData* calls this
            // when the first page comes back empty.
            if (type[0] == BaseView.NODATA) {
                View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                ((ImageView) emptyview.findViewById(R.id.empty_view_iv)).setImageResource(R.mipmap.img_no_data);
                ((TextView) emptyview.findViewById(R.id.empty_view_tv)).setText("~T.T~ 没有数据");
                if (uiType==UITYPE.LINE){
                    lineAdapter.setNewData(null);
                    lineAdapter.setEmptyView(emptyview);
                }else if (uiType==UITYPE.GOODS){
                    goodsAdapter.setNewData(null);
                    goodsAdapter.setEmptyView(emptyview);
                }else if (uiType==UITYPE.COMPANY){
                    companyAdapter.setNewData(null);
                    companyAdapter.setEmptyView(emptyview);
                }
                empty_view_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshLayout.startRefresh();
                    }
                });
            }
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    /**
     * Closes the dialog and ends both refresh and load-more, so it can be called whichever gesture
     * started the request.
     */
    @Override
    public void hideProgress() {
        closeProgressDialog();
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefreshing();
    }

    /**
     * Page 1 replaces the line list and later pages append to it. An empty later page only undoes
     * the page increment, so the rows already shown stay, while an empty first page clears the
     * list and shows the no-data view.
     */
    @Override
    public void setDataLine(ResponseData responseData) {
        // A null response or null data changes nothing, not even page.
        if (responseData!=null) {
            if (responseData.getData() != null) {
                List<PersonalLineCollectBean> data = (List<PersonalLineCollectBean>) responseData.getData();
                if (data.size() > 0) {
                    if (page > 1) {
                        lineAdapter.addData(data);
                    } else {
                        lineAdapter.setNewData(data);
                    }
                } else {
                    if (page > 1){
                        page--;
                    }else {
                        lineAdapter.setNewData(data);
                        loadfail(BaseView.NODATA);
                    }
                }
            }
        }
    }
    @Override
    public void setDataCar(ResponseData responseData) {

    }

    /**
     * Same paging rules as setDataLine, applied to the company adapter.
     */
    @Override
    public void setDataCompany(ResponseData responseData) {
        if (responseData!=null) {
            if (responseData.getData() != null) {
                List<PersonalCompanyCollectBean> data = (List<PersonalCompanyCollectBean>) responseData.getData();
                if (data.size() > 0) {
                    if (page > 1) {
                        companyAdapter.addData(data);
                    } else {
                        companyAdapter.setNewData(data);
                    }
                } else {
                    if (page > 1){
                        page--;
                    }else {
                        companyAdapter.setNewData(data);
                        loadfail(BaseView.NODATA);
                    }
                }
            }
        }
    }

    /**
     * Same paging rules for goods, except that null data is handled like an empty list instead of
     * being ignored.
     */
    @Override
    public void setDataGoods(ResponseData responseData) {
        if (responseData!=null) {
            // The cast list is checked for size before being stored in the data field, so that
            // field only ever receives a non-empty page.
            if (responseData.getData() != null&&((List<PersonalGoodsCollectBean>) responseData.getData()).size()>0) {
                data = (List<PersonalGoodsCollectBean>) responseData.getData();
                    if (page > 1) {
                        goodsAdapter.addData(data);
                    } else {
                        goodsAdapter.setNewData(data);
                    }
            } else {
                if (page > 1){
                    page--;
                }else {
                    // Here data still holds whatever earlier page was stored, or null if none
                    // arrived yet, since the current response was not assigned.
                    goodsAdapter.setNewData(data);
                    loadfail(BaseView.NODATA);
                }
            }
        }

    }
    /**
     * Reply to requestCancelData: shows the success toast on BaseActivity.activity and lets the
     * listener update its UI.
     */
    @Override
    public void cancelCollect(ResponseData responseData) {
        ToastUtil.showToast(BaseActivity.activity,"取消收藏成功");
        if (cancelAllListener!=null){
            cancelAllListener.onCancelSuccUi();
        }
    }


    private IPersonalCollectImpl iPersonalCollect;

    /**
     * Called by BaseFragment; it creates the presenter, so any request method or callback that
     * uses iPersonalCollect depends on it having run.
     */
    @Override
    protected void initView() {
        iPersonalCollect = new IPersonalCollectImpl(this);
        // Edit mode starts off, so the bottom bar with the check-all box and cancel button is
        // hidden.
        llBottom.setVisibility(View.GONE);
        if (getArguments() != null) {
            uiType = getArguments().getInt("uiType", UITYPE.GOODS);
        }

        // Each branch sets up the same vertical list with 1-pixel dividers and differs only in
        // adapter; only goods and lines open a detail screen on tap.
        if (uiType == UITYPE.GOODS) {
            goodsAdapter =new DriverCollectGoodsAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            rvList.setLayoutManager(linearLayoutManager);
            rvList.setAdapter(goodsAdapter);
            rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).size(1).color(UIUtils.getColor(R.color.line_color)).build());
            goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the id of the tapped row and passes it under "id" to the goods detail
                    // screen.
                    int id = ((GoodsListBean) adapter.getItem(position)).getId();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    ActivityUtils.startActivity(GoodsDetailActivity.class, bundle);
                }
            });
        } else if (uiType == UITYPE.LINE) {
            lineAdapter = new DriverCollectLineAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            rvList.setLayoutManager(linearLayoutManager);
            rvList.setAdapter(lineAdapter);
            rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).size(1).color(UIUtils.getColor(R.color.line_color)).build());
            lineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    int id = ((LineListBean) adapter.getItem(position)).getId();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    ActivityUtils.startActivity(LineDetailActivity.class, bundle);
                }
            });
        } else if (uiType == UITYPE.COMPANY) {
            companyAdapter=new DriverCollectCompanyAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            rvList.setLayoutManager(linearLayoutManager);
            rvList.setAdapter(companyAdapter);
            rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).size(1).color(UIUtils.getColor(R.color.line_color)).build());
        }
        // initSwipe is applied before the listener is set, so the listener below handles every
        // refresh and load-more gesture.
        initSwipe(refreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // In edit mode the gesture is ended at once, so the list and its checked state are
                // not replaced mid-selection.
                if (isEdit) {
                    hideProgress();
                } else if (uiType == UITYPE.LINE) {
                    getDataLine();
                } else if (uiType == UITYPE.COMPANY) {
                    getDataCompany();
                }else if (uiType == UITYPE.GOODS) {
                    getDataGoods();
                }
            }

            // Load-more raises page and requests the next page of the current type.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (isEdit) {
                    hideProgress();
                } else if (uiType == UITYPE.LINE) {
                    getMoreLine();
                } else if (uiType == UITYPE.COMPANY) {
                    getMoreCompany();
                }else if (uiType == UITYPE.GOODS) {
                    getMoreGoods();
                }
            }
        });

        // Setting the check-all box marks or unmarks every loaded item of the active type, then
        // redraws the list so the checkboxes follow.
        myGoodsEditCheckAllCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (uiType == UITYPE.GOODS) {
                    for (PersonalGoodsCollectBean goodsBean: goodsAdapter.getData()) {
                        goodsBean.setCheck(isChecked);
                    }
                    goodsAdapter.notifyDataSetChanged();
                } else if (uiType == UITYPE.LINE) {
                    for (PersonalLineCollectBean lineBean:lineAdapter.getData()){
                        lineBean.setCheck(isChecked);
                    }
                    lineAdapter.notifyDataSetChanged();
                } else if (uiType == UITYPE.COMPANY) {
                    for (PersonalCompanyCollectBean companyBean:companyAdapter.getData()){
                        companyBean.setCheck(isChecked);
                    }
                    companyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Each first-page request resets page to 1 and sends the user id, a fixed type value for this
     * list and the page; the matching load-more request sends the same type value.
     */
    private void getDataCompany() {
        page = 1;
        RequestBean requestBean=new RequestBean();
        requestBean.addParams("uid",getUID());
        requestBean.addParams("type",4);
        requestBean.addParams("page",page);
        iPersonalCollect.getDataCompany(requestBean,false);
    }
    private void getDataLine() {
        page = 1;
        RequestBean requestBean=new RequestBean();
        requestBean.addParams("uid",getUID());
        requestBean.addParams("type",3);
        requestBean.addParams("page",page);
        iPersonalCollect.getData(requestBean,false);
    }
    private void getDataGoods() {
        page = 1;
        RequestBean requestBean=new RequestBean();
        requestBean.addParams("uid",getUID());
        requestBean.addParams("type",1);
        requestBean.addParams("page",page);
        iPersonalCollect.getDataGoods(requestBean,false);
    }
    /**
     * The increment happens before the request; fail, loadfail and an empty reply undo it.
     */
    private void getMoreLine() {
        page++;
        RequestBean requestBean=new RequestBean();
        requestBean.addParams("uid",getUID());
        requestBean.addParams("type",3);
        requestBean.addParams("page",page);
        iPersonalCollect.getData(requestBean,false);
    }
    private void getMoreGoods() {
        page++;
        RequestBean requestBean=new RequestBean();
        requestBean.addParams("uid",getUID());
        requestBean.addParams("type",1);
        requestBean.addParams("page",page);
        iPersonalCollect.getDataGoods(requestBean,false);
    }
    private void getMoreCompany() {
        page++;
        RequestBean requestBean=new RequestBean();
        requestBean.addParams("uid",getUID());
        requestBean.addParams("type",4);
        requestBean.addParams("page",page);
        iPersonalCollect.getDataCompany(requestBean,false);
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_personal_mycollect;
    }

    /**
     * Invoked by BaseFragment when the fragment should load its data; startRefresh runs onRefresh,
     * which sends the first-page request.
     */
    @Override
    protected void lazyLoad() {
        refreshLayout.startRefresh();
        // Closes any dialog and indicator right after the request starts; the reply still reaches
        // the setData callbacks.
        hideProgress();
    }

    /**
     * Binds ButterKnife to the view created by BaseFragment, so the bound fields are set only
     * after this returns.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Unsubscribing the presenter stops pending replies from reaching this fragment after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (iPersonalCollect != null) {
            iPersonalCollect.unsubscribe();
        }
    }

    /**
     * Releases the ButterKnife bindings; refreshLayout and the other bound views must not be used
     * after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Shows or hides the bottom bar and sets each loaded item's show flag, which the adapter uses
     * to draw its checkbox. It leaves the isEdit field unchanged because the parameter shadows it.
     */
    public void setEditStatus(boolean isEdit) {
        if (isEdit) {
            llBottom.setVisibility(View.VISIBLE);
            if (uiType == UITYPE.GOODS) {
                for (PersonalGoodsCollectBean goodsBean :goodsAdapter.getData()){
                    goodsBean.setShow(true);
                }
                goodsAdapter.notifyDataSetChanged();
            } else if (uiType == UITYPE.LINE) {
                for (PersonalLineCollectBean lineBean:lineAdapter.getData()){
                    lineBean.setShow(true);
                }
                lineAdapter.notifyDataSetChanged();
            } else if (uiType == UITYPE.COMPANY) {
                for (PersonalCompanyCollectBean companyBean:companyAdapter.getData()){
                    companyBean.setShow(true);
                }
                companyAdapter.notifyDataSetChanged();
            }
        } else {
            // Leaving edit mode hides the checkboxes but leaves each item's check flag as it was.
            llBottom.setVisibility(View.GONE);
            if (uiType == UITYPE.GOODS) {
                for (PersonalGoodsCollectBean goodsBean :goodsAdapter.getData()){
                    goodsBean.setShow(false);
                }
                goodsAdapter.notifyDataSetChanged();
            } else if (uiType == UITYPE.LINE) {
                for (PersonalLineCollectBean lineBean:lineAdapter.getData()){
                    lineBean.setShow(false);
                }
                lineAdapter.notifyDataSetChanged();
            } else if (uiType == UITYPE.COMPANY) {
                for (PersonalCompanyCollectBean companyBean:companyAdapter.getData()){
                    companyBean.setShow(false);
                }
                companyAdapter.notifyDataSetChanged();
            }
        }
    }





    /**
     * Values for the "uiType" argument; they select the adapter and request type and are not the
     * type values sent in requests.
     */
    public interface UITYPE {
        int GOODS = 1;
        int LINE = 2;
        int COMPANY = 3;
    }
    /**
     * Implemented by the host to run the cancel after confirmation (onCancelAll) and to refresh
     * its UI after a successful cancel reply (onCancelSuccUi).
     */
    public interface CancelAllListener{
        void onCancelAll();
        void onCancelSuccUi();
    }

}
