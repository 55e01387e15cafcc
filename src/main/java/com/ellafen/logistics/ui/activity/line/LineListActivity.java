/*
 * Shows a list of transport lines that can be switched to a map view, filtered by a start place,
 * an end place, a range choice and a star choice. Each place is picked in a three-level drop-down
 * (province, city, area) whose levels load one at a time through the city presenter. The shared
 * selectType field tells the single city success callback which list a response fills. Every
 * finished pick or filter rebuilds the request from fields and calls the line presenter, whose
 * callbacks feed both fragments the same data, while a page counter is stepped back when a
 * load-more fails or comes back empty.
 */
package com.ellafen.logistics.ui.activity.line;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.CityListAdapter;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.CityChooseBean;
import com.ellafen.logistics.bean.LineListBean;
import com.ellafen.logistics.bean.ScreenBean;
import com.ellafen.logistics.bean.SelectRoleBean;
import com.ellafen.logistics.contract.ICityModule;
import com.ellafen.logistics.contract.IHomeLineModule;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.ICityChooseImpl;
import com.ellafen.logistics.presenter.IHomeLineImpl;
import com.ellafen.logistics.utils.SPUtils;
import com.ellafen.logistics.utils.StringUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.CityPopWindow;
import com.ellafen.logistics.widget.FilterPopWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the line presenter's view and as the list fragment's update listener, so
 * pull-to-refresh and load-more in the fragment come back here to build requests.
 */
public class LineListActivity extends BaseActivity implements IHomeLineModule.IHomeLineView, LineListFragment.UpdateDataListener{

    @BindView(R.id.list_topbar_left_button)
    ImageView left_btn;
    @BindView(R.id.line_list_from_city_tv)
    TextView from_city_tv;
    @BindView(R.id.line_list_to_city_tv)
    TextView to_city_tv;
    @BindView(R.id.line_select_adress_tv)
    TextView select_address_tv;

    @BindView(R.id.line_select_around_tv)
    TextView select_round_tv;
    @BindView(R.id.line_select_star_level_tv)
    TextView select_star_tv;
    @BindView(R.id.line_list_shaixuan_ll)
    LinearLayout shaixuan_ll;
    @BindView(R.id.list_topbar_list_btn)
    Button list_btn;
    @BindView(R.id.list_topbar_map_btn)
    Button map_btn;
    @BindView(R.id.list_topbar_ll)
    LinearLayout list_topbar_ll;
    @BindView(R.id.line_list_ditu_iv)
    ImageView ditu_iv;
    /**
     * Set by the fragment's refresh or more callback and null until one of them has run;
     * hideProgress uses it to end the pull or load-more animation.
     */
    private TwinklingRefreshLayout refreshLayout;

    /**
     * One drop-down per picker: this one for the address label, the next two for the from and to
     * labels. A null window means the next tap reloads the top-level list and builds a fresh
     * window, which is why finishing a pick sets it to null.
     */
    private CityPopWindow cityPopWindow;
    private CityPopWindow fromCityPopWindow;
    private CityPopWindow toCityPopWindow;
    private FilterPopWindow roundPopWindow;
    private FilterPopWindow starPopWindow;
    private ICityChooseImpl iCityChoose;
    /**
     * Loaded lists for each level of each picker; getCitySucc clears and refills them in place,
     * and the windows are handed these same list objects.
     */
    private List<CityChooseBean> dataProvince;
    private List<CityChooseBean> dataCity;
    private List<CityChooseBean> dataArea;

    private List<CityChooseBean> dataFromProvince;
    private List<CityChooseBean> dataFromCity;
    private List<CityChooseBean> dataFromArea;

    private List<CityChooseBean> dataToProvince;
    private List<CityChooseBean> dataToCity;
    private List<CityChooseBean> dataToArea;

    private List<ScreenBean> roundlist;
    private List<ScreenBean> starlist;
    /**
     * Page of the line list last asked for; reset to 1 by initData and refreshData and advanced by
     * moreData.
     */
    private int page;
    private IHomeLineImpl iHomeLine;
    private LineListFragment lineListFragment;
    private LineMapFragment lineMapFragment;
    /**
     * Place filters sent with every request, as a comma-joined path such as "province,city,area"
     * or a shorter prefix of it. Both the address picker and the from picker write fromCity.
     */
    private String fromCity="";
    private String toCity="";
    private String quyu ="";
    /**
     * Sent as the periphery parameter on every request; replaced by the name of the item picked in
     * the range window.
     */
    private String periphery="全部";
    /**
     * Star filter; while it is 0 the request builders leave the star parameter out.
     */
    private int star;
    /**
     * True while the map fragment is the one shown; flipped by the map button.
     */
    private boolean isMap;

    /**
     * Which pending city load a response belongs to: 1 to 3 are the province, city and area levels
     * of the address picker, 4 to 6 of the from picker, 7 to 9 of the to picker, and 0 means none
     * is pending.
     */
    private int selectType = 1;
    private String province="";
    private String city="";
    private String area="";
    private String fromprovince;
    private String fromcity;
    private String fromarea;
    private String toprovince;
    private String tocity;
    private String toarea;
    /**
     * Current level of each picker's window: 1 province, 2 city, 3 area. An item click advances it
     * before the next level is loaded.
     */
    private int ide;
    private int fromIde;
    private int toIde;

    @Override
    public void initView() {
        dataProvince = new ArrayList<CityChooseBean>();
        dataCity = new ArrayList<CityChooseBean>();
        dataArea = new ArrayList<CityChooseBean>();

        dataFromProvince = new ArrayList<CityChooseBean>();
        dataFromCity = new ArrayList<CityChooseBean>();
        dataFromArea = new ArrayList<CityChooseBean>();

        dataToProvince = new ArrayList<CityChooseBean>();
        dataToCity = new ArrayList<CityChooseBean>();
        dataToArea = new ArrayList<CityChooseBean>();

        roundlist = new ArrayList<ScreenBean>();
        starlist = new ArrayList<ScreenBean>();


        // The label and fromCity start from the place stored earlier, so the first load is already
        // filtered by it.
        String tv_show = StringUtils.getSelectCity(this);
        select_address_tv.setText(tv_show);
        fromCity=StringUtils.getSelectCityParam(this);
        iHomeLine = new IHomeLineImpl(this);
        // Anonymous view for the city presenter; city, range and star responses all come back
        // through it.
        iCityChoose =new ICityChooseImpl(new ICityModule.ICityView() {
            @Override
            public void setPresenter(ICityModule.ICityPresenter presenter) {

            }

            @Override
            public void getCitySucc(ResponseData<List<CityChooseBean>> responseData) {
                // Only a non-empty city list arrives here; an empty or failed load goes to fail,
                // which steps the level counter back.
                if(responseData.getData()!=null && responseData.getData().size()>0){
                    // Types 1, 4 and 7 carry the top-level list: it is stored first and then the
                    // matching window is built and shown, since building needs the provinces. The
                    // deeper types only swap the list inside a window that already exists.
                    if(selectType==1){
                        dataProvince.clear();
                        dataProvince.addAll(responseData.getData());
                        showAreaPop();
                    }else if(selectType==2){
                        dataCity.clear();
                        dataCity.addAll(responseData.getData());
                        cityPopWindow.setData(dataCity);
                    }else if(selectType==3){
                        dataArea.clear();
                        dataArea.addAll(responseData.getData());
                        cityPopWindow.setData(dataArea);
                    }else if(selectType==4){
                        dataFromProvince.clear();
                        dataFromProvince.addAll(responseData.getData());
                        showFromCityPop();
                    }else if(selectType==5){
                        dataFromCity.clear();
                        dataFromCity.addAll(responseData.getData());
                        fromCityPopWindow.setData(dataFromCity);
                    }else if(selectType==6){
                        dataFromArea.clear();
                        dataFromArea.addAll(responseData.getData());
                        fromCityPopWindow.setData(dataFromArea);
                    }else if(selectType==7){
                        dataToProvince.clear();
                        dataToProvince.addAll(responseData.getData());
                        showToCityPop();
                    }else if(selectType==8){
                        dataToCity.clear();
                        dataToCity.addAll(responseData.getData());
                        toCityPopWindow.setData(dataToCity);
                    }else if(selectType==9){
                        dataToArea.clear();
                        dataToArea.addAll(responseData.getData());
                        toCityPopWindow.setData(dataToArea);
                    }
                }
                // Cleared after each response so a later response that no click has prepared
                // matches none of the branches.
                selectType=0;
            }

            @Override
            public void getRoundSucc(ResponseData<List<ScreenBean>> responseData) {
                // The list is kept as sent; showRoundPop turns it into selectable items only when
                // it first builds the window.
                roundlist=responseData.getData();
                showRoundPop();
            }

            @Override
            public void getStarSucc(ResponseData<List<ScreenBean>> responseData) {
                starlist=responseData.getData();
                showStarPop();
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showToast(LineListActivity.this, msg);
                // An empty or failed city load leaves the shown list as it is, and the level
                // counter (ide, fromIde, toIde), which has already advanced, is stepped back to it.
                if((selectType==2 || selectType==3) && cityPopWindow!=null){
                    // Example: a failed load after picking a province in the address picker has
                    // selectType 2, so ide goes back to 1, the province level.
                    ide=selectType-1;
                    cityPopWindow.setReturnTextData(ide);
                }else if((selectType==5 || selectType==6) && fromCityPopWindow!=null){
                    fromIde=selectType-4;
                    fromCityPopWindow.setReturnTextData(fromIde);
                }else if((selectType==8 || selectType==9) && toCityPopWindow!=null){
                    toIde=selectType-7;
                    toCityPopWindow.setReturnTextData(toIde);
                }
                selectType=0;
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
        // initFragment runs before initData because the line callbacks write to both fragments.
        initFragment();
        initData();
    }

    /**
     * Asks for the children of the place with this id; 0 asks for the top-level provinces. The
     * response goes to getCitySucc, which routes it by selectType, so callers set selectType
     * before calling.
     */
    private void initCityData(int selectId){
        RequestBean requestBean =new RequestBean();
        requestBean.addParams("id",selectId);
        requestBean.addParams("type",3);
        iCityChoose.getCity(requestBean,false);
    }

    @OnClick(R.id.list_topbar_left_button)
    public void back(){
        finish();
    }

    @OnClick(R.id.line_list_from_city_tv)
    public void fromCityList(){
        // First tap (or first after a pick finished) loads provinces and builds the window in the
        // callback; later taps reopen the existing window at its current level.
        if(fromCityPopWindow==null){
            selectType=4;
            initCityData(0);
        }else{
            showFromCityPop();
        }
    }

    private void showFromCityPop(){
        // Does nothing while the window is already showing; listeners are attached only when the
        // window is new, so they are set once per window.
        if(!(fromCityPopWindow!=null && fromCityPopWindow.isShowing())){
            if(fromCityPopWindow==null){
                fromCityPopWindow =new CityPopWindow(LineListActivity.this);
                fromCityPopWindow.setData(dataFromProvince);
                // A new window always starts at the province level.
                fromIde=1;
                fromCityPopWindow.setReturnItemClickListener(new CityPopWindow.OnReturnItemClickListener() {
                    @Override
                    public void onClick() {
                        // Back button: steps up one level, puts that level's stored list back in
                        // the window and clears the name chosen at the level being left. At the
                        // top level it only shows a toast.
                        if(fromIde==1){
                            ToastUtil.showToast(getActivity(),"已到最高一级");
                        }else if(fromIde==2){
                            fromIde=1;
                            fromCityPopWindow.setData(dataFromProvince);
                            fromCityPopWindow.setReturnTextData(fromIde);
                            fromprovince="";
                        }else if(fromIde==3){
                            fromIde=2;
                            fromCityPopWindow.setData(dataFromCity);
                            fromCityPopWindow.setReturnTextData(fromIde);
                            fromcity="";
                        }

                    }
                });
                fromCityPopWindow.setOnItemClickListener(new CityListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int pos) {
                        // Picking a province moves to level 2 before the city load is sent; if
                        // that load fails, the city callback's fail steps fromIde back.
                        if(fromIde==1){
                            fromIde=2;
                            fromprovince=dataFromProvince.get(pos).getShortname();
                            fromCityPopWindow.setTextData(fromIde,fromprovince);
                            // A province whose short name equals this fixed string ends the pick
                            // at once with no city load, so fromCity holds just that name.
                            if(fromprovince.equals("钓鱼岛")){
                                from_city_tv.setText(fromprovince);
                                select_address_tv.setText(fromprovince);
                                fromCityPopWindow.dismiss();
                                // Both the address window and this window are dropped so each is
                                // rebuilt from provinces on the next tap.
                                cityPopWindow=null;
                                fromCityPopWindow=null;
                                fromCity = fromprovince;
                                refreshData();
                            }else{
                                selectType= 5;
                                initCityData(dataFromProvince.get(pos).getId());
                            }
                        }else if(fromIde==2){
                            fromIde=3;
                            // Level 2 to 3: the city name is stored and its areas are loaded as
                            // selectType 6.
                            fromCityPopWindow.setTextData(fromIde,dataFromCity.get(pos).getShortname());
                            selectType= 6;
                            initCityData(dataFromCity.get(pos).getId());
                            fromcity =dataFromCity.get(pos).getShortname();
                        }else if(fromIde==3){
                            fromCityPopWindow.dismiss();
                            fromarea =dataFromArea.get(pos).getShortname();
                            from_city_tv.setText(fromarea);
                            select_address_tv.setText(fromarea);
                            cityPopWindow=null;
                            fromCityPopWindow=null;
                            // Example: province P, city C and area A give fromCity "P,C,A", while
                            // both labels show only "A".
                            fromCity = fromprovince+","+fromcity+","+fromarea;
                            refreshData();
                        }
                    }
                });
                fromCityPopWindow.setOnCancleItemClickListener( new CityPopWindow.OnCancleItemClickListener() {
                    @Override
                    public void onCancleClick() {
                        // Cancel commits what has been picked so far: at level 1 nothing changes
                        // and this window is kept, at level 2 the province alone, at level 3
                        // province and city, each followed by a refresh.
                        if(fromIde==1){
                            fromCityPopWindow.dismiss();
                            cityPopWindow=null;
                        }else if(fromIde==2){
                            fromCityPopWindow.dismiss();
                            from_city_tv.setText(fromprovince);
                            select_address_tv.setText(fromprovince);
                            cityPopWindow=null;
                            fromCityPopWindow=null;
                            fromCity = fromprovince;
                            refreshData();
                        }else if(fromIde==3){
                            fromCityPopWindow.dismiss();
                            from_city_tv.setText(fromcity);
                            select_address_tv.setText(fromcity);
                            cityPopWindow=null;
                            fromCityPopWindow=null;
                            fromCity = fromprovince+","+fromcity;
                            refreshData();
                        }
                    }
                });
            }
            fromCityPopWindow.showAsDropDown(from_city_tv,0,18);
        }
    }

    @OnClick(R.id.line_list_to_city_tv)
    public void toCityList(){
        // Same pattern as fromCityList, with selectType 7 routing the province list to
        // showToCityPop.
        if(toCityPopWindow==null){
            selectType=7;
            initCityData(0);
        }else{
            showToCityPop();
        }
    }

    private void showToCityPop(){
        if(!(toCityPopWindow!=null && toCityPopWindow.isShowing())){
            if(toCityPopWindow==null){
                // Built like the from window, but finishing a pick here drops only this window and
                // leaves the address label and the other windows alone.
                toCityPopWindow =new CityPopWindow(LineListActivity.this,true);
                toCityPopWindow.setData(dataToProvince);
                toIde=1;
                toCityPopWindow.setReturnItemClickListener(new CityPopWindow.OnReturnItemClickListener() {
                    @Override
                    public void onClick() {
                        if(toIde==1){
                            ToastUtil.showToast(getActivity(),"已到最高一级");
                        }else if(toIde==2){
                            toIde=1;
                            toCityPopWindow.setData(dataToProvince);
                            toCityPopWindow.setReturnTextData(toIde);
                            toprovince="";
                        }else if(toIde==3){
                            toIde=2;
                            toCityPopWindow.setData(dataToCity);
                            toCityPopWindow.setReturnTextData(toIde);
                            tocity="";
                        }

                    }
                });
                toCityPopWindow.setOnItemClickListener(new CityListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int pos) {
                        // Same level steps as the from picker, feeding toCity; selectType 8 and 9
                        // route the city and area responses.
                        if(toIde==1){
                            toIde=2;
                            toprovince = dataToProvince.get(pos).getShortname();
                            toCityPopWindow.setTextData(toIde, toprovince);
                            // The same fixed province name ends the to pick at the province level
                            // without a city load.
                            if(toprovince.equals("钓鱼岛")){
                                to_city_tv.setText(toprovince);
                                toCityPopWindow.dismiss();
                                toCityPopWindow=null;
                                toCity = toprovince;
                                refreshData();
                            }else{
                                selectType= 8;
                                initCityData(dataToProvince.get(pos).getId());
                            }
                        }else if(toIde==2){
                            toIde=3;
                            tocity = dataToCity.get(pos).getShortname();
                            toCityPopWindow.setTextData(toIde,tocity);
                            selectType= 9;
                            initCityData(dataToCity.get(pos).getId());
                        }else if(toIde==3){
                            toCityPopWindow.dismiss();
                            toarea = dataToArea.get(pos).getShortname();
                            to_city_tv.setText(toarea);
                            // Example: province P, city C and area A give toCity "P,C,A"; only
                            // to_city_tv shows "A".
                            toCity = toprovince+","+tocity+","+toarea;
                            toCityPopWindow=null;
                            refreshData();
                        }
                    }
                });
                toCityPopWindow.setOnCancleItemClickListener( new CityPopWindow.OnCancleItemClickListener() {
                    @Override
                    public void onCancleClick() {
                        // Cancel at level 1 keeps the window for reuse; at levels 2 and 3 it
                        // commits the province, or province and city, as toCity and refreshes.
                        if(toIde==1){
                            toCityPopWindow.dismiss();
                        }else if(toIde==2){
                            toCityPopWindow.dismiss();
                            to_city_tv.setText(toprovince);
                            toCity = toprovince;
                            toCityPopWindow=null;
                            refreshData();
                        }else if(toIde==3){
                            toCityPopWindow.dismiss();
                            to_city_tv.setText(tocity);
                            toCity = toprovince+","+tocity;
                            toCityPopWindow=null;
                            refreshData();
                        }
                    }
                });
            }
            toCityPopWindow.showAsDropDown(to_city_tv,0,18);
        }
    }

    @OnClick(R.id.line_select_adress_tv)
    public void goCityList(){
        // Opens the address picker, loading provinces as selectType 1 when no window exists yet.
        if(cityPopWindow==null){
            selectType=1;
            initCityData(0);
        }else{
            showAreaPop();
        }
    }

    private void showAreaPop(){
        if(!(cityPopWindow!=null && cityPopWindow.isShowing())){
            if(cityPopWindow==null){
                cityPopWindow =new CityPopWindow(LineListActivity.this);
                cityPopWindow.setData(dataProvince);
                ide=1;
                cityPopWindow.setReturnItemClickListener(new CityPopWindow.OnReturnItemClickListener() {
                    @Override
                    public void onClick() {
                        if(ide==1){
                            ToastUtil.showToast(getActivity(),"已到最高一级");
                        }else if(ide==2){
                            ide=1;
                            cityPopWindow.setData(dataProvince);
                            cityPopWindow.setReturnTextData(ide);
                            province="";
                        }else if(ide==3){
                            ide=2;
                            cityPopWindow.setData(dataCity);
                            cityPopWindow.setReturnTextData(ide);
                            city="";
                        }

                    }
                });
                cityPopWindow.setOnItemClickListener(new CityListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int pos) {
                        // Picking a province here clears both route filters, their labels and
                        // their windows, so the address pick replaces any from/to selection and
                        // those pickers reload on next use.
                        if(ide==1){
                            ide=2;
                            from_city_tv.setText("");
                            to_city_tv.setText("");
                            fromCity = "";
                            toCity = "";
                            fromCityPopWindow=null;
                            toCityPopWindow=null;
                            province = dataProvince.get(pos).getShortname();
                            cityPopWindow.setTextData(ide, province);
                            // The fixed province name ends the pick here too, setting fromCity to
                            // the province alone.
                            if(province.equals("钓鱼岛")){
                                cityPopWindow.dismiss();
                                select_address_tv.setText(province);
                                cityPopWindow=null;
                                fromCity = province;
                                refreshData();
                            }else{
                                selectType= 2;
                                initCityData(dataProvince.get(pos).getId());
                            }
                        }else if(ide==2){
                            ide=3;
                            city = dataCity.get(pos).getShortname();
                            cityPopWindow.setTextData(ide,city);
                            selectType= 3;
                            initCityData(dataCity.get(pos).getId());
                        }else if(ide==3){
                            cityPopWindow.dismiss();
                            // The area level of this picker takes getName, while its other levels
                            // and the other pickers take getShortname.
                            area = dataArea.get(pos).getName();
                            select_address_tv.setText(area);
                            fromCity = province+","+city+","+area;
                            cityPopWindow=null;
                            refreshData();
                        }
                    }
                });
                cityPopWindow.setOnCancleItemClickListener( new CityPopWindow.OnCancleItemClickListener() {
                    @Override
                    public void onCancleClick() {
                        // Cancel mirrors the other pickers: level 1 only closes, levels 2 and 3
                        // commit the partial path into fromCity and refresh.
                        if(ide==1){
                            cityPopWindow.dismiss();
                        }else if(ide==2){
                            cityPopWindow.dismiss();
                            select_address_tv.setText(province);
                            fromCity = province;
                            cityPopWindow=null;
                            refreshData();
                        }else if(ide==3){
                            cityPopWindow.dismiss();
                            select_address_tv.setText(city);
                            fromCity = province+","+city;
                            cityPopWindow=null;
                            refreshData();
                        }
                    }
                });
            }
            cityPopWindow.showAsDropDown(select_address_tv,0,18);
        }
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // After a restore both views come back under their tags; they are taken up (the listener
        // below is set on them again), not added a second time.
        lineListFragment = (LineListFragment) fm.findFragmentByTag("line_list");
        lineMapFragment = (LineMapFragment) fm.findFragmentByTag("line_map");
        // A fragment missing from the manager is created and added to the shared container under
        // its tag.
        if (lineListFragment == null) {
            lineListFragment = new LineListFragment();
            ft.add(R.id.line_list_container, lineListFragment, "line_list");
        }
        if (lineMapFragment == null) {
            lineMapFragment = new LineMapFragment();
            ft.add(R.id.line_list_container, lineMapFragment, "line_map");
        }
        // Both fragments share one container; showFragment then hides the map so the list is shown
        // first.
        ft.commitAllowingStateLoss();
        showFragment(1);
        lineListFragment.setListener(this);
    }

    /**
     * 显示fragment ft 事务操作
     *
     * @param index
     */
    private void showFragment(int index) {
        // Hides both fragments, then shows one: 1 the list, 2 the map; any other index leaves both
        // hidden.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.hide(lineListFragment);
        fragmentTransaction.hide(lineMapFragment);
        switch (index) {
            case 1:


                fragmentTransaction.show(lineListFragment);
                break;
            case 2:


                fragmentTransaction.show(lineMapFragment);
                break;
            default:

                break;
        }

        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Builds the page-1 request from the current filters; initData and refreshData differ only in
     * the flag passed to lineList, true here and false there.
     */
    public void initData() {
        page=1;
        RequestBean requestBean =new RequestBean();
        requestBean.addParams("page",page);
        requestBean.addParams("fromCity",fromCity);
        requestBean.addParams("toCity",toCity);
        String lat = (String) SPUtils.get(LineListActivity.this,"lat","");
        String lon = (String) SPUtils.get(LineListActivity.this,"lon","");
        // Location is added only when both stored values are non-empty; otherwise the request
        // carries neither.
        if(!TextUtils.isEmpty(lat)&&!TextUtils.isEmpty(lon)){
            requestBean.addParams("latitude",lat);
            requestBean.addParams("longitude",lon);
        }
        // cityName is read back from the request body so the map fragment is told the place this
        // request used.
        cityName = requestBean.getBody().get("fromCity").toString();
        if(star!=0){
            requestBean.addParams("star",star);
        }
        requestBean.addParams("periphery",periphery);
        // The map parameter is 0 in page-1 requests; moreData leaves it out.
        requestBean.addParams("map",0);
        iHomeLine.lineList(requestBean,true);
    }

    public void refreshData() {
        page=1;
        RequestBean requestBean =new RequestBean();
        requestBean.addParams("page",page);
        requestBean.addParams("fromCity",fromCity);
        requestBean.addParams("toCity",toCity);
        String lat = (String) SPUtils.get(LineListActivity.this,"lat","");
        String lon = (String) SPUtils.get(LineListActivity.this,"lon","");
        if(!TextUtils.isEmpty(lat)&&!TextUtils.isEmpty(lon)){
            requestBean.addParams("latitude",lat);
            requestBean.addParams("longitude",lon);
        }
        cityName = requestBean.getBody().get("fromCity").toString();
        if(star!=0){
            requestBean.addParams("star",star);
        }
        requestBean.addParams("periphery",periphery);
        requestBean.addParams("map",0);
        iHomeLine.lineList(requestBean,false);
    }

    /**
     * Advances page before building the request; if the load fails or returns nothing, fail or
     * lineListSuccess steps it back, so the next load-more asks for the same page again. Example:
     * page 2 becomes 3, an empty reply returns it to 2, and the next load-more asks for 3 again.
     */
    public void moreData() {
        page++;
        RequestBean requestBean =new RequestBean();
        requestBean.addParams("page",page);
        requestBean.addParams("fromCity",fromCity);
        requestBean.addParams("toCity",toCity);
        String lat = (String) SPUtils.get(LineListActivity.this,"lat","");
        String lon = (String) SPUtils.get(LineListActivity.this,"lon","");
        if(!TextUtils.isEmpty(lat)&&!TextUtils.isEmpty(lon)){
            requestBean.addParams("latitude",lat);
            requestBean.addParams("longitude",lon);
        }
        cityName = requestBean.getBody().get("fromCity").toString();
        if(star!=0){
            requestBean.addParams("star",star);
        }

        requestBean.addParams("periphery",periphery);
        iHomeLine.lineList(requestBean,false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_list;
    }

    @OnClick(R.id.list_topbar_map_btn)
    public void OndituClick() {
        // Each press flips between the map and the list.
        isMap = !isMap;
        if (isMap) {
            showFragment(2);
        } else {
            showFragment(1);
        }
    }

    @OnClick(R.id.list_topbar_list_btn)
    public void OnlistClick() {
        // Shows the filter bar, hides the top bar and returns to the list fragment.
        shaixuan_ll.setVisibility(View.VISIBLE);
        list_topbar_ll.setVisibility(View.GONE);
        showFragment(1);
    }


    @OnClick(R.id.line_select_around_tv)
    public void clickRound() {
        // The range options are fetched once; after the window exists it is reused with the
        // options it was built with.
        if(roundPopWindow==null){
            RequestBean requestBean =new RequestBean();
            iCityChoose.getRound(requestBean,false);
        }else {
            showRoundPop();
        }
    }

    @OnClick(R.id.line_select_star_level_tv)
    public void clickStar() {
        // The star options are likewise fetched once and then reused.
        if(starPopWindow==null){
            RequestBean requestBean =new RequestBean();
            iCityChoose.getStar(requestBean,false);
        }else {
            showStarPop();
        }
    }

    private void showRoundPop(){
        if (roundPopWindow == null) {
            roundPopWindow = new FilterPopWindow(this);
            List<SelectRoleBean> mList = new ArrayList<>();
            // Each option becomes an item whose name is shown and whose data holds the option's
            // id.
            for (int i=0;i<roundlist.size();i++) {
                SelectRoleBean selectRoleBean = new SelectRoleBean();
                selectRoleBean.setName(roundlist.get(i).getName());
                selectRoleBean.setData(roundlist.get(i).getId());
                mList.add(selectRoleBean);
            }
            roundPopWindow.setData(mList, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SelectRoleBean selectRoleBean= (SelectRoleBean) adapter.getItem(position);
                    select_round_tv.setText(selectRoleBean.getName()+"");
                    // The shown name itself is sent as the periphery filter, not the item's id.
                    periphery= selectRoleBean.getName();
                    roundPopWindow.dismiss();
                    refreshData();
                }
            });
            roundPopWindow.showAsDropDown(select_round_tv,0,18);
        } else {
            // Reopened only when not already showing.
            if(!roundPopWindow.isShowing()){
                roundPopWindow.showAsDropDown(select_round_tv,0,18);
            }

        }

    }

    private void showStarPop(){
        if (starPopWindow == null) {
            starPopWindow = new FilterPopWindow(this);
            List<SelectRoleBean> mList = new ArrayList<>();
            for (int i=0;i<starlist.size();i++) {
                SelectRoleBean selectRoleBean = new SelectRoleBean();
                selectRoleBean.setName(starlist.get(i).getName());
                selectRoleBean.setData(starlist.get(i).getId());
                mList.add(selectRoleBean);
            }
            starPopWindow.setData(mList, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SelectRoleBean selectRoleBean= (SelectRoleBean) adapter.getItem(position);
                    select_star_tv.setText(selectRoleBean.getName()+"");
                    // The item's data holds the option id, cast to String and parsed, so it must
                    // be a digit string; a parsed 0 drops the star parameter from later requests.
                    star= Integer.parseInt((String) selectRoleBean.getData());
                    starPopWindow.dismiss();
                    refreshData();
                }
            });
            starPopWindow.showAsDropDown(select_star_tv,0,18);
        } else {
            if(!starPopWindow.isShowing()){
                starPopWindow.showAsDropDown(select_star_tv,0,18);
            }

        }

    }


    @Override
    public void setPresenter(IHomeLineModule.IHomeLinePresenter presenter) {

    }


    /**
     * A failed load-more gives its page back: with page 3 failing, page becomes 2 and the next
     * load-more asks for 3 again. A page-1 failure leaves page at 1.
     */
    @Override
    public void fail(String msg) {
        ToastUtil.showToast(this,msg);
        if(page>1){
            page--;
        }
    }

    @Override
    public void loadfail(int... type) {
        // type[0] picks the empty view: the network-error view, or the no-data view when NODATA
        // arrives or NODATAMORE arrives on the first page. NODATAMORE on a later page leaves the
        // shown list untouched.
        if (type.length > 0) {
            if (type[0] == BaseView.NETERROR) {
                View emptyview = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = emptyview.findViewById(R.id.empty_view_ll);
                ImageView empty_view_iv = emptyview.findViewById(R.id.empty_view_iv);
                empty_view_iv.setImageResource(R.mipmap.img_neterror);
                TextView empty_view_tv = emptyview.findViewById(R.id.empty_view_tv);
                empty_view_tv.setText("断网了~T.T~ 请检查网络");
                // The list is emptied so the adapter shows the empty view in its place.
                lineListFragment.getLineListAdapter().setNewData(null);
                lineListFragment.getLineListAdapter().setEmptyView(emptyview);
                // Tapping the empty view retries from page 1 with the current filters.
                empty_view_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshData();
                    }
                });
            }

            if (type[0] == BaseView.NODATA ||  (type[0] == BaseView.NODATAMORE && page<=1))  {
                View emptyview = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = emptyview.findViewById(R.id.empty_view_ll);
                ImageView empty_view_iv = emptyview.findViewById(R.id.empty_view_iv);
                empty_view_iv.setImageResource(R.mipmap.img_no_data);
                TextView empty_view_tv = emptyview.findViewById(R.id.empty_view_tv);
                empty_view_tv.setText("~T.T~ 没有数据");
                lineListFragment.getLineListAdapter().setNewData(null);
                lineListFragment.getLineListAdapter().setEmptyView(emptyview);
                // The map is handed the now-empty adapter data so it drops lines from the previous
                // filter.
                lineMapFragment.updateData(lineListFragment.getLineListAdapter().getData(),cityName);
                empty_view_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshData();
                    }
                });
            }
        }

    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        closeProgressDialog();
        // Ends the pull or load-more animation of the layout stored by the last refresh or more
        // callback; skipped before either has run.
        if(refreshLayout!=null){
            refreshLayout.finishRefreshing();
            refreshLayout.finishLoadmore();
        }

    }

    @Override
    public void lineListSuccess(final ResponseData<List<LineListBean>> responseData) {
        List<LineListBean> lineListBeen = responseData.getData();
        // On a later page an empty reply shows the server message and steps page back, keeping the
        // rows already shown.
        if (page>1) {
            if (lineListBeen != null && lineListBeen.size() > 0) {
                setData(lineListBeen, false);
            } else {
                ToastUtil.showToast(this,responseData.getMsg());
                page--;
            }

        } else {
            if (lineListBeen != null && lineListBeen.size() > 0) {
                setData(lineListBeen, true);
            } else {
                // On page 1 an empty reply clears the list, shows the no-data view and clears the
                // map as well.
                lineListFragment.getLineListAdapter().setNewData(null);
                loadfail(BaseView.NODATA);
                lineMapFragment.updateData(lineListFragment.getLineListAdapter().getData(),cityName);
                ToastUtil.showToast(this,responseData.getMsg());
            }

        }


    }

    /**
     * Set by each request builder from the fromCity value sent and passed to the map fragment with
     * the line data.
     */
    String cityName;
    /**
     * A refresh replaces the list, a later page appends to it; the map then gets the adapter's
     * whole data, so it shows every page loaded so far.
     */
    private void setData(List<LineListBean> list, boolean isRefresh) {
        if (lineListFragment != null) {
            if (isRefresh) {
                lineListFragment.setNewData(list);
            } else {
                lineListFragment.updateData(list);
            }

        }

        if (lineMapFragment != null) {
            lineMapFragment.updateData(lineListFragment.getLineListAdapter().getData(),cityName);
        }
    }

    @Override
    public void refresh(TwinklingRefreshLayout refreshLayout) {
        // Called by the list fragment on pull-to-refresh; the layout is kept so hideProgress can
        // end its animation.
        this.refreshLayout = refreshLayout;
        refreshData();
    }

    @Override
    public void more(TwinklingRefreshLayout refreshLayout) {
        // Called by the list fragment on load-more; moreData asks for the next page.
        this.refreshLayout = refreshLayout;
        moreData();
    }
}
