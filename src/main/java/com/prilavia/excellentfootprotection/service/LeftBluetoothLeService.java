/*
 * Binds the shared insole GATT client for the left shoe. LocalBinder gives in-process clients this
 * service instance so they can call initialize and connect directly.
 */
package com.prilavia.excellentfootprotection.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * 左鞋鞋垫的蓝牙服务
 */
public class LeftBluetoothLeService extends BaseBluetoothLeService {

    public class LocalBinder extends Binder {
        public LeftBluetoothLeService getService() {
            return LeftBluetoothLeService.this;
        }
    }

    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
