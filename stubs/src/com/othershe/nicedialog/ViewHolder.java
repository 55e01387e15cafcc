// Stand-in for NiceDialog's ViewHolder (com.othershe.nicedialog), which no registry serves.
package com.othershe.nicedialog;

import android.util.SparseArray;
import android.view.View;

/**
 * 对话框布局的 holder：按 id 找子控件并缓存。
 */
public class ViewHolder {

    // id -> 子控件 缓存
    private final SparseArray<View> views = new SparseArray<>();
    // 对话框的根布局
    private final View convertView;

    private ViewHolder(View view) {
        this.convertView = view;
    }

    public static ViewHolder create(View view) {
        return new ViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setOnClickListener(int viewId, View.OnClickListener clickListener) {
        getView(viewId).setOnClickListener(clickListener);
    }
}
