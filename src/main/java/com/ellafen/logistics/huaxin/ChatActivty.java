/*
 * Runs a one-to-one text chat with the user whose id arrives as ChatUserId. initView reads the
 * extras, caches the other side's name and avatar, builds the adapter with both display names and
 * registers a message listener. refresh reloads the whole conversation from the chat SDK after
 * each send and whenever a message from this user arrives. onDestroy removes the listener that
 * initView added.
 */
package com.ellafen.logistics.huaxin;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.huaxin.db.DemoDBManager;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

/**
 * 与一个用户聊天：消息列表，输入文字发送，收到对方的消息即显示
 * 参数："ChatUserId" 对方用户id，"nickname" 对方昵称，"avatar" 对方头像
 */
public class ChatActivty extends BaseActivity {

    @BindView(R.id.chat_topbar)
    TopBar topBar;

    RecyclerView rvList;
    EditText etInput;
    Button btnSend;

    //对方用户id（环信用户名）
    private String toChatUsername;
    private ChatMessageAdapter adapter;

    /**
     * Only messages from the open chat trigger a reload; refresh goes through runOnUiThread
     * because it touches the adapter and the list view.
     */
    private EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (toChatUsername.equals(message.getFrom())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    });
                    // One refresh reloads every message, so the loop stops at the first match.
                    return;
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        rvList = findViewById(R.id.chat_rv_list);
        etInput = findViewById(R.id.chat_et_input);
        btnSend = findViewById(R.id.chat_btn_send);

        toChatUsername = getIntent().getStringExtra("ChatUserId");
        String nickname = getIntent().getStringExtra("nickname");
        String avatar = getIntent().getStringExtra("avatar");
        // An empty nickname extra falls back to the user id, which then becomes the title, the
        // adapter's name for the other side and the cached nickname.
        if (TextUtils.isEmpty(nickname)) {
            nickname = toChatUsername;
        }
        topBar.setTitle(nickname);
        topBar.setRightTextGone();
        topBar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //缓存对方的昵称和头像，会话列表用
        EaseUser contact = new EaseUser(toChatUsername);
        contact.setNickname(nickname);
        contact.setAvatar(avatar);
        DemoDBManager.getInstance().saveContact(contact);

        EaseUser me = UserProfileManager.getInstance().getCurrentUserInfo();
        // Own messages are labelled with the current user's nickname, or 我 when no profile is
        // loaded or it has no nickname.
        String myName = me != null && !TextUtils.isEmpty(me.getNickname()) ? me.getNickname() : "我";
        adapter = new ChatMessageAdapter(myName, nickname);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        // Added after the adapter exists, because a message can arrive at once and refresh uses
        // the adapter.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    /**
     * 显示会话的全部消息，并标为已读
     */
    private void refresh() {
        // The last argument true makes the SDK create the conversation when none exists yet, so a
        // first chat shows an empty list instead of failing on null.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EMConversation.EMConversationType.Chat, true);
        // Marking read here keeps the unread badge on the conversation list at zero for the chat
        // that is open.
        conversation.markAllMessagesAsRead();
        adapter.setNewData(conversation.getAllMessages());
        // Scrolls to the newest message; skipped on an empty list, where the position would be -1.
        if (adapter.getItemCount() > 0) {
            rvList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private void send() {
        String text = etInput.getText().toString().trim();
        // The text is trimmed first, so input of only spaces counts as empty and is not sent.
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast(this, "请输入消息内容");
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, toChatUsername);
        //自己的昵称和头像随消息带给对方，对方的会话列表和聊天页用
        EaseUser me = UserProfileManager.getInstance().getCurrentUserInfo();
        // Without a loaded profile the message goes out with no nickname or avatar attribute, and
        // DemoHelper on the receiving side then stores null for both.
        if (me != null) {
            message.setAttribute("nickname", me.getNickname());
            message.setAttribute("avatar", me.getAvatar());
        }
        // Success and progress need no action; the failure toast is posted through runOnUiThread
        // so it is shown on the main thread.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(ChatActivty.this, "发送失败");
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        etInput.setText("");
        // Clears the input and reloads the conversation so the list is redrawn after each send.
        refresh();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the addMessageListener in initView; without it the SDK would keep calling
        // into a finished activity.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }
}
