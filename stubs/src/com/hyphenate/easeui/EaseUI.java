// Stand-in for EaseUI (com.hyphenate.easeui), the Easemob chat UI kit, which no registry serves.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMOptions;

public class EaseUI {

    private static final EaseUI instance = new EaseUI();
    private Context context;
    private EMOptions options;

    public static EaseUI getInstance() {
        return instance;
    }

    public synchronized boolean init(Context context, EMOptions options) {
        this.context = context;
        this.options = options;
        return true;
    }

    public Context getContext() {
        return context;
    }
}
