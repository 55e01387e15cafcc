/*
 * Lets the user drill down from a nationwide province list through cities and areas to a single
 * address, loading each list from the loadSpace endpoint. The field level records which list is on
 * screen: 1 for provinces, 2 for cities, 3 for areas and 4 for addresses. Tapping an item stores
 * the chosen name and calls getData with that level, and updateCityData then stores the reply in
 * the matching list, updates the header and advances level. clickGoBack steps level back down
 * using the cached lists. Tapping an address reports all four names through CityCallBack, or
 * dismisses the popup when no callback is set, and the host window stays dimmed while the popup is
 * shown.
 */
package com.ellafen.logistics.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.GoodsAddressAdapter;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.GoodsAddress;
import com.ellafen.logistics.bean.MyCityListBean;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.utils.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectGoodsAddressPopWindow extends PopupWindow {
    @BindView(R.id.tv_currcity)
    TextView tvCurrcity;
    @BindView(R.id.tv_goback)
    TextView tvGoback;
    @BindView(R.id.person_detail_cancel)
    TextView personDetailCancel;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * One grid adapter is reused for every level; each step swaps its contents with setNewData.
     */
    GoodsAddressAdapter tagAdapter;
    private Activity myActivity;
    MyCityListBean proviceBean;
    MyCityListBean cityBean;
    /**
     * These are the names chosen so far. They are sent as request parameters and joined into the
     * header text, and going back does not clear them.
     */
    String provice;
    String city;
    String area;
    String name;
    /**
     * Sent as the "type" parameter on every request; the constructor overwrites this default of 1.
     */
    int type = 1;
    List<MyCityListBean> myCityListBeanList = new ArrayList<>();

    /**
     * type must be assigned before initView runs, because initView fires the first request, which
     * reads type.
     */
    public SelectGoodsAddressPopWindow(Activity activity, int type) {
        super(activity);
        this.type = type;
        myActivity = activity;
        initView();
    }

    /**
     * Stays 0 until the province list first arrives, then holds 1 to 4 for the list on screen;
     * getData and the item-click handler both read it.
     */
    int level = 0;
    /**
     * Cached lists, one per level. Going back shows the cached list above instead of fetching it
     * again, and the list below is set to null.
     */
    List<GoodsAddress> provices = new ArrayList<>();
    List<GoodsAddress> citys = new ArrayList<>();
    List<GoodsAddress> areas = new ArrayList<>();
    List<GoodsAddress> names = new ArrayList<>();

    /**
     * Views are bound before initTag because initTag uses rvList. The method then sets size, focus
     * and background, registers the dismiss listener and requests the province list.
     */
    private void initView() {
        View parentView = LayoutInflater.from(myActivity).inflate(R.layout.widget_pop_cityselect, null);
        setContentView(parentView);
        ButterKnife.bind(this, parentView);
        //设置pop窗口的宽和高
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // The popup height is half of the value returned by ActivityUtils.getTop().
        setHeight(ActivityUtils.getTop() / 2);
        parentView.setFocusable(true);
        parentView.setFocusableInTouchMode(true);
        //取消点击事件
        parentView.findViewById(R.id.person_detail_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectGoodsAddressPopWindow.this.dismiss();
            }
        });
        //设置PopupWindow可获取焦点
        this.setFocusable(true);
        //设置PopupWindow不响应外部点击事件
        this.setOutsideTouchable(false);
        //设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        initTag();
        // 添加pop窗口关闭事件
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the host window to full opacity, undoing the 0.5 alpha set in
                // showAtLocation.
                WindowManager.LayoutParams lp = myActivity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                myActivity.getWindow().setAttributes(lp);

            }
        });
        tvCurrcity.setText("全国");
        tvGoback.setVisibility(View.GONE);
        // level is still 0 here, so this request carries only type and uid and its reply fills the
        // province list.
        getData(level);

    }

    /**
     * The checks are separate ifs, not an else chain. Each branch lowers level to a value already
     * tested above it, so at most one branch runs per tap. Example: at level 3 (areas shown) it
     * shows the cached cities, nulls areas, sets level to 2 and sets the header to the province
     * name; the level 4 test that follows then fails.
     */
    @OnClick(R.id.tv_goback)
    public void clickGoBack() {
        if (level == 0)
            return;
        if (level == 1) {
            level = 0;
            tvGoback.setVisibility(View.GONE);
            tvCurrcity.setText("全国");
            tagAdapter.setNewData(provices);
            // The city list is dropped here and fetched again when a province is tapped.
            citys = null;
        }
        if (level == 2) {
            tvGoback.setVisibility(View.GONE);
            tagAdapter.setNewData(provices);
            citys = null;
            level = 1;
            tvCurrcity.setText("全国");
        }

        if (level == 3) {
            tagAdapter.setNewData(citys);
            areas = null;
            level = 2;
            tvCurrcity.setText("" + provice);
        }

        if (level == 4) {
            tagAdapter.setNewData(areas);
            names = null;
            level = 3;
            tvCurrcity.setText(provice + city);
        }


    }

    /**
     * Builds the request from type, from uid when the activity is a BaseActivity, and from the
     * names chosen so far. It loads on the io scheduler and handles the reply on the main thread.
     * The parameter hides the field, and the success consumer passes this captured value to
     * updateCityData, so the reply fills the list for the level at request time. Example:
     * getData(2) sends province and city, and the reply becomes the area list.
     */
    public void getData(int level) {
        if (myActivity instanceof BaseActivity) {
            ((BaseActivity) myActivity).showProgressDialog("");
        }
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("type", type);
        if (myActivity instanceof BaseActivity) {
            requestBean.addParams("uid", ((BaseActivity) myActivity).getUID());
        }

        // Level 0 adds no place filter, so the reply is the province list.
        if (level == 0) {

        } else if (level == 1) {
            requestBean.addParams("province", provice);

        } else if (level == 2) {
            requestBean.addParams("province", provice);
            requestBean.addParams("city", city);

        } else {
            requestBean.addParams("province", provice);
            requestBean.addParams("city", city);
            requestBean.addParams("area", area);

        }
        ApiManager.getApiService().loadSpace(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<GoodsAddress>>>() {
                               @Override
                               public void accept(@NonNull ResponseData<List<GoodsAddress>> listResponseData) throws Exception {
                                   // The progress dialog is closed before any check on the reply.
                                   if (SelectGoodsAddressPopWindow.this.myActivity instanceof BaseActivity) {
                                       ((BaseActivity) SelectGoodsAddressPopWindow.this.myActivity).closeProgressDialog();
                                   }
                                   // Only code "200" with a non-empty list moves the view on.
                                   // Otherwise level, the lists and the header stay as they were,
                                   // so the user can tap again.
                                   if (listResponseData != null && listResponseData.getCode().equals("200")) {
                                       if (listResponseData.getData().size() > 0) {
                                           updateCityData(level, listResponseData.getData());
                                       }
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // On failure only the dialog is closed; level and the cached lists
                                // are left unchanged.
                                if (SelectGoodsAddressPopWindow.this.myActivity instanceof BaseActivity) {
                                    ((BaseActivity) SelectGoodsAddressPopWindow.this.myActivity).closeProgressDialog();
                                }
                            }
                        });
    }


    /**
     * Sets up a two-column vertical grid and the item-click handler. The handler reads the field
     * level, which names the list on screen, stores the tapped entry's name and requests the next
     * list. It returns early when the list for that level is null.
     */
    private void initTag() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(myActivity, 2, GridLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(gridLayoutManager);


        tagAdapter = new GoodsAddressAdapter();
        rvList.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (level == 1) {

                    if (provices == null)
                        return;
                    // Example: at level 1, a tap on position 3 stores the province of
                    // provices.get(3) and calls getData(1), whose reply becomes the city list.
                    SelectGoodsAddressPopWindow.this.provice = provices.get(position).getProvince();
                    getData(level);
                    return;

                } else if (level == 2) {
                    if (citys == null)
                        return;
                    SelectGoodsAddressPopWindow.this.city = citys.get(position).getCity();
                    getData(level);
                    return;
                } else if (level == 3) {
                    if (areas == null)
                        return;
                    SelectGoodsAddressPopWindow.this.area = areas.get(position).getArea();
                    getData(level);
                    return;
                } else if (level == 4) {
                    if (names == null)
                        return;
                    // The address is the last choice. When a callback is set it receives all four
                    // names and this code leaves the popup open; with no callback the popup is
                    // dismissed.
                    SelectGoodsAddressPopWindow.this.name = names.get(position).getAddress();
                    if (cityCallBack != null) {
                        if (cityCallBack != null)
                            cityCallBack.onSelectCity(provice, city, area, name);
                    } else
                        dismiss();
                }

            }
        });
    }


    /**
     * Shows the popup and dims the host window to alpha 0.5; the dismiss listener set in initView
     * restores it to 1.0.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = myActivity.getWindow().getAttributes();
        lp.alpha = 0.5f;


        myActivity.getWindow().setAttributes(lp);
    }


    /**
     * Optional; when it is null, picking an address only dismisses the popup.
     */
    private CityCallBack cityCallBack;

    /**
     * Stores data as the list for the given request level and tags each entry with that level
     * through setLevel. It then shows the list, sets the header, advances level by one and shows
     * the back label from level 2 on. Example: with provice "A" and city "B", a level 2 reply
     * becomes the area list, the header reads "AB" and level becomes 3.
     */
    public void updateCityData(int level, List<GoodsAddress> data) {
        if (level == 0) {
            provices = data;
            if (provice != null) {
                for (
                        GoodsAddress bean :
                        provices) {
                    bean.setLevel(0);
                }
            }
            tagAdapter.setNewData(provices);

            // level 1 means the province list is on screen, so the next tap counts as a province
            // choice.
            this.level = 1;
            tvGoback.setVisibility(View.GONE);
            tvCurrcity.setText("全国");
            return;

        }
        if (level == 1) {
            citys = data;
            if (citys != null) {
                for (
                        GoodsAddress bean :
                        citys) {
                    bean.setLevel(1);
                }
            }
            tvCurrcity.setText("" + provice);
            tagAdapter.setNewData(citys);
            this.level = 2;
            tvGoback.setVisibility(View.VISIBLE);
            return;
        }
        if (level == 2) {
            areas = data;
            if (areas != null) {
                for (
                        GoodsAddress bean :
                        areas) {
                    bean.setLevel(2);
                }
            }
            tvCurrcity.setText(provice + city);
            tagAdapter.setNewData(areas);
            this.level = 3;
            tvGoback.setVisibility(View.VISIBLE);
            return;
        }
        if (level == 3) {
            names = data;
            if (names != null) {
                for (
                        GoodsAddress bean :
                        names) {
                    bean.setLevel(3);
                }
            }
            tvCurrcity.setText(provice + city + area);
            tagAdapter.setNewData(names);
            this.level = 4;
            tvGoback.setVisibility(View.VISIBLE);
            return;
        }
    }


    public void setCityCallBack(CityCallBack cityCallBack) {
        this.cityCallBack = cityCallBack;
    }

    /**
     * Receives the province, city, area and address names when an address is tapped.
     */
    public interface CityCallBack {
        void onSelectCity(String provice, String city, String area, String name);
    }
}
