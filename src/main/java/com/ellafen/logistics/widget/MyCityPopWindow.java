/*
 * Presents a half-screen, three-step picker that walks from province to city to area. Each list is
 * fetched from the city presenter, and the final choice is reported through
 * OnCancleItemClickListener. The level field drives everything: each successful response advances
 * it, and each item tap records a name and requests the children of the tapped id. The return
 * button steps back using cached lists without a new request, and cancel reports whatever has been
 * chosen so far. Showing through showAsDropDown dims the host activity's window, and the dismiss
 * listener restores it.
 */
package com.ellafen.logistics.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.MyCityListAdapter;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.CityChooseBean;
import com.ellafen.logistics.bean.ScreenBean;
import com.ellafen.logistics.contract.ICityModule;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.ICityChooseImpl;
import com.ellafen.logistics.utils.ToastUtil;

import java.util.List;

public class MyCityPopWindow extends PopupWindow {
    /**
     * Step counter: 1 before the first list arrives, 2 while provinces are shown, 3 while cities
     * are shown and 4 while areas are shown; the click handlers and the response callback branch
     * on it.
     */
    private int level = 1;
    @BindView(R.id.tv_blank)
    TextView tvBlank;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_return)
    TextView tvReturn;

    @BindView(R.id.tv_city_name)
    TextView tvCity;

    @BindView(R.id.rl_city_list)
    RecyclerView rlCityList;

    private MyCityListAdapter adapter;

    private OnCancleItemClickListener cancleListener;

    private List<CityChooseBean> dataProvince;

    private List<CityChooseBean> dataCity;

    private List<CityChooseBean> dataArea;
    private BaseActivity mActivity;
    ICityChooseImpl iCityChooseImpl;

    /**
     * Names chosen at the province, city and area steps; address1 takes the short name, the other
     * two the full name.
     */
    String address1, address2, address3;
    String myads = "";
    boolean isVisNum = true;


    public void setVisNum(boolean visNum) {//是否展示数量
        isVisNum = visNum;
    }

    /**
     * mActivity must be set before initView, which inflates the layout with it, and initView must
     * run before tvBlank is used because the views are bound there.
     */
    public MyCityPopWindow(BaseActivity context) {
        super(context);

        level = 1;

        mActivity = context;
        initView();
        tvBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        iCityChooseImpl = new ICityChooseImpl(new ICityModule.ICityView() {
            @Override
            public void getCitySucc(ResponseData<List<CityChooseBean>> cityChooseBeans) {
                // Here level names the list the response belongs to: 1 fills provinces, 2 cities,
                // 3 areas. Each branch caches its list so the return button can reuse it, then
                // moves one step on.
                if (level == 1) {
                    dataProvince = cityChooseBeans.getData();
                    setData(dataProvince);
                    level = 2;
                    setTextData(0, "");
                    tvReturn.setVisibility(View.GONE);
                } else if (level == 2) {
                    dataCity = cityChooseBeans.getData();
                    setData(dataCity);
                    level = 3;
                    setTextData(1, address1);
                    tvReturn.setVisibility(View.VISIBLE);
                } else if (level == 3) {
                    dataArea = cityChooseBeans.getData();
                    setData(dataArea);
                    level = 4;
                    // The header joins province and city with no separator, so picking A then B
                    // shows AB.
                    setTextData(2, address1 + address2);
                    tvReturn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void getStarSucc(ResponseData<List<ScreenBean>> chooseBeanResponseData) {

            }

            @Override
            public void getRoundSucc(ResponseData<List<ScreenBean>> chooseBeanResponseData) {

            }

            @Override
            public void setPresenter(ICityModule.ICityPresenter presenter) {

            }

            @Override
            public void fail(String errorMessage) {
                ToastUtil.showToast(mActivity, errorMessage);
            }

            @Override
            public void loadfail(int... code) {

            }

            @Override
            public void showProgress() {
                mActivity.showProgressDialog("");
            }

            @Override
            public void hideProgress() {
                mActivity.closeProgressDialog();
            }
        });
        // Id 0 asks for the top-level list; the response arrives while level is 1 and so is shown
        // as provinces.
        request(0);
    }

    private void request(int id) {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("type", mActivity.getRole());
        requestBean.addParams("id", id);
        iCityChooseImpl.getCity(requestBean, true);

    }

    private void initView() {
        View parentView = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_city, null);
        ButterKnife.bind(this, parentView);
        setContentView(parentView);
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);

        int height = wm.getDefaultDisplay().getHeight();

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is half the default display's height in pixels, for example 960 on a
        // 1920-pixel-high screen.
        setHeight(height / 2);

        parentView.setFocusable(true);
        parentView.setFocusableInTouchMode(true);

        setFocusable(true);
        setOutsideTouchable(false);

        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);

        adapter = new MyCityListAdapter(mActivity, isVisNum);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rlCityList.setLayoutManager(manager);
        rlCityList.setAdapter(adapter);
        tvReturn.setVisibility(View.GONE);
        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At the province list there is nothing to go back to, so the header is cleared
                // and a toast says no further return is possible.
                if (level == 2) {
                    setTextData(0, "");
                    ToastUtil.showToast(mActivity, "不能返回了");
                } else if (level == 3) {
                    adapter.setData(dataProvince);
                    level = 2;
                    setTextData(0, "");
                    tvReturn.setVisibility(View.GONE);
                } else if (level == 4) {
                    adapter.setData(dataCity);
                    level = 3;
                    setTextData(1, address1);
                    tvReturn.setVisibility(View.VISIBLE);
                }
            }
        });

        adapter.setOnItemClickListener(new MyCityListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CityChooseBean city, int position) {
                // A tap records the name for the current step and requests the children of the
                // tapped id; the response then arrives at the same level and advances it.
                if (level == 2) {
                    address1 = city.getShortname();
                    // One fixed province name finishes at once, with no city or area request, and
                    // reports the province name as both the full address and the name.
                    if ("钓鱼岛".equals(address1)) {
                        dismiss();
                        myads = address1;

                        cancleListener.onClickArea(address1, address1);
                    } else {
                        myads = address1;
                        request(city.getId());
                    }
                } else if (level == 3) {
                    address2 = city.getName();
                    myads = address2;
                    request(city.getId());
                } else if (level == 4) {
                    dismiss();
                    address3 = city.getName();
                    myads = address3;
                    // Choosing province A, city B and area C reports "A,B,C" with "C" as the name.
                    cancleListener.onClickArea(address1 + "," + address2 + "," + address3, address3);
                }

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Cancel still reports a partial choice: with the city list shown, only the
                // province; with the area list shown, province and city joined by a comma. At the
                // province list nothing is reported.
                if (level == 3) {
                    cancleListener.onCancleClick(address1, address1);
                } else if (level == 4) {
                    cancleListener.onCancleClick(address1 + "," + address2, address2);
                }
            }
        });

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Undoes the dimming applied in showAsDropDown, whichever way the popup was
                // closed.
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1f;
                mActivity.getWindow().setAttributes(lp);

            }
        });
    }

    public void setData(List<CityChooseBean> data) {
        adapter.setData(data);
    }

    /**
     * The parameter shadows the level field: 0 clears the header, and any other value shows the
     * given text.
     */
    private void setTextData(int level, String address) {
        if (level == 0) {
            tvCity.setText("");
        } else {
            tvCity.setText(address);
        }
    }

    public interface OnCancleItemClickListener {
        void onCancleClick(String address, String addressName);

        void onClickArea(String address, String addressName);
    }

    public void setOnCancleItemClickListener(OnCancleItemClickListener selectItmeListener) {
        cancleListener = selectItmeListener;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        // Only this overload dims the host window to half opacity; the dismiss listener sets it
        // back to full.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);
    }
}
