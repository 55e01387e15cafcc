/*
 * Shows one saved-items list, either car entries or line entries, chosen by the "uiType" fragment
 * argument, with pull-to-refresh, paging and a multi-select edit mode. initView builds the adapter
 * for that type and hooks the refresh layout. Its callbacks build a RequestBean and hand it to the
 * IPersonalCollectImpl presenter, which answers through the MyCollectView callbacks such as
 * setDataCar, setDataLine, loadfail, hideProgress and cancelCollect. One shared page counter is
 * reset by refresh, advanced by load-more and rolled back when a later page comes back empty or
 * fails. Bulk removal goes through the host's CancelAllListener, with getIds and requestCancelData
 * building the cancel request.
 */
package com.ellafen.logistics.ui.activity.personal.memenu;

import android.content.DialogInterface;
import android.os.Bundle;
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
import com.ellafen.logistics.adapter.PersonalCarResourceAdapter;
import com.ellafen.logistics.adapter.PersonalMyCollectLineListAdapter;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.CarSourceBean;
import com.ellafen.logistics.bean.LineListBean;
import com.ellafen.logistics.bean.PersonalCarCollectBean;
import com.ellafen.logistics.bean.PersonalLineCollectBean;
import com.ellafen.logistics.contract.IPersonalModule;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IPersonalCollectImpl;
import com.ellafen.logistics.ui.activity.driver.CarDetailActivity;
import com.ellafen.logistics.ui.activity.line.LineDetailActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class PersonalMyCollectFragment extends BaseFragment implements IPersonalModule.MyCollectView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;
    /**
     * Created in initView only when uiType is LINE, so it stays null in a car list; code that
     * reaches it first branches on uiType.
     */
    PersonalMyCollectLineListAdapter personalMyCollectLineListAdapter;
    @BindView(R.id.my_goods_edit_check_all_cb)
    CheckBox myGoodsEditCheckAllCb;
    @BindView(R.id.btn_whole)
    Button btnWhole;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    Unbinder unbinder;
    /**
     * True while the host has switched the list into selection mode; refresh and load-more are
     * suppressed while it is set.
     */
    private boolean isEdit = false;

    /**
     * Two distinct tags telling which list this fragment shows; initView reads one from the
     * "uiType" argument and falls back to CAR.
     */
    public interface UIType {
        int CAR = 18;
        int LINE = 19;
    }

    int uiType = UIType.CAR;
    /**
     * 1-based page of the last request; getDataCar and getDataLine reset it to 1 and getMoreCar
     * and getMoreLine raise it before sending.
     */
    int page = 1;

    /**
     * Set by the host; without it, confirming the dialog and a successful cancel only show their
     * dialog or toast and notify nobody.
     */
    private CancelAllListener cancelAllListener;

    public void setCancelAllListener(CancelAllListener cancelAllListener) {
        this.cancelAllListener = cancelAllListener;
    }

    /**
     * Asks for confirmation before a bulk un-collect. Only the positive button calls onCancelAll;
     * the negative button passes a null listener, so it just dismisses the dialog.
     */
    @OnClick(R.id.btn_whole)
    public void clickCollect() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("");
        builder.setMessage("确认取消收藏?");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (cancelAllListener != null) {
                    cancelAllListener.onCancelAll();
                }
            }
        });
        builder.setNegativeButton("取消", null).create().show();
    }

    /**
     * Host-side hooks. onCancelAll fires when the user confirms the dialog, and onCancelSuccUi
     * fires after the presenter reports that a cancel succeeded.
     */
    public interface CancelAllListener {
        void onCancelSuccUi();

        void onCancelAll();
    }

    /**
     * Joins the cellctionid of every checked row in the current list into one comma-separated
     * string, reading from the adapter that matches uiType.
     */
    public String getIds() {
        String ids;
        StringBuilder idBuilder = new StringBuilder("");
        if (uiType == UIType.CAR) {
            List<PersonalCarCollectBean> mListCar = carResourceAdapter.getData();
            for (PersonalCarCollectBean carSourceBean : mListCar) {
                if (carSourceBean.isCheck()) {
                    idBuilder.append("," + carSourceBean.getCellctionid());
                }
            }
            // Each id is appended with a leading comma, so only the first comma is dropped. For
            // example, checked ids 5 and 9 build ",5,9", which becomes "5,9". With nothing checked
            // the result is empty.
            ids = idBuilder.toString().replaceFirst(",", "");
        } else {
            List<PersonalLineCollectBean> mListLine = personalMyCollectLineListAdapter.getData();
            for (PersonalLineCollectBean lineListBean : mListLine) {
                if (lineListBean.isCheck()) {
                    idBuilder.append("," + lineListBean.getCellctionid());
                }
            }
            ids = idBuilder.toString().replaceFirst(",", "");
        }
        return ids;
    }

    /**
     * Sends the given ids together with the user id as one cancel request; the presenter reports
     * back through cancelCollect, fail or loadfail.
     */
    public void requestCancelData(String ids) {
        RequestBean bean = new RequestBean();
        bean.addParams("id", ids);
        bean.addParams("uid", getUID());
        iPersonalCollect.requestCancelCollect(bean, true);
    }

    /**
     * Created in initView only when uiType is CAR; null otherwise.
     */
    PersonalCarResourceAdapter carResourceAdapter;
    /**
     * Built in initView with this fragment as its view, so it must exist before any refresh fires;
     * onDestroy unsubscribes it.
     */
    IPersonalCollectImpl iPersonalCollect;

    @Override
    public void setPresenter(IPersonalModule.MyCollectPresenter presenter) {

    }

    @Override
    public void fail(String errormsg) {
        ToastUtil.showToast(mActivity, errormsg);
    }

    @Override
    public void loadfail(int... type) {
        // roll back the page counter when loading the next page failed
        if (type != null && type.length > 0 && type[0] == BaseView.ERROR && page > 1) {
            page--;
        }
        // Called with no code, this does nothing beyond the rollback check.
        if (type.length > 0) {
            // network error
            if (type[0] == BaseView.NETERROR) {
                // Inflated with a null parent because the adapter attaches it as its empty view.
                View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                ImageView empty_view_iv = (ImageView) emptyview.findViewById(R.id.empty_view_iv);
                empty_view_iv.setImageResource(R.mipmap.img_neterror);
                TextView empty_view_tv = (TextView) emptyview.findViewById(R.id.empty_view_tv);
                empty_view_tv.setText("断网了~T.T~ 请检查网络");

                // Clearing the data first lets the adapter show the empty view instead of stale
                // rows.
                if (uiType == UIType.CAR) {
                    carResourceAdapter.setNewData(null);
                    carResourceAdapter.setEmptyView(emptyview);
                } else {
                    personalMyCollectLineListAdapter.setNewData(null);
                    personalMyCollectLineListAdapter.setEmptyView(emptyview);
                }

                // Tapping the empty view starts a refresh, which goes back through onRefresh and
                // reloads page 1.
                empty_view_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        refreshLayout.startRefresh();
                    }
                });

            }

            // no data
            if (type[0] == BaseView.NODATA) {
                View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                ImageView empty_view_iv = (ImageView) emptyview.findViewById(R.id.empty_view_iv);
                empty_view_iv.setImageResource(R.mipmap.img_no_data);
                TextView empty_view_tv = (TextView) emptyview.findViewById(R.id.empty_view_tv);
                empty_view_tv.setText("~T.T~ 没有数据");

                if (uiType == UIType.CAR) {
                    carResourceAdapter.setNewData(null);
                    carResourceAdapter.setEmptyView(emptyview);
                } else {
                    personalMyCollectLineListAdapter.setNewData(null);
                    personalMyCollectLineListAdapter.setEmptyView(emptyview);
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
     * Ends both the dialog and the refresh layout's header and footer animations. The null check
     * covers calls that arrive after ButterKnife has unbound the views.
     */
    @Override
    public void hideProgress() {
        closeProgressDialog();
        if (refreshLayout != null) {
            refreshLayout.finishRefreshing();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void setDataCompany(ResponseData data) {

    }

    /**
     * Page 1 replaces the list and later pages append. An empty later page only undoes the page
     * increment, while an empty first page clears the list and shows the no-data view.
     */
    @Override
    public void setDataLine(ResponseData data) {
        List<PersonalLineCollectBean> item = (List<PersonalLineCollectBean>) data.getData();
        if (item.size() > 0) {
            if (page > 1) {
                personalMyCollectLineListAdapter.addData(item);
            } else {
                personalMyCollectLineListAdapter.setNewData(item);
            }
        } else if (page > 1) {
            page--;
        } else {
            personalMyCollectLineListAdapter.setNewData(item);
            loadfail(BaseView.NODATA);
        }

    }

    @Override
    public void setDataGoods(ResponseData data) {

    }

    /**
     * Same page handling as setDataLine, except that an empty first page only clears the car list
     * and does not call loadfail.
     */
    @Override
    public void setDataCar(ResponseData data) {
        List<PersonalCarCollectBean> item = (List<PersonalCarCollectBean>) data.getData();
        if (item.size() > 0) {
            if (page > 1) {
                carResourceAdapter.addData(item);
            } else {
                carResourceAdapter.setNewData(item);
            }
        } else if (page > 1) {
            page--;
        } else {
            carResourceAdapter.setNewData(item);
        }

    }

    /**
     * Called after the presenter reports a successful cancel; refreshing or trimming the list is
     * left to the host through onCancelSuccUi.
     */
    @Override
    public void cancelCollect(ResponseData data) {
        ToastUtil.showToast(BaseActivity.activity, "取消收藏成功");
        if (cancelAllListener != null) {
            cancelAllListener.onCancelSuccUi();
        }
    }

    @Override
    protected void initView() {
        // The presenter is created before any listener is wired, because lazyLoad and the refresh
        // callbacks call it.
        iPersonalCollect = new IPersonalCollectImpl(this);
        // The bottom bar with the select-all box and button stays hidden until
        // setEditStatus(true).
        llBottom.setVisibility(View.GONE);
        if (getArguments() != null) {
            // A missing key keeps CAR, as does a fragment created without arguments.
            uiType = getArguments().getInt("uiType", UIType.CAR);
        }
        if (uiType == UIType.CAR) {
            carResourceAdapter = new PersonalCarResourceAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            rvList.setLayoutManager(linearLayoutManager);
            rvList.setAdapter(carResourceAdapter);
            rvList.addItemDecoration(new HorizontalDividerItemDecoration
                    .Builder(mActivity)
                    .size(1)
                    .color(UIUtils.getColor(R.color.line_color))
                    .build());
            // Opens the detail screen, passing the tapped row's id in a Bundle under "id".
            carResourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CarSourceBean carSourceBean = (CarSourceBean) adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", carSourceBean.getId());
                    ActivityUtils.startActivity(CarDetailActivity.class, bundle);
                }
            });
        } else {
            personalMyCollectLineListAdapter = new PersonalMyCollectLineListAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            rvList.setLayoutManager(linearLayoutManager);
            rvList.setAdapter(personalMyCollectLineListAdapter);
            rvList.addItemDecoration(new HorizontalDividerItemDecoration
                    .Builder(mActivity)
                    .size(1)
                    .color(UIUtils.getColor(R.color.line_color))
                    .build());
            personalMyCollectLineListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LineListBean lineListBean = (LineListBean) adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", lineListBean.getId());
                    ActivityUtils.startActivity(LineDetailActivity.class, bundle);
                }
            });
        }
        // Applies the base class's refresh setup before the listener is attached.
        initSwipe(refreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // In edit mode the gesture must not reload and replace the rows being selected, so
                // the spinner is just stopped.
                if (isEdit) {
                    hideProgress();
                } else {
                    if (uiType == UIType.CAR) {
                        getDataCar();
                    } else {
                        getDataLine();
                    }
                }

            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (isEdit) {
                    hideProgress();
                } else {
                    if (uiType == UIType.CAR) {
                        getMoreCar();
                    } else {
                        getMoreLine();
                    }
                }

            }
        });

        // The select-all box overwrites every row's check flag in the current list, then redraws
        // the whole list.
        myGoodsEditCheckAllCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (uiType == UIType.CAR) {
                    List<PersonalCarCollectBean> mListCar = carResourceAdapter.getData();
                    for (PersonalCarCollectBean carSourceBean : mListCar) {
                        carSourceBean.setCheck(isChecked);
                    }
                    carResourceAdapter.notifyDataSetChanged();
                } else {
                    List<PersonalLineCollectBean> mListLine = personalMyCollectLineListAdapter.getData();
                    for (PersonalLineCollectBean lineListBean : mListLine) {
                        lineListBean.setCheck(isChecked);
                    }
                    personalMyCollectLineListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Raises page before building the request so the new number is sent. Car requests send type 2
     * and go through the presenter's getDataCar.
     */
    private void getMoreCar() {
        page++;
        RequestBean bean = new RequestBean();
        bean.addParams("uid", getUID());
        bean.addParams("type", 2);
        bean.addParams("page", page);
        iPersonalCollect.getDataCar(bean, false);
    }

    /**
     * Line requests send type 3 and go through the presenter's getData; results arrive in
     * setDataLine.
     */
    private void getMoreLine() {
        page++;
        RequestBean bean = new RequestBean();
        bean.addParams("uid", getUID());
        bean.addParams("type", 3);
        bean.addParams("page", page);
        iPersonalCollect.getData(bean, false);
    }

    /**
     * Resets page to 1 so the reply replaces the list in setDataCar rather than appending.
     */
    private void getDataCar() {
        page = 1;
        RequestBean bean = new RequestBean();
        bean.addParams("uid", getUID());
        bean.addParams("type", 2);
        bean.addParams("page", page);
        iPersonalCollect.getDataCar(bean, false);
    }

    private void getDataLine() {
        page = 1;
        RequestBean bean = new RequestBean();
        bean.addParams("uid", getUID());
        bean.addParams("type", 3);
        bean.addParams("page", page);
        iPersonalCollect.getData(bean, false);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_personal_mycollect;
    }

    /**
     * The first visible load starts a refresh, which then calls onRefresh to fetch page 1.
     */
    @Override
    protected void lazyLoad() {
        refreshLayout.startRefresh();
    }

    /**
     * Binds the ButterKnife fields to the layout the base class inflated; the Unbinder is kept so
     * onDestroyView can release them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Shows or hides the bottom bar and flips every row's show flag in the current list so the
     * adapter draws or hides the checkboxes. Check flags are left untouched.
     */
    public void setEditStatus(boolean status) {
        isEdit = status;
        if (status) {
            llBottom.setVisibility(View.VISIBLE);
            if (uiType == UIType.CAR) {
                List<PersonalCarCollectBean> mListCar = carResourceAdapter.getData();
                for (PersonalCarCollectBean carSourceBean : mListCar) {
                    carSourceBean.setShow(true);
                }
                carResourceAdapter.notifyDataSetChanged();
            } else {
                List<PersonalLineCollectBean> mListLine = personalMyCollectLineListAdapter.getData();
                for (PersonalLineCollectBean lineListBean : mListLine) {
                    lineListBean.setShow(true);
                }
                personalMyCollectLineListAdapter.notifyDataSetChanged();
            }
        } else {
            llBottom.setVisibility(View.GONE);
            if (uiType == UIType.CAR) {
                List<PersonalCarCollectBean> mListCar = carResourceAdapter.getData();
                for (PersonalCarCollectBean carSourceBean : mListCar) {
                    carSourceBean.setShow(false);
                }
                carResourceAdapter.notifyDataSetChanged();
            } else {
                List<PersonalLineCollectBean> mListLine = personalMyCollectLineListAdapter.getData();
                for (PersonalLineCollectBean lineListBean : mListLine) {
                    lineListBean.setShow(false);
                }
                personalMyCollectLineListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Unsubscribing the presenter stops pending requests from calling back into a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (iPersonalCollect != null) {
            iPersonalCollect.unsubscribe();
        }
    }

    /**
     * Releases the bound views, and afterwards bound fields such as refreshLayout are null. This
     * relies on onCreateView having set unbinder.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
