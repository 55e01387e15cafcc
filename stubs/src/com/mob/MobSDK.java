// Stand-in for MobSDK (com.mob), which no registry serves: the sign-in and share
// services behind it are outside services, so init has nothing to set up.
package com.mob;

import android.content.Context;

public class MobSDK {

    /**
     * Key and secret are ignored here, unlike MobSDK.
     */
    public static void init(Context ctx, String key, String secret) {
    }
}
