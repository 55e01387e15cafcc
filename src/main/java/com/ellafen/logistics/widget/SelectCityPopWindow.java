/*
 * Shows a popup in which the user drills down a three-level region list (province, city, area)
 * read from the bundled china.json asset, and reports the chosen area to a registered callback.
 * getCityData parses the asset on an io thread with Gson and converts it into a MyCityListBean
 * tree. It then fills the shared list that the grid adapter shows, on the main thread. Item clicks
 * replace that list's contents with the tapped item's children and raise level; tvGoback restores
 * the previous level from a snapshot list. showAtLocation dims the host window and the dismiss
 * listener undims it.
 */
package com.ellafen.logistics.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.CityAdapter;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.MyCityListBean;
import com.ellafen.logistics.bean.ProvinceBean;
import com.ellafen.logistics.utils.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * PopupWindow bound to widget_pop_cityselect; it needs an Activity because it changes the host
 * window's alpha and may use its progress dialog.
 */
public class SelectCityPopWindow extends PopupWindow {

    @BindView(R.id.person_detail_cancel)
    TextView personDetailCancel;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_currcity)
    TextView tvCurrcity;
    @BindView(R.id.tv_goback)
    TextView tvGoback;
    /**
     * List that the adapter is given and that click and back handling clear and refill in place,
     * so it always holds the level currently on screen.
     */
    List<MyCityListBean> myCityListBeanList = new ArrayList<>();
    CityAdapter tagAdapter;
    /**
     * Display names of the last tapped province and city; provice is used to restore the header
     * text when going back to the city level.
     */
    String city, provice;
    /**
     * Province and city beans kept from earlier taps so the final area callback can report all
     * three levels together.
     */
    MyCityListBean cityBean,proviceBean;
    /**
     * Current depth: 0 lists provinces, 1 lists cities of a province, 2 lists areas of a city.
     */
    int level;
    private Activity myActivity;
    /**
     * Copy of the province list taken when a province is tapped, used by clickGoBack to return
     * from level 1 to 0.
     */
    private List<MyCityListBean> provicesList = new ArrayList<>();
    /**
     * Copy of the city list taken when a city is tapped, used by clickGoBack to return from level
     * 2 to 1.
     */
    private List<MyCityListBean> citysList = new ArrayList<>();

    /**
     * Raw Gson result of the asset, assigned on the io thread inside getCityData.
     */
    ArrayList<ProvinceBean> mProvinceBeanArrayList = new ArrayList<>();

    /**
     * Builds the views and starts loading the region data right away, before the popup is shown.
     */
    public SelectCityPopWindow(Activity context) {
        super(context);
        this.myActivity = context;
        initView();
    }

    /**
     * ButterKnife.bind must run before initTag and the header setup below, because they use the
     * bound views rvList, tvCurrcity and tvGoback.
     */
    private void initView() {
        View parentView = LayoutInflater.from(myActivity).inflate(R.layout.widget_pop_cityselect, null);
        this.setContentView(parentView);
        ButterKnife.bind(this, parentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is half of whatever ActivityUtils.getTop() returns, while width spans the parent.
        this.setHeight(ActivityUtils.getTop() / 2);
        parentView.setFocusable(true); // 设置PopupWindow可获得焦点
        parentView.setFocusableInTouchMode(true); // 设置PopupWindow可触摸
        parentView.findViewById(R.id.person_detail_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setFocusable(true);
        this.setOutsideTouchable(false);

        // Translucent dark background; setting a background drawable also lets the popup react to
        // touches outside its content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        initTag();
        // Undoes the 0.5 alpha that showAtLocation applies, however the popup is closed.
        this.setOnDismissListener(new OnDismissListener() {
            //在dismiss中恢复透明度
            public void onDismiss() {
                WindowManager.LayoutParams lp = myActivity.getWindow().getAttributes();
                lp.alpha = 1f;
                myActivity.getWindow().setAttributes(lp);
            }
        });
        // Starts at the top level: no back button, header shows the country-level label.
        tvCurrcity.setText("全国");
        tvGoback.setVisibility(View.GONE);
        getCityData();
    }

    /**
     * Steps back exactly one level per tap; at level 0 nothing happens.
     */
    @OnClick(R.id.tv_goback)
    public void clickGoBack() {
        if (level == 0) {
        } else if (level == 1) {
            // Restores the province list saved when the province was tapped, then resets header
            // and hides the back button.
            myCityListBeanList.clear();
            myCityListBeanList.addAll(provicesList);
            tagAdapter.notifyDataSetChanged();
            level = 0;
            tvGoback.setVisibility(View.GONE);
            tvCurrcity.setText("全国");
        }
        // Checked after the level 1 branch has run, but that branch sets level to 0, so going from
        // 1 to 0 never falls through into this one.
        if (level == 2) {
            myCityListBeanList.clear();
            myCityListBeanList.addAll(citysList);
            tagAdapter.notifyDataSetChanged();
            level = 1;
            tvCurrcity.setText("" + provice);
        }
    }

    /**
     * Sets up the grid and the drill-down click handling over the shared list.
     */
    private void initTag() {
        // Four columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(myActivity, 4, GridLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(gridLayoutManager);
        tagAdapter = new CityAdapter();
        rvList.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks whose position lies outside the current list.
                if (myCityListBeanList != null && myCityListBeanList.size() > position) {
                    if (myCityListBeanList.get(position).getLevel() == 0) {
                        provice = myCityListBeanList.get(position).getName();
                        proviceBean=myCityListBeanList.get(position);
                        // Level 0 names are short names (see the mapping below), so these four
                        // comparisons match short names; matching provinces are flagged as zero
                        // areas on the bean itself.
                        if(provice.equals("重庆")||provice.equals("天津")||provice.equals("北京")||provice.equals("上海")){
                            proviceBean.setZeroArea(true);
                        }
                        tvCurrcity.setText("" + provice);
                        // Snapshot the province list before replacing it, so
                        // provicesList.get(position) below is the tapped province and clickGoBack
                        // can restore the list.
                        provicesList.clear();
                        provicesList.addAll(myCityListBeanList);
                        myCityListBeanList.clear();
                        // Example: tapping position 3 at level 0 fills the grid with the cities of
                        // the fourth province and sets level to 1.
                        myCityListBeanList.addAll(provicesList.get(position).getMyCityListBeanList());
                        tagAdapter.notifyDataSetChanged();
                        level = 1;
                        tvGoback.setVisibility(View.VISIBLE);
                    } else if (myCityListBeanList.get(position).getLevel() == 1) {
                        city = myCityListBeanList.get(position).getName();
                        cityBean = myCityListBeanList.get(position);
                        tvCurrcity.setText("" + city);
                        // Same snapshot-then-replace step one level down; the city's areas become
                        // the visible list and level becomes 2.
                        citysList.clear();
                        citysList.addAll(myCityListBeanList);
                        myCityListBeanList.clear();
                        myCityListBeanList.addAll(citysList.get(position).getMyCityListBeanList());
                        tagAdapter.notifyDataSetChanged();
                        level = 2;
                        tvGoback.setVisibility(View.VISIBLE);
                    } else if (myCityListBeanList.get(position).getLevel() == 2) {
                        tvGoback.setVisibility(View.VISIBLE);
                        if (cityCallBack != null) {
                            if (cityCallBack != null) {
                                if(proviceBean.isZeroArea()){
                                    cityCallBack.onSelectCity(proviceBean,cityBean, myCityListBeanList.get(position));
                                }else{
                                    cityCallBack.onSelectCity(proviceBean,cityBean, myCityListBeanList.get(position));
                                }
                            }
                        } else {
                            dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Dims the host window to half opacity whenever the popup is shown this way.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams lp = myActivity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        myActivity.getWindow().setAttributes(lp);
    }

    /**
     * Loads and converts the asset off the main thread; a progress dialog is shown only when the
     * host is a BaseActivity.
     */
    private void getCityData() {
        if (myActivity instanceof BaseActivity) {
            ((BaseActivity) myActivity).showProgressDialog("");
        }
        // Emits one parsed list through onNext.
        Observable.create(new ObservableOnSubscribe<List<ProvinceBean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<ProvinceBean>> e) throws Exception {
                InputStream is = myActivity.getResources().getAssets().open("china.json");
                InputStreamReader isr = new InputStreamReader(is, "utf-8");
                BufferedReader mbufferedReader = new BufferedReader(isr);
                StringBuilder stangBuilder = new StringBuilder("");
                String lines;
                // readLine drops line breaks, so the JSON is joined into one line, which Gson
                // still parses because newlines are only whitespace.
                while ((lines = mbufferedReader.readLine()) != null)
                    stangBuilder.append(lines);
                mbufferedReader.close();
                isr.close();
                String jsoncontent = stangBuilder.toString();
                Type type = new TypeToken<ArrayList<ProvinceBean>>() {
                }.getType();
                // The TypeToken keeps the generic element type so Gson builds ProvinceBean
                // objects, not maps.
                mProvinceBeanArrayList = new Gson().fromJson(jsoncontent, type);
                e.onNext(mProvinceBeanArrayList);
            }

        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                // 转换为省、市、区三级列表，跳过钓鱼岛和“市辖区”
                .map(new Function<List<ProvinceBean>, List<MyCityListBean>>() {
                    @Override
                    public List<MyCityListBean> apply(@NonNull List<ProvinceBean> provinceBeen) throws Exception {
                        // Builds the tree: each province holds its cities, each city holds its
                        // areas, with levels 0, 1 and 2 set so the click handler knows which
                        // branch to take.
                        List<MyCityListBean> provices = new ArrayList<>();
                        for (int i = 0; i < provinceBeen.size(); i++) {
                            if(!"钓鱼岛".equals(provinceBeen.get(i).getName())) {
                                MyCityListBean provice = new MyCityListBean();
                                // Provinces show their short name, with the full name kept in
                                // allName; cities and areas use their name as is.
                                provice.setName(provinceBeen.get(i).getShortname());
                                provice.setAllName(provinceBeen.get(i).getName());
                                provice.setLevel(0);
                                provice.setId(provinceBeen.get(i).getId());
                                List<MyCityListBean> citys = new ArrayList<>();
                                for (ProvinceBean.CityBean cityBean : provinceBeen.get(i).getCity()) {
                                    if (!"市辖区".equals(cityBean.getName())) {
                                        MyCityListBean mycityBean = new MyCityListBean();
                                        mycityBean.setName(cityBean.getName());
                                        mycityBean.setLevel(1);
                                        mycityBean.setId(cityBean.getId());
                                        List<MyCityListBean> xians = new ArrayList<>();
                                        for (ProvinceBean.CityBean.AreaBean xian : cityBean.getArea()) {
                                            if (!"市辖区".equals(xian.getName())) {
                                                MyCityListBean xianBean = new MyCityListBean();
                                                xianBean.setName(xian.getName());
                                                xianBean.setLevel(2);
                                                xianBean.setId(xian.getId());
                                                xians.add(xianBean);
                                            }
                                        }
                                        mycityBean.setMyCityListBeanList(xians);
                                        citys.add(mycityBean);
                                    }
                                }
                                provice.setMyCityListBeanList(citys);
                                provices.add(provice);
                            }
                        }
                        return provices;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MyCityListBean>>() {
                    // Runs on the main thread after the map step, so adapter updates are done from
                    // the UI thread.
                    @Override
                    public void accept(@NonNull List<MyCityListBean> provinceBeen) throws Exception {
                        // The field starts as an empty list, so normally the else branch clears
                        // and refills it.
                        if (myCityListBeanList == null) {
                            myCityListBeanList = new ArrayList<>();
                            myCityListBeanList.addAll(provinceBeen);
                        } else {
                            myCityListBeanList.clear();
                            myCityListBeanList.addAll(provinceBeen);
                        }
                        // Hands the adapter the shared list that the click handler and clickGoBack
                        // later clear and refill before calling notifyDataSetChanged.
                        tagAdapter.setNewData(myCityListBeanList);
                        tagAdapter.notifyDataSetChanged();
                        // Closes the dialog opened at the start of getCityData, again only for
                        // BaseActivity hosts.
                        if (myActivity instanceof BaseActivity) {
                            ((BaseActivity) myActivity).closeProgressDialog();
                        }
                    }
                });
    }

    /**
     * Receiver of the final selection; when it is null, a leaf tap dismisses the popup.
     */
    private CityCallBack cityCallBack;

    public void setCityCallBack(CityCallBack cityCallBack) {
        this.cityCallBack = cityCallBack;
    }

    /**
     * Receives the selected province, city and area beans in that order.
     */
    public interface CityCallBack {
        void onSelectCity(MyCityListBean provinceBean, MyCityListBean cityBean, MyCityListBean areaBean);
    }

}
