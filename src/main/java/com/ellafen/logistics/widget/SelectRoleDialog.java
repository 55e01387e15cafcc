/*
 * Shows a bottom dialog listing SelectRoleBean entries with single selection, and hands the chosen
 * entry to a SelectCallback when OK is pressed. Before show is called, init or the individual
 * setters must supply the activity, its support FragmentManager, the list and the callback. show
 * builds a new MyAdapter over mList and, in the NiceDialog convert step, wires up the list, the
 * divider and the cancel and OK buttons. Selection state lives in each bean's select flag and is
 * read back through getSelect.
 */
package com.ellafen.logistics.widget;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.SelectRoleBean;
import com.ellafen.logistics.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class SelectRoleDialog {
    FragmentManager fragmentManager;
    private List<SelectRoleBean> mList;
    private BaseActivity baseActivity;

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public List<SelectRoleBean> getmList() {
        return mList;
    }

    public void setmList(List<SelectRoleBean> mList) {
        this.mList = mList;
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }


    /**
     * Takes the fragment manager from the activity's support FragmentManager; show needs it to
     * display the dialog.
     */
    public void init(BaseActivity baseActivity, List<SelectRoleBean> list, SelectRoleDialog.SelectCallback selectCallback) {
        setSelectCallback(selectCallback);
        setFragmentManager(baseActivity.getSupportFragmentManager());
        setBaseActivity(baseActivity);
        setmList(list);
    }

    public void setSelectCallback(SelectRoleDialog.SelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    static class MyViewHolder extends BaseViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }
    }

    class MyAdapter extends BaseQuickAdapter<SelectRoleBean, MyViewHolder> {
        /**
         * Returns the index of the first entry marked as selected, or 0 when none is. In that case
         * OK reports the first entry, which requires a non-empty list.
         */
        public int getSelect() {

            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).isSelect())
                    return i;
            }

            return 0;
        }

        public MyAdapter(@LayoutRes int layoutResId, @Nullable List<SelectRoleBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(final MyViewHolder helper, final SelectRoleBean item) {
            helper.setText(R.id.name, item.getName());
            helper.setVisible(R.id.iv_select, item.isSelect());
            helper.getView(R.id.select_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap marks this entry and clears every other one by adapter position, then
                    // redraws all rows so only one check shows. Example: with three rows and row 1
                    // tapped, the flags become false, true, false.
                    item.setSelect(true);
                    int pos = helper.getAdapterPosition();
                    for (int i = 0; i < getData().size(); i++) {
                        if (pos != i) {
                            getData().get(i).setSelect(false);
                        }

                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    private SelectCallback selectCallback;

    public interface SelectCallback {
        void onSelectItem(SelectRoleBean roleBean);
    }

    /**
     * Each call creates a new adapter and dialog. The selection flags stay in the beans, so a
     * reopened dialog shows the last choice.
     */
    public void show() {

        final MyAdapter myAdapter = new MyAdapter(R.layout.adapter_select_item, mList);
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_select_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder viewHolder, final BaseNiceDialog niceDialog) {


                        viewHolder.setOnClickListener(R.id.cancel_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                niceDialog.dismiss();
                            }
                        });
                        final RecyclerView recyclerView = viewHolder.getView(R.id.rv_list);
                        //创建默认的线性LayoutManager
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        // Separates the rows with a gray divider of size 3.
                        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(baseActivity).color(UIUtils.getColor(R.color.gray_line)).size(3).build());

                        recyclerView.setAdapter(myAdapter);
                        viewHolder.getView(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The index from getSelect, taken over the adapter's data, is
                                // applied to mList, the list the adapter was built from.
                                // selectCallback must be set before OK is pressed.
                                selectCallback.onSelectItem(mList.get(myAdapter.getSelect()));
                                niceDialog.dismiss();
                            }
                        });

                    }
                })
                .setShowBottom(true)
                .show(fragmentManager);

    }
}
