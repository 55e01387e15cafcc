package com.ellafen.logistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.SystemMsgBean;
import com.ellafen.logistics.utils.DateUtils;

/**
 * Messages of one kind: title, content, time, and a red dot while unread.
 */
public class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgBean, BaseViewHolder> {

    /**
     * Kind of the list: 1 运输消息, 2 货源消息, 3 系统消息; it picks the icon of every row.
     */
    private int msgType;

    /**
     * msgType is fixed for the adapter's lifetime, so all rows share one icon.
     */
    public SystemMsgAdapter(int msgType) {
        super(R.layout.adapter_system_msg_item);
        this.msgType = msgType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgBean item) {
        // Any msgType other than 1 or 2, including 3, gets the system icon.
        if (msgType == 1) {
            helper.setImageResource(R.id.iv_type, R.mipmap.icon_map_car);
        } else if (msgType == 2) {
            helper.setImageResource(R.id.iv_type, R.mipmap.huoyuan);
        } else {
            helper.setImageResource(R.id.iv_type, R.mipmap.guanyuwomen);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_date, DateUtils.getFormatByStringDate(item.getCreate_time(), "yyyy-MM-dd HH:mm"));
        // 0 未读，1 已读
        helper.setVisible(R.id.iv_unread, item.getStatus() == 0);
    }
}
