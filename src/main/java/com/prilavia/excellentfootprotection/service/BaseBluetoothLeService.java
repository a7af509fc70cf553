/*
 * Runs a GATT client for one insole and relays its data as app-wide broadcasts. connect closes any
 * earlier connection and opens a new one. The callback then discovers services, queues the
 * pressure and power characteristics, and enables their notifications one descriptor write at a
 * time, with each onDescriptorWrite starting the next. Incoming notifications become lowercase hex
 * and go out with the device address. Subclasses only supply the binder, and connect, disconnect
 * and close are synchronized around the shared bluetoothGatt field.
 */
package com.prilavia.excellentfootprotection.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.UUID;

/**
 * 一只鞋垫的 GATT 客户端，左右鞋各一个服务（LeftBluetoothLeService / RightBluetoothLeService）。
 * <p>
 * 鞋垫的 GATT 服务 0000fff0-…，特征值（都是 notify）：
 * <ul>
 * <li>fff1 压力（版本 0）：16 字节，8 个区各 16 位大端读数 → ACTION_DATA_AVAILABLE，version_code 0</li>
 * <li>fff4 压力（版本 1）：50 字节帧 ef 01 &lt;类型&gt; …（布局见 MainActivity 的广播接收器）→ ACTION_DATA_AVAILABLE，version_code 1</li>
 * <li>fff2 电量：ef 01 83 &lt;状态 0x10 未充电/0x20 充电中/0x30 已充满&gt; &lt;电量 0..100&gt; → ACTION_POWER_AVAILABLE</li>
 * </ul>
 * 广播的 extra：address（鞋垫 MAC），extra_data（帧的小写十六进制）。
 */
public abstract class BaseBluetoothLeService extends Service {
    /**
     * Every intent carries the device address under the key address, and data and power intents
     * also carry extra_data.
     */
    public static final String ACTION_GATT_CONNECTED = "com.prilavia.yhz.bluetooth.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.prilavia.yhz.bluetooth.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.prilavia.yhz.bluetooth.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "com.prilavia.yhz.bluetooth.ACTION_DATA_AVAILABLE";
    public static final String ACTION_POWER_AVAILABLE = "com.prilavia.yhz.bluetooth.ACTION_POWER_AVAILABLE";

    public static final UUID SHOES_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID PRESSURE_V0 = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID POWER = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    public static final UUID PRESSURE_V1 = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");
    /**
     * The standard Client Characteristic Configuration descriptor. Writing
     * ENABLE_NOTIFICATION_VALUE to it makes the device start sending notifications.
     */
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Set by initialize. connect returns false while this is null, so initialize must succeed
     * first.
     */
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothGatt bluetoothGatt;
    // 一次只能写一个描述符：逐个打开通知
    private final Deque<BluetoothGattCharacteristic> notificationsToEnable = new ArrayDeque<>();

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Service discovery starts only after the connection is up, and its result arrives in
            // onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcast(ACTION_GATT_CONNECTED, gatt, null);
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                broadcast(ACTION_GATT_DISCONNECTED, gatt, null);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(SHOES_SERVICE);
            // A failed discovery, or a device without the insole service, produces no broadcast,
            // so listeners never see ACTION_GATT_SERVICES_DISCOVERED for it.
            if (status != BluetoothGatt.GATT_SUCCESS || service == null) {
                Log.w("BluetoothLeService", "no insole service on " + gatt.getDevice().getAddress());
                return;
            }
            broadcast(ACTION_GATT_SERVICES_DISCOVERED, gatt, null);
            // Clearing drops entries left over from an earlier discovery. Missing characteristics
            // are skipped, so the queue holds zero to three entries.
            notificationsToEnable.clear();
            for (UUID uuid : new UUID[]{PRESSURE_V0, PRESSURE_V1, POWER}) {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
                if (characteristic != null) notificationsToEnable.add(characteristic);
            }
            enableNextNotification(gatt);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Runs after every descriptor write whatever the status, so a failed write still moves
            // the queue on.
            enableNextNotification(gatt);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            UUID uuid = characteristic.getUuid();
            String hex = toHex(characteristic.getValue());
            if (POWER.equals(uuid)) {
                broadcast(ACTION_POWER_AVAILABLE, gatt, hex);
            } else {
                Intent intent = intent(ACTION_DATA_AVAILABLE, gatt, hex);
                // Every notification other than power is treated as pressure. 1 marks the fff4
                // frame layout, and 0 marks everything else, including fff1.
                intent.putExtra("version_code", PRESSURE_V1.equals(uuid) ? 1 : 0);
                sendBroadcast(intent);
            }
        }
    };

    private void enableNextNotification(BluetoothGatt gatt) {
        // poll returns null on an empty queue, and that ends the chain.
        BluetoothGattCharacteristic characteristic = notificationsToEnable.poll();
        if (characteristic == null) return;
        gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor == null) {
            // Without the config descriptor no write callback will come, so the next
            // characteristic is tried straight away.
            enableNextNotification(gatt);
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(descriptor);
    }

    private Intent intent(String action, BluetoothGatt gatt, String data) {
        Intent intent = new Intent(action);
        intent.putExtra("address", gatt.getDevice().getAddress());
        if (data != null) intent.putExtra("extra_data", data);
        return intent;
    }

    private void broadcast(String action, BluetoothGatt gatt, String data) {
        sendBroadcast(intent(action, gatt, data));
    }

    private static String toHex(byte[] value) {
        StringBuilder hex = new StringBuilder();
        // Masking with 0xff turns the signed byte into 0..255, so byte -1, for example, prints as
        // ff.
        for (byte b : value) hex.append(String.format("%02x", b & 0xff));
        return hex.toString();
    }

    /**
     * Returns false when the system has no Bluetooth manager or no adapter.
     */
    public boolean initialize() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        return bluetoothAdapter != null;
    }

    /**
     * 连接鞋垫；之前的连接先关闭，结果由 ACTION_GATT_CONNECTED / ACTION_GATT_DISCONNECTED 广播
     */
    public synchronized boolean connect(String address) {
        if (bluetoothAdapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        // Closing first releases the previous GATT handle, so this service holds only one
        // connection.
        close();
        // autoConnect false requests a direct connection attempt, and the outcome arrives later
        // through gattCallback.
        bluetoothGatt = bluetoothAdapter.getRemoteDevice(address).connectGatt(this, false, gattCallback);
        return bluetoothGatt != null;
    }

    public synchronized void disconnect() {
        // Leaves bluetoothGatt set. The disconnected state arrives through the callback, and close
        // is still needed to release the handle.
        if (bluetoothGatt != null) bluetoothGatt.disconnect();
    }

    public synchronized void close() {
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Releases the connection once the last client unbinds.
        close();
        return super.onUnbind(intent);
    }
}
