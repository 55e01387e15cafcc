/*
 * Shows a half-screen popup that lets the user drill from provinces to cities to districts in a
 * four-column grid and reports the chosen triple through CityCallBack. On construction the view is
 * bound, the grid adapter is created and the region tree is loaded off the main thread from the
 * china.json asset. One list, myCityListBeanList, backs the grid and is refilled in place at each
 * level, while provicesList and citysList keep the previous level's items for the go-back button.
 * The field level tracks the depth and decides how taps and go-back behave.
 */
package com.ellafen.logistics.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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

public class SelectCityGoodsPopWindow extends PopupWindow {


    private Activity myActivity;

    @BindView(R.id.tv_currcity)
    TextView tvCurrcity;
    @BindView(R.id.tv_goback)
    TextView tvGoback;
    @BindView(R.id.person_detail_cancel)
    TextView personDetailCancel;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Items currently shown in the grid. After loading, the adapter is handed this same list
     * through setNewData, so clearing and refilling it in place and then calling
     * notifyDataSetChanged redraws the grid.
     */
    List<MyCityListBean> myCityListBeanList = new ArrayList<>();
    /**
     * Filled only when a province is tapped, as a copy of the province level; clickGoBack restores
     * it when leaving level 1.
     */
    private List<MyCityListBean> provicesList = new ArrayList<>();//省级列表
    /**
     * Filled only when a city is tapped, as a copy of that province's cities; clickGoBack restores
     * it when leaving level 2.
     */
    private List<MyCityListBean> citysList = new ArrayList<>();//地区列表


    /**
     * Reassigned with the parsed asset on the io thread; the grid reads the mapped copy instead.
     */
    ArrayList<ProvinceBean> mProvinceBeanArrayList = new ArrayList<>();

    CityAdapter tagAdapter;

    /**
     * Name and bean of the province and city on the current drill-down path; they are handed to
     * the callback together with the tapped district.
     */
    String provice;
    String city;
    MyCityListBean proviceBean;
    MyCityListBean cityBean;

    private CityCallBack cityCallBack;
    int level;//当前选择的级别，0-省级，1-市级，2-区级


    /**
     * Everything is built here, so the asset load and progress dialog start as soon as the popup
     * is created, before it is shown.
     */
    public SelectCityGoodsPopWindow(Activity myActivity) {
        super(myActivity);
        this.myActivity = myActivity;
        initView();
    }

    private void initView() {
        View parentView = LayoutInflater.from(myActivity).inflate(R.layout.widget_pop_cityselect, null);
        this.setContentView(parentView);
        ButterKnife.bind(this, parentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is half of whatever ActivityUtils.getTop() returns.
        setHeight(ActivityUtils.getTop() / 2);
        parentView.setFocusable(true);
        parentView.setFocusableInTouchMode(true);
        parentView.findViewById(R.id.person_detail_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A focusable popup takes touches and the back key, and outside touches do not dismiss it.
        setFocusable(true);
        setOutsideTouchable(false);
        // Semi-transparent black behind the content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);

        // Must run before getCityData, whose main-thread subscriber uses tagAdapter.
        initTag();

        // Undoes the 0.5 dimming applied in showAtLocation, however the popup is closed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = myActivity.getWindow().getAttributes();
                lp.alpha = 1f;
                myActivity.getWindow().setAttributes(lp);
            }
        });
        // Starts at the nationwide province level, where there is nothing to go back to.
        tvCurrcity.setText("全国");
        tvGoback.setVisibility(View.GONE);
        getCityData();
    }

    @OnClick(R.id.tv_goback)
    public void clickGoBack() {
        // At province level there is no parent list to restore.
        if (level == 0) {
            return;
        }
        // The level-1 check must come before the level-2 check. Otherwise a tap at level 2 would
        // set level to 1 and then fall straight through to the province list in the same call.
        if (level == 1) {
            myCityListBeanList.clear();
            myCityListBeanList.addAll(provicesList);
            tagAdapter.notifyDataSetChanged();
            level = 0;
            tvGoback.setVisibility(View.GONE);
            tvCurrcity.setText("全国");
        }
        if (level == 2) {
            myCityListBeanList.clear();
            myCityListBeanList.addAll(citysList);
            tagAdapter.notifyDataSetChanged();
            level = 1;
            // Back at the city level, the title shows the province those cities belong to.
            tvCurrcity.setText("" + provice);
        }
    }

    private void initTag() {
        // Four columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(myActivity, 4, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(gridLayoutManager);
        tagAdapter = new CityAdapter();
        rvList.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps whose position is no longer inside the list, for example while it
                // is being refilled.
                if (myCityListBeanList == null || myCityListBeanList.size() <= position) {
                    return;
                }
                if (myCityListBeanList.get(position).getLevel() == 0) {
                    provice = myCityListBeanList.get(position).getName();
                    proviceBean = myCityListBeanList.get(position);
                    // Compares against the short name set during loading, so the four
                    // municipalities match on their short forms.
                    if (provice.equals("重庆") || provice.equals("天津") || provice.equals("北京") || provice.equals("上海")) {
                        proviceBean.setZeroArea(true);
                    }
                    tvCurrcity.setText("" + provice);
                    // Snapshots the current province list before it is cleared. The children are
                    // then read from the snapshot at the same position, for example
                    // provicesList.get(3) for the fourth province.
                    provicesList.clear();
                    provicesList.addAll(myCityListBeanList);
                    myCityListBeanList.clear();
                    myCityListBeanList.addAll(provicesList.get(position).getMyCityListBeanList());
                    tagAdapter.notifyDataSetChanged();
                    level = 1;
                    tvGoback.setVisibility(View.VISIBLE);
                } else if (myCityListBeanList.get(position).getLevel() == 1) {
                    city = myCityListBeanList.get(position).getName();
                    cityBean = myCityListBeanList.get(position);
                    tvCurrcity.setText("" + city);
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
                            if (proviceBean.isZeroArea()) {
                                cityCallBack.onSelectCity(proviceBean,cityBean,myCityListBeanList.get(position));
                            } else {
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


    /**
     * Dims the host activity window to half opacity while the popup is shown this way; the dismiss
     * listener restores it.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams lp = myActivity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        myActivity.getWindow().setAttributes(lp);
    }

    /**
     * Shows the host's progress dialog if it is a BaseActivity. It then reads and parses the asset
     * on the io scheduler, converts it to the three-level MyCityListBean tree and fills the grid
     * on the main thread.
     */
    private void getCityData() {
        if (myActivity instanceof BaseActivity) {
            ((BaseActivity) myActivity).showProgressDialog("");
        }
        Observable.create(new ObservableOnSubscribe<List<ProvinceBean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<ProvinceBean>> e) throws Exception {
                //获取自己本地JSON文件并解析
                InputStream io = myActivity.getResources().getAssets().open("china.json");
                InputStreamReader isr = new InputStreamReader(io, "utf-8");
                BufferedReader br = new BufferedReader(isr);
                // Lines are joined with no separator, which is enough for Gson to parse JSON.
                StringBuilder builder = new StringBuilder("");
                String line = "";
                while ((line = br.readLine()) != null) {
                    builder.append(line);
                }
                br.close();
                isr.close();
                String jsoncontent = builder.toString();
                Type type = new TypeToken<ArrayList<ProvinceBean>>() {
                }.getType();
                mProvinceBeanArrayList = new Gson().fromJson(jsoncontent, type);
                e.onNext(mProvinceBeanArrayList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .map(new Function<List<ProvinceBean>, List<MyCityListBean>>() {
                    // Builds the display tree with level 0 for provinces, 1 for cities and 2 for
                    // districts, matching the values the item-click handler branches on.
                    @Override
                    public List<MyCityListBean> apply(@NonNull List<ProvinceBean> provinceBeen) throws Exception {
                        List<MyCityListBean> provices = new ArrayList<>();
                        for (int i = 0; i < provinceBeen.size(); i++) {
                            // The province named 钓鱼岛 is left out of the grid.
                            if ("钓鱼岛".equals(provinceBeen.get(i).getName())) {
                                continue;
                            }
                            MyCityListBean provice = new MyCityListBean();
                            // The grid label is the short name, and the full name is kept
                            // separately in allName.
                            provice.setName(provinceBeen.get(i).getShortname());
                            provice.setAllName(provinceBeen.get(i).getName());
                            provice.setLevel(0);
                            provice.setId(provinceBeen.get(i).getId());
                            List<MyCityListBean> citys = new ArrayList<>();
                            for (ProvinceBean.CityBean cityBean : provinceBeen.get(i).getCity()) {
                                // Entries named 市辖区 are skipped at both the city and the district
                                // level.
                                if ("市辖区".equals(cityBean.getName())){
                                    continue;
                                }
                                MyCityListBean mycityBean = new MyCityListBean();
                                mycityBean.setName(cityBean.getName());
                                mycityBean.setLevel(1);
                                mycityBean.setId(cityBean.getId());
                                List<MyCityListBean> xians = new ArrayList<>();
                                for (ProvinceBean.CityBean.AreaBean xian : cityBean.getArea()) {
                                    if ("市辖区".equals(xian.getName())){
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
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<MyCityListBean>>() {
            @Override
            public void accept(@NonNull List<MyCityListBean> provinceBeen) throws Exception {
                // Covers a null list by creating it; otherwise it is refilled in place so other
                // references to it stay valid.
                if (myCityListBeanList == null) {
                    myCityListBeanList = new ArrayList<>();
                    myCityListBeanList.addAll(provinceBeen);
                } else {
                    myCityListBeanList.clear();
                    myCityListBeanList.addAll(provinceBeen);
                }
                // The freshly loaded grid is the province level, matching level 0 and the hidden
                // go-back button set in initView.
                tagAdapter.setNewData(myCityListBeanList);
                tagAdapter.notifyDataSetChanged();
                // Closes the dialog opened at the start of getCityData, only after the grid holds
                // data.
                if (myActivity instanceof BaseActivity) {
                    ((BaseActivity) myActivity).closeProgressDialog();
                }

            }
        });
    }


    /**
     * Without a callback, tapping a district just dismisses the popup.
     */
    public void setCityCallBack(CityCallBack cityCallBack) {
        this.cityCallBack = cityCallBack;
    }

    /**
     * Receives the province bean, city bean and tapped district bean, in that order.
     */
    public interface CityCallBack {
        void onSelectCity(MyCityListBean p, MyCityListBean city, MyCityListBean xian);
    }

}
