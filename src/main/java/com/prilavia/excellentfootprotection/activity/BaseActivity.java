/*
 * Registers a NetworkChangeReceiver for connectivity-change broadcasts when an activity is created
 * and unregisters it when destroyed; subclasses get this by calling through to super.
 */
package com.prilavia.excellentfootprotection.activity;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prilavia.excellentfootprotection.receiver.NetworkChangeReceiver;

public class BaseActivity extends AppCompatActivity {

    private NetworkChangeReceiver networkChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceive();
    }

    private void registerReceive() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, filter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having registered the receiver, since unregistering one that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(networkChangeReceiver);
    }
}
