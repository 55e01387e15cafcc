/*
 * A popup that lets the user drill down from a grid of provinces to that province's cities and
 * then to a city's districts, using data loaded from the bundled china.json asset, and reports the
 * chosen path through CityCallBack. The constructor inflates and binds the layout, builds the
 * four-column grid, and starts the asynchronous load, whose result fills myCityListBeanList on the
 * main thread. Item clicks and the go-back button swap that one shared list between levels, save
 * the level being left in provicesList or citysList, and track the current depth in level.
 * showAtLocation dims the host window and the dismiss listener undoes it.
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

public class SelectCityPopWindowNew extends PopupWindow {
    /**
     * The list currently shown in the grid. Every level switch clears and refills this same
     * instance and then calls notifyDataSetChanged, so it has to remain the list handed to the
     * adapter in the load callback.
     */
    List<MyCityListBean> myCityListBeanList = new ArrayList<>();
    private Activity myActivity;
    @BindView(R.id.tv_currcity)
    TextView tvCurrcity;
    @BindView(R.id.tv_goback)
    TextView tvGoback;
    @BindView(R.id.tv_comfirm)
    TextView tvComfirm;
    @BindView(R.id.person_detail_cancel)
    TextView personDetailCancel;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Display names of the last chosen city and province; provice is shown in the title again when
     * going back from districts to cities.
     */
    String city;
    String provice;
    /**
     * 当前城市级别
     */
    int level;

    /**
     * Created in initTag and given its data only when the asset load finishes.
     */
    CityAdapter tagAdapter;
    /**
     * 省级别
     */
    MyCityListBean proviceBean;
    /**
     * 市级别
     */
    MyCityListBean cityBean;
    /**
     * Copy of the province list, taken when a province is clicked, so that going back from level 1
     * can restore it.
     */
    private List<MyCityListBean> provicesList = new ArrayList<>();
    /**
     * Copy of the city list, taken when a city is clicked, and restored when going back from level
     * 2.
     */
    private List<MyCityListBean> citysList = new ArrayList<>();
    /**
     * Raw parsed asset content, reassigned on the io thread by the loader.
     */
    ArrayList<ProvinceBean> mProvinceBeanArrayList = new ArrayList<>();
    private CityCallBack cityCallBack;
    /**
     * All setup, including the asset load, runs from here, so a new instance starts loading at
     * once.
     */
    public SelectCityPopWindowNew(Activity context) {
        super(context);
        this.myActivity = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(myActivity);
        //导入布局
        View parentView = inflater
                .inflate(R.layout.widget_pop_cityselect_new, null);

        setContentView(parentView);
        // Binding has to come before initTag and the text calls below, because they use the bound
        // views.
        ButterKnife.bind(this,parentView);
        //设置宽度
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ActivityUtils.getTop() / 2);
        //设置弹出窗体可点击
        parentView.setFocusable(true);
        parentView.setFocusableInTouchMode(true);
        // The cancel view closes the popup; the dismiss listener set below then restores the
        // window's opacity.
        parentView.findViewById(R.id.person_detail_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        //设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        // initTag creates tagAdapter, which the load callback from getCityData uses, so it runs
        // before the load is started.
        initTag();
        /**
         * 弹出窗口消失时还原屏幕亮度
         */
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Puts back the full opacity that showAtLocation lowered to 0.5.
                WindowManager.LayoutParams lp = myActivity.getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                myActivity.getWindow().setAttributes(lp);

            }
        });

        // The popup starts at level 0 with provinces in the grid; back and confirm stay hidden
        // until a province is picked.
        tvCurrcity.setText("全国");
        tvGoback.setVisibility(View.GONE);
        tvComfirm.setVisibility(View.GONE);
        getCityData();
    }

    @OnClick(R.id.tv_comfirm)
    public void clickComfirm() {
        // Confirm is visible only at levels 1 and 2. It reports the province alone at level 1, or
        // the province and city at level 2, passes null for the missing parts, and leaves the
        // popup open.
        if (level == 1&&cityCallBack!=null) {
            cityCallBack.onSelectCity(proviceBean, null, null);
        }
        if (level == 2&&cityCallBack!=null) {
            cityCallBack.onSelectCity(proviceBean, cityBean, null);
        }
    }

    @OnClick(R.id.tv_goback)
    public void clickGoBack() {
        // The level 1 branch is checked first and sets level to 0, so the level 2 check that
        // follows then fails. In the reverse order, one back press at level 2 would set level 1
        // and then fall straight through to the provinces.
        if (level == 1) {
            //返回全国选择
            myCityListBeanList.clear();
            myCityListBeanList.addAll(provicesList);
            tagAdapter.notifyDataSetChanged();
            level = 0;
            tvGoback.setVisibility(View.GONE);
            tvComfirm.setVisibility(View.GONE);
            tvCurrcity.setText("全国");
        }
        if (level == 2) {
            //返回省级别
            myCityListBeanList.clear();
            // The city list saved when the city was clicked comes back here; back and confirm stay
            // visible because level 1 still allows both.
            myCityListBeanList.addAll(citysList);
            tagAdapter.notifyDataSetChanged();
            level = 1;
            tvCurrcity.setText("" + provice);
        }
    }

    private void initTag() {
        // Sets up a four-column vertical grid. The click handler below moves through the levels
        // according to the clicked item's level.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(myActivity, 4, GridLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(gridLayoutManager);
        tagAdapter = new CityAdapter();
        rvList.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks whose position lies beyond the current list.
                if (myCityListBeanList == null || myCityListBeanList.size() <= position) {
                    return;
                }

                if (myCityListBeanList.get(position).getLevel() == 0) {
                    //当前是省，需要切换成市
                    provice = myCityListBeanList.get(position).getName();
                    proviceBean = myCityListBeanList.get(position);
                    // The four municipalities get the zero-area flag on their province bean.
                    if (
                            (provice.equals("重庆") || provice.equals("天津") || provice.equals("北京") || provice.equals("上海")
                            )) {
                        proviceBean.setZeroArea(true);
                    }
                    tvCurrcity.setText("" + provice);
                    // The grid being left is saved first. Because provicesList is a copy of the
                    // list just shown, provicesList.get(position) is the clicked province, and its
                    // children become the new grid.
                    provicesList.clear();
                    provicesList.addAll(myCityListBeanList);
                    myCityListBeanList.clear();
                    myCityListBeanList.addAll(provicesList.get(position).getMyCityListBeanList());
                    tagAdapter.notifyDataSetChanged();
                    level = 1;
                    tvGoback.setVisibility(View.VISIBLE);
                    tvComfirm.setVisibility(View.VISIBLE);
                } else if (myCityListBeanList.get(position).getLevel() == 1) {

                    //当前已经是市，需要切换成区
                    city = myCityListBeanList.get(position).getName();
                    // Same pattern one level down: cityBean is kept for the callbacks, and the
                    // current city list is saved in citysList before the grid is replaced by that
                    // city's districts.
                    cityBean = myCityListBeanList.get(position);
                    tvCurrcity.setText("" + city);
                    citysList.clear();
                    citysList.addAll(myCityListBeanList);
                    myCityListBeanList.clear();
                    myCityListBeanList.addAll(citysList.get(position).getMyCityListBeanList());
                    tagAdapter.notifyDataSetChanged();
                    level = 2;
                    tvGoback.setVisibility(View.VISIBLE);
                    tvComfirm.setVisibility(View.VISIBLE);
                } else if (myCityListBeanList.get(position).getLevel() == 2) {
                    //当前已经是区，回调选择结果，无回调时关闭菜单
                    tvGoback.setVisibility(View.VISIBLE);
                    tvComfirm.setVisibility(View.VISIBLE);
                    // A district click reports the province, city and district. proviceBean and
                    // cityBean are always set by then, because reaching level 2 requires clicking
                    // through both. The popup stays open when a callback is set and is dismissed
                    // only when there is none.
                    if (cityCallBack != null) {
                        if (cityCallBack!=null){
                            if (proviceBean.isZeroArea()){
                                cityCallBack.onSelectCity(proviceBean, cityBean, myCityListBeanList.get(position));
                            }else {
                                cityCallBack.onSelectCity(proviceBean, cityBean, myCityListBeanList.get(position));
                            }
                        }
                    } else {
                        dismiss();
                    }
                }

            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams lp = this.myActivity.getWindow()
                .getAttributes();
        lp.alpha = 0.5f;
        myActivity.getWindow().setAttributes(lp);

    }

    /**
     * Shows a progress dialog, builds the province tree on the io scheduler, and fills the grid on
     * the main thread, where it also closes the dialog.
     */
    private void getCityData() {
        if (myActivity instanceof BaseActivity) {
            ((BaseActivity) myActivity).showProgressDialog("");
        }
        Observable.create(new ObservableOnSubscribe<List<ProvinceBean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<ProvinceBean>> e) throws Exception {
                // Reads the whole asset as UTF-8 and joins the lines without separators. This is
                // harmless for JSON, where line breaks are only whitespace between tokens.
                InputStream inputStream = myActivity.getResources().getAssets().open("china.json");
                InputStreamReader inputStreamReader = null;
                inputStreamReader = new InputStreamReader(inputStream, "utf-8");
                BufferedReader reader = new BufferedReader(inputStreamReader);
                StringBuilder sb = new StringBuilder("");
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();
                inputStreamReader.close();
                String jsoncontent = sb.toString();
                Type type = new TypeToken<ArrayList<ProvinceBean>>() {
                }.getType();
                // Gson fills a list of ProvinceBean through the TypeToken type, which keeps the
                // generic element type.
                mProvinceBeanArrayList = new Gson().fromJson(jsoncontent, type);
                e.onNext(mProvinceBeanArrayList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<List<ProvinceBean>, List<MyCityListBean>>() {
                    @Override
                    public List<MyCityListBean> apply(@NonNull List<ProvinceBean> provinceBeen) throws Exception {
                        List<MyCityListBean> provices = new ArrayList<>();
                        List<MyCityListBean> xians;
                        List<MyCityListBean> citys;

                        // Builds the three-level tree: provinces get level 0, with shortname as
                        // the name and the full name in allName; cities get level 1 and areas
                        // level 2. The province named 钓鱼岛 is dropped, and any city or area named
                        // 市辖区 is skipped. For example, cities [市辖区, A, B] give the children [A,
                        // B].
                        for (int i = 0; i < provinceBeen.size(); i++) {
                            if (
                                    "钓鱼岛".equals(provinceBeen.get(i).getName())
                                    ) {


                                continue;
                            }
                            MyCityListBean provice = new MyCityListBean();
                            provice.setName(provinceBeen.get(i).getShortname());
                            provice.setAllName(provinceBeen.get(i).getName());
                            provice.setLevel(0);
                            provice.setId(provinceBeen.get(i).getId());
                            citys = new ArrayList<>();
                            for (ProvinceBean.CityBean cityBean : provinceBeen.get(i).getCity()) {
                                if ("市辖区".equals(cityBean.getName())) {
                                    continue;
                                }
                                MyCityListBean mycityBean = new MyCityListBean();
                                mycityBean.setName(cityBean.getName());
                                mycityBean.setLevel(1);
                                mycityBean.setId(cityBean.getId());
                                xians = new ArrayList<>();
                                for (ProvinceBean.CityBean.AreaBean xian : cityBean.getArea()) {
                                    if ("市辖区".equals(xian.getName())) {
                                        continue;
                                    }
                                    MyCityListBean xianBean = new MyCityListBean();
                                    xianBean.setName(xian.getName());
                                    xianBean.setLevel(2);
                                    xianBean.setId(xian.getId());
                                    xians.add(xianBean);
                                }
                                mycityBean.setMyCityListBeanList(xians);
                                citys.add(mycityBean);
                            }
                            provice.setMyCityListBeanList(citys);
                            provices.add(provice);
                        }
                        return provices;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MyCityListBean>>() {
                    @Override
                    public void accept(@NonNull List<MyCityListBean> provinceBeen) throws Exception {
                        // Either branch leaves the list holding exactly the province tree.
                        if (myCityListBeanList == null) {
                            myCityListBeanList = new ArrayList<>();
                            myCityListBeanList.addAll(provinceBeen);
                        } else {
                            myCityListBeanList.clear();
                            myCityListBeanList.addAll(provinceBeen);
                        }

                        // Hands the shared list to the adapter and then hides the progress dialog
                        // that was shown at the start.
                        tagAdapter.setNewData(myCityListBeanList);
                        tagAdapter.notifyDataSetChanged();

                        if (myActivity instanceof BaseActivity) {
                            ((BaseActivity) myActivity).closeProgressDialog();
                        }
                    }
                });
    }

    public void setCityCallBack(CityCallBack cityCallBack) {
        this.cityCallBack = cityCallBack;
    }

    /**
     * Receives the selected path. Lower levels that were not chosen arrive as null; for example,
     * confirm at level 1 passes only the province.
     */
    public interface CityCallBack {

        void onSelectCity(MyCityListBean province, MyCityListBean city, MyCityListBean area);

    }

}
