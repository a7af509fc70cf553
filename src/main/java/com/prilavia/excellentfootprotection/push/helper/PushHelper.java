/*
 * Sets up the Umeng common SDK in two steps. preInit registers the app key and channel early, and
 * init records the user's policy consent and then starts the SDK for a phone device.
 */
package com.prilavia.excellentfootprotection.push.helper;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟初始化（友盟基础组件 common）：用户同意隐私政策后才调用
 */
public class PushHelper {
    public static final String APP_KEY = "YOUR_UMENG_APPKEY";
    public static final String CHANNEL = "default";

    public static void preInit(Context context) {
        UMConfigure.preInit(context, APP_KEY, CHANNEL);
    }

    public static void init(Context context) {
        UMConfigure.submitPolicyGrantResult(context, true);
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
