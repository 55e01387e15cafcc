/*
 * Offers subclasses two confirmation dialogs that report the user's choice to a
 * ComfirmDialog.DialogListener: one with the fixed NODATA text and cancel and confirm labels, and
 * one with text given by the caller.
 */
package com.ellafen.logistics.ui.activity.personal;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.dialog.ComfirmDialog;

public abstract class BaseInfoActivity extends BaseActivity {

    public static final String NODATA = "无数据确定刷新";//无数据
    public static final String MESSAGE = "确定此操作?";//提示信息

    public void showNoDataDialog(ComfirmDialog.DialogListener listener){
        new ComfirmDialog(this,R.style.custom_dialog,R.layout.dialog_layout, NODATA, "取消",
                "确定", listener).show();
    }

    /**
     * Delegates to the inherited showChooseDialog.
     */
    public void showComfirmDialog(String content, ComfirmDialog.DialogListener listener){
        showChooseDialog(this,content,listener);
    }
}
