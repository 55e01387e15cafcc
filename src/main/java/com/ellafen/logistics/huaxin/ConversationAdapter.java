/*
 * Binds each chat conversation to one row: the other user's cached nickname and avatar come from
 * DemoDBManager by conversation id, followed by the last message, its time and the unread count.
 */
package com.ellafen.logistics.huaxin;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellafen.logistics.R;
import com.ellafen.logistics.huaxin.db.DemoDBManager;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 会话：对方头像和名字（本地缓存里没有时显示用户id）、最后一条消息、时间、未读数
 */
public class ConversationAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> {

    public ConversationAdapter() {
        super(R.layout.adapter_conversation_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMConversation item) {
        EaseUser contact = DemoDBManager.getInstance().getContact(item.conversationId());
        // getContact always returns an object, but its nickname is null when nothing was cached,
        // and then the conversation id is shown.
        helper.setText(R.id.conversation_tv_name, TextUtils.isEmpty(contact.getNickname()) ? item.conversationId() : contact.getNickname());
        // A null or failing avatar load shows the default head; dontAnimate keeps recycled rows
        // from fading in.
        Glide.with(mContext).load(contact.getAvatar())
                .apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.icon_default_head).error(R.mipmap.icon_default_head))
                .into((ImageView) helper.getView(R.id.conversation_iv_avatar));
        EMMessage last = item.getLastMessage();
        if (last != null) {
            helper.setText(R.id.conversation_tv_message, ((EMTextMessageBody) last.getBody()).getMessage());
            // The time uses a 24-hour clock, e.g. a message at 3:07 pm shows the month-day
            // followed by 15:07.
            helper.setText(R.id.conversation_tv_time, new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(last.getMsgTime())));
        }
        int unread = item.getUnreadMsgCount();
        helper.setText(R.id.conversation_tv_unread, unread + "");
        // The count text is set even at zero, but the badge is visible only for counts above zero.
        helper.setVisible(R.id.conversation_tv_unread, unread > 0);
    }
}
