/*
 * Binds each chat message to one row layout: direct() decides the side and the name, sent messages
 * to the right under myName and received ones to the left under otherName, and the body is shown
 * as text.
 */
package com.ellafen.logistics.huaxin;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellafen.logistics.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

/**
 * 聊天消息：发出的靠右显示自己的名字，收到的靠左显示对方的名字
 */
public class ChatMessageAdapter extends BaseQuickAdapter<EMMessage, BaseViewHolder> {

    //自己的名字
    private String myName;
    //对方的名字
    private String otherName;

    public ChatMessageAdapter(String myName, String otherName) {
        super(R.layout.adapter_chat_message_item);
        this.myName = myName;
        this.otherName = otherName;
    }

    @Override
    protected void convert(BaseViewHolder helper, EMMessage item) {
        // One layout serves both directions, so gravity and name are set on every bind instead of
        // being left from a recycled row.
        boolean send = item.direct() == EMMessage.Direct.SEND;
        LinearLayout itemLl = helper.getView(R.id.chat_item_ll);
        itemLl.setGravity(send ? Gravity.RIGHT : Gravity.LEFT);
        helper.setText(R.id.chat_item_name, send ? myName : otherName);
        helper.setText(R.id.chat_item_content, ((EMTextMessageBody) item.getBody()).getMessage());
    }
}
