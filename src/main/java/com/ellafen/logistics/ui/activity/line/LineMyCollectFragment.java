/*
 * Shows one of four collected-item lists (car, line, goods or company), chosen once from the
 * "uiType" argument, and lets the user page through it, open an item's detail screen and select
 * items to remove. initView builds only the adapter that matches uiType and wires the refresh
 * layout. A pull-to-refresh resets page to 1 and a load-more raises it before IPersonalCollectImpl
 * is asked for data; the results come back through the setData*, loadfail and hideProgress
 * callbacks. The shared page counter is rolled back when a later page comes back empty or fails.
 * Edit mode, set by the host through setEditStatus, shows the bottom bar and per-item selection,
 * stops network loads, and hands bulk removal to CancelAllListener, getIds and requestCancelData.
 */
package com.ellafen.logistics.ui.activity.line;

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
import com.ellafen.logistics.adapter.MyCollectCompanyListAdapter;
import com.ellafen.logistics.adapter.MyCollectGoodsListAdapter;
import com.ellafen.logistics.adapter.PersonalCarResourceAdapter;
import com.ellafen.logistics.adapter.PersonalMyCollectLineListAdapter;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.PersonalCarCollectBean;
import com.ellafen.logistics.bean.PersonalCompanyCollectBean;
import com.ellafen.logistics.bean.PersonalGoodsCollectBean;
import com.ellafen.logistics.bean.PersonalLineCollectBean;
import com.ellafen.logistics.contract.IPersonalModule;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IPersonalCollectImpl;
import com.ellafen.logistics.ui.activity.company.CompanyDetailActivity;
import com.ellafen.logistics.ui.activity.driver.CarDetailActivity;
import com.ellafen.logistics.ui.activity.goods.GoodsDetailActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class LineMyCollectFragment extends BaseFragment implements IPersonalModule.MyCollectView {
    @BindView(R.id.my_goods_edit_check_all_cb)
    CheckBox myGoodsEditCheckAllCb;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Set in onCreateView and released in onDestroyView; after unbind the bound view fields can no
     * longer be relied on, which is why hideProgress checks refreshLayout for null.
     */
    Unbinder unbinder;
    @BindView(R.id.btn_whole)
    Button btnWhole;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Starts as 20, which equals UIType.GOODS, and keeps that value when the fragment has no
     * arguments; initView only overwrites it when arguments exist, and then uses UIType.CAR as the
     * default for a missing key.
     */
    int uiType = 20;
    /**
     * One-based page number sent with every list request. The getData* methods reset it to 1, the
     * getMore* methods raise it first, and the empty-page and error paths lower it again.
     */
    int page = 1;
    private IPersonalCollectImpl iPersonalCollect;
    private CancelAllListener cancelAllListener;
    /**
     * Only the adapter whose type matches uiType is created in initView; the other three stay null
     * for the fragment's lifetime, so every branch that touches an adapter must test the same
     * uiType.
     */
    PersonalCarResourceAdapter carResourceAdapter;
    MyCollectGoodsListAdapter lineMyCollectGoodsListAdapter;
    PersonalMyCollectLineListAdapter personalMyCollectLineListAdapter;
    MyCollectCompanyListAdapter lineMyCollectCompanyListAdapter;

    /**
     * The host sets this to take part in bulk removal; without it, both the confirm button and the
     * success callback do nothing beyond their toasts.
     */
    public void setCancelAllListener(CancelAllListener cancelAllListener) {
        this.cancelAllListener = cancelAllListener;
    }

    /**
     * Asks for confirmation only. On confirm, the removal itself is left to
     * cancelAllListener.onCancelAll, and this method never calls requestCancelData; if no listener
     * is set, confirming has no effect.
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
        // The negative button has a null listener, so it only closes the dialog.
        builder.setNegativeButton("取消", null).create().show();
    }

    /**
     * Joins the collection ids of the checked items in the current adapter into a comma-separated
     * string. Each id is appended with a leading comma, and replaceFirst then removes the first
     * one; for example, checked ids 5 and 9 give ",5,9", which becomes "5,9". With nothing checked
     * the builder stays empty and so does the result. Any uiType other than CAR, GOODS or LINE
     * reads the company adapter.
     */
    public String getIds() {
        StringBuilder stringBuilder = new StringBuilder("");
        String ids;
        if (uiType == UIType.CAR) {
            List<PersonalCarCollectBean> mListCar = carResourceAdapter.getData();
            for (PersonalCarCollectBean personalCarCollectBean : mListCar) {
                if (personalCarCollectBean.isCheck()) {
                    stringBuilder.append("," + personalCarCollectBean.getCellctionid());
                }
            }
            ids = stringBuilder.toString().replaceFirst(",", "");
        } else if (uiType == UIType.GOODS) {
            List<PersonalGoodsCollectBean> mListGoods = lineMyCollectGoodsListAdapter.getData();
            for (PersonalGoodsCollectBean personalGoodsCollectBean : mListGoods) {
                if (personalGoodsCollectBean.isCheck()) {
                    stringBuilder.append("," + personalGoodsCollectBean.getCellctionid());
                }
            }
            ids = stringBuilder.toString().replaceFirst(",", "");
        } else if (uiType == UIType.LINE) {
            List<PersonalLineCollectBean> mListLine = personalMyCollectLineListAdapter.getData();
            for (PersonalLineCollectBean personalLineCollectBean : mListLine) {
                if (personalLineCollectBean.isCheck()) {
                    stringBuilder.append("," + personalLineCollectBean.getCellctionid());
                }
            }
            ids = stringBuilder.toString().replaceFirst(",", "");
        } else {
            List<PersonalCompanyCollectBean> mListCompany = lineMyCollectCompanyListAdapter.getData();
            for (PersonalCompanyCollectBean personalCompanyCollectBean : mListCompany) {
                if (personalCompanyCollectBean.isCheck()) {
                    stringBuilder.append("," + personalCompanyCollectBean.getCellctionid());
                }
            }
            ids = stringBuilder.toString().replaceFirst(",", "");
        }
        return ids;
    }

    /**
     * Sends the id string (normally the output of getIds) with the user id to the presenter. The
     * reply arrives in cancelCollect.
     */
    public void requestCancelData(String ids) {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("id", ids);
        requestBean.addParams("uid", getUID());
        iPersonalCollect.requestCancelCollect(requestBean, true);
    }

    @Override
    public void setPresenter(IPersonalModule.MyCollectPresenter presenter) {
    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(mActivity, msg);
    }

    /**
     * Handles a failed or empty load. An ERROR on a later page undoes the increment made by a
     * getMore* call, so a second load-more asks for the same page again; on page 1 there is
     * nothing to undo. NETERROR and NODATA clear the current list and put a fresh empty view in
     * its place.
     */
    @Override
    public void loadfail(int... type) {
        if (type != null&&type.length>0) {
            if (type[0] == BaseView.ERROR && page > 1) {
                page--;
            }
        }
            if (type.length > 0) {
                if (type[0] == BaseView.NETERROR) {
                    View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                    LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                    ImageView empty_view_iv = (ImageView) emptyview.findViewById(R.id.empty_view_iv);
                    // Both the network-error and the no-data branches inflate the same layout and
                    // differ only in image and text.
                    empty_view_iv.setImageResource(R.mipmap.img_neterror);
                    TextView empty_view_tv = (TextView) emptyview.findViewById(R.id.empty_view_tv);
                    empty_view_tv.setText("断网了~T.T~ 请检查网络");
                    if (uiType == UIType.LINE) {
                        personalMyCollectLineListAdapter.setNewData(null);
                        personalMyCollectLineListAdapter.setEmptyView(emptyview);
                    } else if (uiType == UIType.GOODS) {
                        lineMyCollectGoodsListAdapter.setNewData(null);
                        lineMyCollectGoodsListAdapter.setEmptyView(emptyview);
                    } else if (uiType == UIType.COMPANY) {
                        lineMyCollectCompanyListAdapter.setNewData(null);
                        lineMyCollectCompanyListAdapter.setEmptyView(emptyview);
                    } else {
                        carResourceAdapter.setNewData(null);
                        carResourceAdapter.setEmptyView(emptyview);
                    }
                    // Tapping the empty view retries by starting a refresh, which goes through
                    // onRefresh and reloads page 1 for the current type.
                    empty_view_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            refreshLayout.startRefresh();
                        }
                    });
                }

                if (type[0] == BaseView.NODATA) {
                    View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                    LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                    ImageView empty_view_iv = (ImageView) emptyview.findViewById(R.id.empty_view_iv);
                    empty_view_iv.setImageResource(R.mipmap.img_no_data);
                    TextView empty_view_tv = (TextView) emptyview.findViewById(R.id.empty_view_tv);
                    empty_view_tv.setText("~T.T~ 没有数据");
                    if (uiType == UIType.LINE) {
                        personalMyCollectLineListAdapter.setNewData(null);
                        personalMyCollectLineListAdapter.setEmptyView(emptyview);
                    } else if (uiType == UIType.GOODS) {
                        lineMyCollectGoodsListAdapter.setNewData(null);
                        lineMyCollectGoodsListAdapter.setEmptyView(emptyview);
                    } else if (uiType == UIType.COMPANY) {
                        lineMyCollectCompanyListAdapter.setNewData(null);
                        lineMyCollectCompanyListAdapter.setEmptyView(emptyview);
                    } else {
                        carResourceAdapter.setNewData(null);
                        carResourceAdapter.setEmptyView(emptyview);
                    }
                    empty_view_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
     * Also ends both refresh and load-more animations, whichever one is running. The presenter may
     * call back after the view has been destroyed and unbound, so the null check keeps those calls
     * from touching the layout.
     */
    @Override
    public void hideProgress() {
        closeProgressDialog();
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void setDataLine(ResponseData responseData) {
        List<PersonalLineCollectBean> data = (List<PersonalLineCollectBean>) responseData.getData();
        if (data != null && data.size() > 0) {
            if (page > 1) {
                personalMyCollectLineListAdapter.addData(data);
            } else {
                personalMyCollectLineListAdapter.setNewData(data);
            }
        } else {
            if (page > 1) {
                page--;
            } else {
                personalMyCollectLineListAdapter.setNewData(data);
                loadfail(BaseView.NODATA);
            }
        }
    }

    @Override
    public void setDataCar(ResponseData responseData) {
        // Follows the same page rules as setDataLine, for the car list.
        List<PersonalCarCollectBean> data = (List<PersonalCarCollectBean>) responseData.getData();
        if (data.size() > 0) {
            if (page > 1) {
                carResourceAdapter.addData(data);
            } else {
                carResourceAdapter.setNewData(data);
            }
        } else {
            if (page > 1) {
                page--;
            } else {
                carResourceAdapter.setNewData(data);
                loadfail(BaseView.NODATA);
            }
        }
    }

    @Override
    public void setDataCompany(ResponseData responseData) {
        // Follows the same page rules as setDataLine, for the company list.
        List<PersonalCompanyCollectBean> data = (List<PersonalCompanyCollectBean>) responseData.getData();
        if (data.size() > 0) {
            if (page > 1) {
                lineMyCollectCompanyListAdapter.addData(data);
            } else {
                lineMyCollectCompanyListAdapter.setNewData(data);
            }
        } else {
            if (page > 1) {
                page--;
            } else {
                lineMyCollectCompanyListAdapter.setNewData(data);
                loadfail(BaseView.NODATA);
            }
        }
    }

    @Override
    public void setDataGoods(ResponseData responseData) {
        // Follows the same page rules as setDataLine, for the goods list.
        List<PersonalGoodsCollectBean> data = (List<PersonalGoodsCollectBean>) responseData.getData();
        if (data.size() > 0) {
            if (page > 1) {
                lineMyCollectGoodsListAdapter.addData(data);
            } else {
                lineMyCollectGoodsListAdapter.setNewData(data);
            }
        } else {
            if (page > 1) {
                page--;
            } else {
                lineMyCollectGoodsListAdapter.setNewData(data);
                loadfail(BaseView.NODATA);
            }
        }
    }

    /**
     * Called by the presenter once the removal request made in requestCancelData succeeds.
     * Updating the screen afterwards is left to the listener; this fragment neither reloads nor
     * changes its own list here.
     */
    @Override
    public void cancelCollect(ResponseData responseData) {
        ToastUtil.showToast(BaseActivity.activity, "取消收藏成功");
        if (cancelAllListener != null) {
            cancelAllListener.onCancelSuccUi();
        }
    }

    @Override
    protected void initView() {
        // The presenter is created before anything else because the refresh listener set up below
        // calls it on every refresh and load-more.
        iPersonalCollect = new IPersonalCollectImpl(this);
        // Edit mode starts off, so the bottom bar with the check-all box and the remove button
        // stays hidden until setEditStatus(true).
        llBottom.setVisibility(View.GONE);
        if (getArguments() != null) {
            uiType = getArguments().getInt("uiType", UIType.CAR);
        }
        // Each branch sets up a vertical list with a one-pixel divider and opens the matching
        // detail screen, passing the item's id under "id". Any uiType other than CAR, LINE or
        // GOODS gets the company setup.
        if (uiType == UIType.CAR) {
            carResourceAdapter = new PersonalCarResourceAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            rvList.setLayoutManager(linearLayoutManager);
            rvList.setAdapter(carResourceAdapter);
            rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                    .size(1)
                    .color(UIUtils.getColor(R.color.line_color))
                    .build());
            carResourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PersonalCarCollectBean carCollectBean = (PersonalCarCollectBean) adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    // The detail screen receives getId(), while removal in getIds uses
                    // getCellctionid(), so the two ids are kept apart.
                    bundle.putInt("id", carCollectBean.getId());
                    ActivityUtils.startActivity(CarDetailActivity.class, bundle);
                }
            });
        } else if (uiType == UIType.LINE) {
            personalMyCollectLineListAdapter = new PersonalMyCollectLineListAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            rvList.setLayoutManager(linearLayoutManager);
            rvList.setAdapter(personalMyCollectLineListAdapter);
            rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                    .size(1)
                    .color(UIUtils.getColor(R.color.line_color))
                    .build());
            personalMyCollectLineListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PersonalLineCollectBean lineCollectBean = (PersonalLineCollectBean) adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", lineCollectBean.getId());
                    ActivityUtils.startActivity(LineDetailActivity.class, bundle);
                }
            });
        } else if (uiType == UIType.GOODS) {
            lineMyCollectGoodsListAdapter = new MyCollectGoodsListAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            rvList.setLayoutManager(linearLayoutManager);
            rvList.setAdapter(lineMyCollectGoodsListAdapter);
            rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                    .size(1)
                    .color(UIUtils.getColor(R.color.line_color))
                    .build());
            lineMyCollectGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PersonalGoodsCollectBean goodsCollectBean = (PersonalGoodsCollectBean) adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", goodsCollectBean.getId());
                    ActivityUtils.startActivity(GoodsDetailActivity.class, bundle);
                }
            });
        } else {
            lineMyCollectCompanyListAdapter = new MyCollectCompanyListAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            rvList.setLayoutManager(linearLayoutManager);
            rvList.setAdapter(lineMyCollectCompanyListAdapter);
            rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                    .size(1)
                    .color(UIUtils.getColor(R.color.line_color))
                    .build());
            lineMyCollectCompanyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PersonalCompanyCollectBean companyCollectBean = (PersonalCompanyCollectBean) adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", companyCollectBean.getId());
                    ActivityUtils.startActivity(CompanyDetailActivity.class, bundle);
                }
            });
        }
        // Set up by the base class before this fragment attaches its own listener.
        initSwipe(refreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // While editing, a pull or load-more sends no request and only stops the
                // animation, so the list and its check marks stay as they are. Because no getMore*
                // call runs, page is left unchanged too.
                if (isEdit) {
                    hideProgress();
                } else {
                    if (uiType == UIType.CAR) {
                        getDataCar();
                    } else if (uiType == UIType.LINE) {
                        getDataLine();
                    } else if (uiType == UIType.GOODS) {
                        getDataGoods();
                    } else {
                        getDataCompany();
                    }
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (isEdit) {
                    hideProgress();
                } else {
                    if (uiType == UIType.CAR) {
                        getMoreCar();
                    } else if (uiType == UIType.LINE) {
                        getMoreLine();
                    } else if (uiType == UIType.GOODS) {
                        getMoreGoods();
                    } else {
                        getMoreCompany();
                    }
                }
            }
        });

        // Copies the check-all state onto every loaded item and redraws the list. Items loaded
        // later keep whatever check state they arrive with. Any uiType other than CAR, COMPANY or
        // GOODS falls through to the line adapter.
        myGoodsEditCheckAllCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (uiType == UIType.CAR) {
                    List<PersonalCarCollectBean> mList = carResourceAdapter.getData();
                    for (PersonalCarCollectBean carCollectBean : mList) {
                        carCollectBean.setCheck(isChecked);
                    }
                    carResourceAdapter.notifyDataSetChanged();
                } else if (uiType == UIType.COMPANY) {
                    List<PersonalCompanyCollectBean> mList = lineMyCollectCompanyListAdapter.getData();
                    for (PersonalCompanyCollectBean companyCollectBean : mList) {
                        companyCollectBean.setCheck(isChecked);
                    }
                    lineMyCollectCompanyListAdapter.notifyDataSetChanged();
                } else if (uiType == UIType.GOODS) {
                    List<PersonalGoodsCollectBean> mList = lineMyCollectGoodsListAdapter.getData();
                    for (PersonalGoodsCollectBean goodsCollectBean : mList) {
                        goodsCollectBean.setCheck(isChecked);
                    }
                    lineMyCollectGoodsListAdapter.notifyDataSetChanged();
                } else {
                    List<PersonalLineCollectBean> mList = personalMyCollectLineListAdapter.getData();
                    for (PersonalLineCollectBean lineCollectBean : mList) {
                        lineCollectBean.setCheck(isChecked);
                    }
                    personalMyCollectLineListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Resets page to 1 before building the request, so the reply goes through the replace branch
     * of setDataCar and not the append branch.
     */
    private void getDataCar() {
        page = 1;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("type", 2);
        requestBean.addParams("page", page);
        iPersonalCollect.getDataCar(requestBean,false);
    }

    /**
     * Unlike the other three types, the line list is fetched with the presenter's plain getData
     * call.
     */
    private void getDataLine() {
        page = 1;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("type", 3);
        requestBean.addParams("page", page);
        iPersonalCollect.getData(requestBean,false);
    }

    private void getDataCompany() {
        page = 1;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("type", 4);
        requestBean.addParams("page", page);
        iPersonalCollect.getDataCompany(requestBean,false);
    }

    private void getDataGoods() {
        page = 1;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("type", 1);
        requestBean.addParams("page", page);
        iPersonalCollect.getDataGoods(requestBean,false);
    }


    /**
     * Increments page before the request. The set-data handlers or loadfail(BaseView.ERROR) decrement it again
     * if that page comes back empty or fails.
     */
    private void getMoreCar() {
        page++;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("type", 2);
        requestBean.addParams("page", page);
        iPersonalCollect.getDataCar(requestBean,false);
    }

    /**
     * Follows the same increment-and-roll-back rule as getMoreCar, for lines.
     */
    private void getMoreLine() {
        page++;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("type", 3);
        requestBean.addParams("page", page);
        iPersonalCollect.getData(requestBean,false);
    }

    /**
     * Follows the same increment-and-roll-back rule as getMoreCar, for goods.
     */
    private void getMoreGoods() {
        page++;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("type", 1);
        requestBean.addParams("page", page);
        iPersonalCollect.getDataGoods(requestBean,false);
    }

    /**
     * Follows the same increment-and-roll-back rule as getMoreCar, for companies.
     */
    private void getMoreCompany() {
        page++;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("type", 4);
        requestBean.addParams("page", page);
        iPersonalCollect.getDataCompany(requestBean,false);
    }


    /**
     * 布局文件id
     */
    @Override
    protected int setContentView() {
        return R.layout.fragment_line_mycollect;
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // Starting the refresh layout's own animation fires onRefresh, which runs the page-1 load
        // for the current type, so the first load goes through the same path as a pull by the
        // user.
        refreshLayout.startRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the root view; the fields are bound to it right afterwards, and
        // initView, lazyLoad and setEditStatus all depend on these bound views.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Read by the refresh listener to skip network loads. It changes only through setEditStatus.
     */
    private boolean isEdit = false;

    /**
     * Switches edit mode for the current list. It shows or hides the bottom bar and sets each
     * loaded item's show flag, which the adapters use to show selection. This needs initView to
     * have run first, because it uses the adapter that matches uiType. Leaving edit mode does not
     * clear the items' check flags.
     */
    public void setEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
        if (isEdit) {
            llBottom.setVisibility(View.VISIBLE);
            if (uiType == UIType.CAR) {
                List<PersonalCarCollectBean> mList = carResourceAdapter.getData();
                for (PersonalCarCollectBean carCollectBean : mList) {
                    carCollectBean.setShow(true);
                }
                carResourceAdapter.notifyDataSetChanged();
            } else if (uiType == UIType.COMPANY) {
                List<PersonalCompanyCollectBean> mList = lineMyCollectCompanyListAdapter.getData();
                for (PersonalCompanyCollectBean companyCollectBean : mList) {
                    companyCollectBean.setShow(true);
                }
                lineMyCollectCompanyListAdapter.notifyDataSetChanged();
            } else if (uiType == UIType.GOODS) {
                List<PersonalGoodsCollectBean> mList = lineMyCollectGoodsListAdapter.getData();
                for (PersonalGoodsCollectBean goodsCollectBean : mList) {
                    goodsCollectBean.setShow(true);
                }
                lineMyCollectGoodsListAdapter.notifyDataSetChanged();
            } else {
                List<PersonalLineCollectBean> mList = personalMyCollectLineListAdapter.getData();
                for (PersonalLineCollectBean lineCollectBean : mList) {
                    lineCollectBean.setShow(true);
                }
                personalMyCollectLineListAdapter.notifyDataSetChanged();
            }
        } else {
            llBottom.setVisibility(View.GONE);
            if (uiType == UIType.CAR) {
                List<PersonalCarCollectBean> mList = carResourceAdapter.getData();
                for (PersonalCarCollectBean carCollectBean : mList) {
                    carCollectBean.setShow(false);
                }
                carResourceAdapter.notifyDataSetChanged();
            } else if (uiType == UIType.COMPANY) {
                List<PersonalCompanyCollectBean> mList = lineMyCollectCompanyListAdapter.getData();
                for (PersonalCompanyCollectBean companyCollectBean : mList) {
                    companyCollectBean.setShow(false);
                }
                lineMyCollectCompanyListAdapter.notifyDataSetChanged();
            } else if (uiType == UIType.GOODS) {
                List<PersonalGoodsCollectBean> mList = lineMyCollectGoodsListAdapter.getData();
                for (PersonalGoodsCollectBean goodsCollectBean : mList) {
                    goodsCollectBean.setShow(false);
                }
                lineMyCollectGoodsListAdapter.notifyDataSetChanged();
            } else {
                List<PersonalLineCollectBean> mList = personalMyCollectLineListAdapter.getData();
                for (PersonalLineCollectBean lineCollectBean : mList) {
                    lineCollectBean.setShow(false);
                }
                personalMyCollectLineListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView. Presenter callbacks that arrive
        // after this rely on the null check in hideProgress.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter exists only after initView, so the check covers a fragment destroyed
        // before its view was ever set up. Unsubscribing stops results from reaching this view
        // after it is gone.
        if (iPersonalCollect != null) {
            iPersonalCollect.unsubscribe();
        }
    }

    /**
     * These values are passed in the "uiType" argument. Note that the field's initial value 20
     * corresponds to GOODS.
     */
    public interface UIType {
        int CAR = 18;//车源
        int LINE = 19;//路线
        int GOODS = 20;//货源
        int COMPANY = 21;//公司模块
    }

    /**
     * Implemented by the host screen. onCancelAll runs when the user confirms the bulk-removal
     * dialog, and onCancelSuccUi runs after the server accepts a removal sent through
     * requestCancelData.
     */
    public interface CancelAllListener {
        void onCancelAll();

        void onCancelSuccUi();
    }
}
