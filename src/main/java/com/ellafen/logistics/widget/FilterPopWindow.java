/*
 * Shows a full-width popup listing SelectRoleBean rows with one-pixel dividers, where only one row
 * can be selected at a time. The popup's height wraps its content unless a nonzero height is
 * passed in. Tapping a row marks it, clears every other row, redraws the list, and passes the
 * position to the listener given through the two-argument setData. showAsDropDown dims the host
 * activity, and dismissal restores it.
 */
package com.ellafen.logistics.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.SelectRoleBean;
import com.ellafen.logistics.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class FilterPopWindow extends PopupWindow {

    private Activity mActivity;
    private MyAdapter myAdapter;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Zero, the default when the one-argument constructor is used, means the height wraps the
     * content.
     */
    private int height;


    public FilterPopWindow(Activity activity) {
        super(activity);
        this.mActivity = activity;
        initView();
    }
    public FilterPopWindow(Activity activity,int height) {
        super(activity);
        this.mActivity = activity;
        this.height= height;
        initView();
    }

    private void initView() {
        myAdapter = new MyAdapter(R.layout.adapter_select_item);
        View parentView = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_filter_layout, null);
        // Binding fills rvList, which the list setup below depends on.
        ButterKnife.bind(this,parentView);
        setContentView(parentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        if(height==0) {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }else{
            setHeight(height);
        }
        parentView.setFocusable(true);              //要为popupWindow设置一个background, 才有反应
        parentView.setFocusableInTouchMode(true);
        setFocusable(true);
        setOutsideTouchable(false);
        // The popup background is black with alpha 0xb0 out of 0xff, so it is mostly opaque.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        // Draws a one-pixel gray line between rows.
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .color(UIUtils.getColor(R.color.gray_line))
                .size(1)
                .build());
        rvList.setAdapter(myAdapter);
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

    /**
     * Wraps the row list and enforces single selection; it keeps its own copy of the item listener
     * so that the row click handler can call it directly.
     */
    class MyAdapter extends BaseQuickAdapter<SelectRoleBean, MyViewHolder> {

        public MyAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }
        private OnItemClickListener mOnItemClickListener;
        @Override
        public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
            super.setOnItemClickListener(listener);
            mOnItemClickListener = listener;
        }
        /**
         * Returns the index of the first selected row, or 0 when no row is selected or the list is
         * empty.
         */
        public int getSelect(){
            for (int i = 0; i < getData().size(); i++) {
                if(getData().get(i).isSelect()){
                    return i;
                }
            }
            return 0;
        }
        @Override
        protected void convert(final MyViewHolder helper, final SelectRoleBean item) {
            helper.setText(R.id.name, item.getName());
            helper.setVisible(R.id.iv_select, item.isSelect());
            helper.getView(R.id.select_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selection is changed on the data before redrawing; with rows 0 to 2 and row
                    // 0 selected, tapping row 2 leaves only row 2 selected and passes 2 to the
                    // listener.
                    item.setSelect(true);
                    int pos = helper.getAdapterPosition();
                    for (int i = 0; i < getData().size(); i++) {
                        if(pos!=i){
                            getData().get(i).setSelect(false);
                        }
                    }
                    notifyDataSetChanged();
                    // The listener is called without a null check and with a null view, so it must
                    // be set through the two-argument setData before any row is tapped.
                    mOnItemClickListener.onItemClick(MyAdapter.this, null, pos);
                }
            });
        }
    }

    static class MyViewHolder extends BaseViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }
    }

    public void setData(List<SelectRoleBean> data, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        // addData appends, so calling this twice shows the rows twice; the one-argument setData
        // replaces them instead.
        myAdapter.addData(data);
        myAdapter.setOnItemClickListener(onItemClickListener);
    }

    public void setData(List<SelectRoleBean> data) {
        myAdapter.replaceData(data);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Only this overload dims the activity to half opacity; dismissal resets it to full
        // however the popup was shown.
        super.showAsDropDown(anchor, xoff, yoff);
        WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);
    }
}
