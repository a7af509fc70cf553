/*
 * Checks the active network on each broadcast it receives and shows a short toast when there is
 * none or it is not connected. A connected network produces no output.
 */
package com.prilavia.excellentfootprotection.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * 网络变化监听：网络断开时提示用户
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null result means there is no default network at all.
        if (info == null || !info.isConnected()) {
            Toast.makeText(context, "网络已断开，请检查网络连接", Toast.LENGTH_SHORT).show();
        }
    }
}
