/*
 * Lists every chat conversation of the logged-in user from the chat SDK and opens ChatActivty on a
 * tap, passing the id and the cached nickname and avatar. refresh rebuilds the whole list on the
 * first lazy load, on resume, when the tab is shown again and when any message arrives. The
 * message listener is added in initView and removed in onDestroyView.
 */
package com.ellafen.logistics.huaxin;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.huaxin.db.DemoDBManager;
import com.ellafen.logistics.utils.UIUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表：当前用户的聊天会话，点击进入与该用户的聊天
 */
public class ConversationListFragment extends BaseFragment {

    RecyclerView rvList;
    ConversationAdapter adapter;

    private EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Any incoming message can change a last message or an unread count, so the whole list
            // is reloaded on the main thread whoever sent it.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    };

    @Override
    protected int setContentView() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    protected void initView() {
        rvList = findViewById(R.id.conversation_rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new ConversationAdapter();
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .size(1).color(UIUtils.getColor(R.color.line_color)).build());
        // Shown while the SDK reports no conversations.
        adapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                EMConversation conversation = adapter.getItem(position);
                // A null item means there is nothing to open, so the tap is ignored.
                if (conversation == null) {
                    return;
                }
                EaseUser contact = DemoDBManager.getInstance().getContact(conversation.conversationId());
                Intent intent = new Intent(mActivity, ChatActivty.class);
                intent.putExtra("ChatUserId", conversation.conversationId());
                // Same fallback as the adapter: without a cached nickname the user id is sent, and
                // ChatActivty shows it as the title.
                intent.putExtra("nickname", TextUtils.isEmpty(contact.getNickname()) ? conversation.conversationId() : contact.getNickname());
                intent.putExtra("avatar", contact.getAvatar());
                startActivity(intent);
            }
        });
        // Registered once per created view; onDestroyView removes it, so a recreated view does not
        // leave an old copy calling refresh.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void lazyLoad() {
        refresh();
    }

    /**
     * 从聊天页返回时刷新
     */
    @Override
    public void onResume() {
        super.onResume();
        // refresh uses the adapter that initView builds, so it waits until isInit is true.
        if (isInit) {
            refresh();
        }
    }

    /**
     * 切到会话标签时刷新
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isInit) {
            refresh();
        }
    }

    private void refresh() {
        // The SDK returns conversations as a map keyed by user id; its values are copied into a
        // new list because the adapter takes a List, so rows follow the map's iteration order.
        adapter.setNewData(new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().values()));
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroyView();
    }
}
