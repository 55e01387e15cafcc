// Stand-in for NiceDialog's ViewConvertListener (com.othershe.nicedialog), which no registry serves.
package com.othershe.nicedialog;

/**
 * 对话框布局填好后回调，调用方在这里找控件、设监听。
 */
public abstract class ViewConvertListener {

    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
