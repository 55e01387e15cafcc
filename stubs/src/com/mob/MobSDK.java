// Stand-in for MobSDK (com.mob), which no registry serves: the sign-in and share
// services behind it are outside services; init keeps the app key it is given.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;
    private static String appKey;

    public static void init(Context ctx, String key, String secret) {
        context = ctx;
        appKey = key;
    }

    public static Context getContext() {
        return context;
    }
}
