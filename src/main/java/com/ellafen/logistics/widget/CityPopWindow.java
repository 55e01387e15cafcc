/*
 * Shows a half-screen popup with a vertical list of locations from CityListAdapter, above a header
 * with cancel and return texts. While the popup is shown through showAsDropDown, the host activity
 * is dimmed, and it returns to full opacity on dismiss. Callers fill the rows with setData and
 * receive row taps through setOnItemClickListener. They drive the header with setTextData and
 * setReturnTextData using level codes 1 to 3. The cancel and return taps go to listeners that
 * callers register separately.
 */
package com.ellafen.logistics.widget;

import android.app.Activity;
import android.content.Context;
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
import com.ellafen.logistics.adapter.CityListAdapter;
import com.ellafen.logistics.bean.CityChooseBean;

import java.util.List;

public class CityPopWindow extends PopupWindow {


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
    /**
     * Read by initView to choose the adapter constructor; it stays false when the one-argument
     * constructor is used.
     */
    private boolean isHideCount;

    private Activity mActivity;
    private CityListAdapter adpter;
    private List<String> dataProvince;
    private List<String> dataCity;
    private List<String> dataArea;
    private int ide;
    /**
     * Header text saved by setTextData with code 2. It is used as the prefix at code 3 and
     * restored by setReturnTextData with code 2.
     */
    private String province;
    private String city;
    private OnReturnItemClickListener listener;
    private OnCancleItemClickListener cancleListener;

    public CityPopWindow(final Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
       initView();
        // Tapping the blank area dismisses the popup, and the dismiss listener then restores the
        // activity's opacity.
        tvBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The return text stays hidden until setTextData is called with code 2.
        tvReturn.setVisibility(View.GONE);

    }
    public CityPopWindow(final Activity mActivity,boolean isHideCount) {
        super(mActivity);
        this.mActivity = mActivity;
        // Assigned before initView so that the adapter choice made there sees the flag.
        this.isHideCount = isHideCount;
        initView();
        tvBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvReturn.setVisibility(View.GONE);

    }
    private void  initView(){
        View parentView = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_city, null);
        // Binding must happen before any use of the annotated fields, which are null until then.
        ButterKnife.bind(this,parentView);
        setContentView(parentView);
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        // The popup takes half the display height; a 1920-pixel display gives a 960-pixel popup.
        int height = wm.getDefaultDisplay().getHeight();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(height/2);
        parentView.setFocusable(true);              //要为popupWindow设置一个background, 才有反应
        parentView.setFocusableInTouchMode(true);
        setFocusable(true);
        setOutsideTouchable(false);
        // The background is fully transparent, so the only visible dimming is the activity alpha
        // set in showAsDropDown.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        if (!isHideCount) {
            adpter = new CityListAdapter(mActivity);
        }else{
            adpter= new CityListAdapter(mActivity,isHideCount);
        }

        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rlCityList.setLayoutManager(manager);

        rlCityList.setAdapter(adpter);


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setOnCancleItemClickListener
                // must be called before the cancel text can be tapped.
                cancleListener.onCancleClick();
            }
        });
        /**
         * 弹窗消失时，让背景从半透明变成透明。
         */
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivity.getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                mActivity.getWindow().setAttributes(lp);
            }
        });
    }
    public interface OnReturnItemClickListener {
        void onClick();
    }
    public interface OnCancleItemClickListener {
        void onCancleClick();
    }
    public void setData(List<CityChooseBean> data)
    {
        adpter.setData(data);
    }
    public void setTextData(int code ,String string){
        // Code 2 stores the name as the province and shows the return text. Code 3 appends the
        // name to that stored province with no separator, so names A then B show as AB. Any other
        // code is ignored.
        if(code==2) {
            tvCity.setText(string);
            province = string;
            tvReturn.setVisibility(View.VISIBLE);
            // The handler reads the listener field at tap time, so setReturnItemClickListener may
            // be called after this method.
            tvReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick();
                }
            });
        }else if(code==3){
            city = province +string;
            tvCity .setText(city);

        }
    }

    public void setReturnTextData(int code){
        // Code 2 steps the header back to the stored province. Code 1 clears the header and hides
        // the return text again. Other codes do nothing.
        if(code==2) {
            tvCity.setText(province);
        }else if(code==1){
            tvCity.setText("");
            tvReturn.setVisibility(View.GONE);
        }

    }
    public void setOnItemClickListener(CityListAdapter.OnItemClickListener listener){
        adpter.setOnItemClickListener(listener);
    }
    public void setReturnItemClickListener(OnReturnItemClickListener listener){
        this.listener =listener;
    }
    public void setOnCancleItemClickListener(OnCancleItemClickListener listener){
        this.cancleListener =listener;
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);
    }
}
