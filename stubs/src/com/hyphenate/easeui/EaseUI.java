// Stand-in for EaseUI (com.hyphenate.easeui), the Easemob chat UI kit, which no registry serves.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMOptions;

public class EaseUI {

    private static final EaseUI instance = new EaseUI();

    public static EaseUI getInstance() {
        return instance;
    }

    /**
     * 聊天界面由应用自己的页面显示，这里无需初始化
     */
    public synchronized boolean init(Context context, EMOptions options) {
        return true;
    }
}
