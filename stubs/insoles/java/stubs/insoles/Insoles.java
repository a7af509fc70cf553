package stubs.insoles;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.UUID;

/**
 * Stands in for the pair of pressure-sensing insoles (the hardware is not here), on Robolectric's Bluetooth
 * shadows. Built from a binding text {@code SSL…=<left MAC>,SSR…=<right MAC>,sensorType=<n>}: each insole,
 * once switched on, advertises under its name and MAC, accepts GATT connections and exposes service 0000fff0-…
 * with notify characteristics fff1 (pressure, version 0), fff4 (pressure, version 1) or fff2 (power), each with
 * its client configuration descriptor; it sends frames built from the values a caller gives, to a connected
 * phone that turned notifications on:
 * <ul>
 * <li>version 0 pressure: 8 readings, 16-bit big-endian (16 bytes);</li>
 * <li>version 1 pressure (50 bytes): ef 01 80, the previous and the current 8 readings (16-bit little-endian),
 * power level, power state (0 / 1 charging / 2 full), temperature (30 °C: no thermometer here), three 16-bit
 * test voltages (0), a work count (frames sent since switched on, low byte), 4 reserved bytes, count low (0);</li>
 * <li>power: ef 01 83, status (0x10 not charging, 0x20 charging, 0x30 full), level 0..100.</li>
 * </ul>
 */
public final class Insoles {
    static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    static final UUID PRESSURE_V0 = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    static final UUID POWER = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    static final UUID PRESSURE_V1 = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final Insole left;
    public final Insole right;

    /** @param version the insoles' frame version, 0 or 1 */
    public Insoles(String bindingText, int version) {
        String[] parts = bindingText.split(",");
        left = new Insole(parts[0].split("=")[0], parts[0].split("=")[1], version);
        right = new Insole(parts[1].split("=")[0], parts[1].split("=")[1], version);
    }

    public static BluetoothLeScanner scanner() {
        return BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
    }

    /** Waits (up to 15 s) until the phone has scanned, so it has heard the insoles that are switched on. */
    public static void awaitScan() throws InterruptedException {
        for (int i = 0; i < 300 && shadowOf(scanner()).getScanCallbacks().isEmpty(); i++) Thread.sleep(50);
        Thread.sleep(200);
    }

    public static final class Insole {
        public final String name;
        public final String address;
        private final int version;
        private final BluetoothDevice device;
        private volatile boolean on;
        private volatile BluetoothGatt gatt;
        private volatile int connections;
        private int[] previous = new int[8];
        private int frames;
        private int powerState;
        private int level = 100;

        Insole(String name, String address, int version) {
            this.name = name;
            this.address = address.toUpperCase();
            this.version = version;
            device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(this.address);
            shadowOf(device).setName(name);
            shadowOf(device).setGattConnectionInterceptor(this::accept);
        }

        /** Powers the insole up: it advertises and accepts connections. */
        public void switchOn() {
            on = true;
            frames = 0;
            shadowOf(scanner()).addScanResult(new ScanResult(device, null, -60, SystemClock.elapsedRealtimeNanos()));
        }

        private synchronized void accept(BluetoothGatt newGatt) {
            if (!on) return;
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            for (UUID uuid : new UUID[]{version == 1 ? PRESSURE_V1 : PRESSURE_V0, POWER}) {
                BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                        BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
                characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD,
                        BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
                service.addCharacteristic(characteristic);
                shadowOf(newGatt).allowCharacteristicNotification(characteristic);
            }
            shadowOf(newGatt).addDiscoverableService(service);
            gatt = newGatt;
            connections++;
            shadowOf(newGatt).notifyConnection(address);
        }

        /** The connection is lost (e.g. out of range); the insole stays on. */
        public synchronized void drop() {
            if (isConnected()) shadowOf(gatt).notifyDisconnection(address);
        }

        public boolean isConnected() {
            BluetoothGatt current = gatt;
            return current != null && shadowOf(current).isConnected() && !shadowOf(current).isClosed();
        }

        /** How many connections the insole has accepted. */
        public int connections() {
            return connections;
        }

        /** Sends one pressure frame of 8 readings (0..65535); false when no phone listens. */
        public synchronized boolean sendPressure(int... readings) {
            byte[] frame;
            if (version == 1) {
                frame = new byte[50];
                frame[0] = (byte) 0xef;
                frame[1] = 0x01;
                frame[2] = (byte) 0x80;
                for (int i = 0; i < 8; i++) {
                    putShort(frame, 3 + 2 * i, previous[i], false);
                    putShort(frame, 19 + 2 * i, readings[i], false);
                }
                frame[35] = (byte) level;
                frame[36] = (byte) powerState;
                frame[37] = 30;
                frame[44] = (byte) ++frames;
                previous = readings.clone();
            } else {
                frame = new byte[16];
                for (int i = 0; i < 8; i++) putShort(frame, 2 * i, readings[i], true);
            }
            return send(version == 1 ? PRESSURE_V1 : PRESSURE_V0, frame);
        }

        /** Sends a power frame; status 0x10 not charging, 0x20 charging, 0x30 full; level 0..100. */
        public synchronized boolean sendPower(int status, int level) {
            this.level = level;
            powerState = status == 0x20 ? 1 : status == 0x30 ? 2 : 0;
            return send(POWER, new byte[]{(byte) 0xef, 0x01, (byte) 0x83, (byte) status, (byte) level});
        }

        private boolean send(UUID uuid, byte[] frame) {
            if (!isConnected() || gatt.getService(SERVICE) == null) return false;
            BluetoothGattCharacteristic characteristic = gatt.getService(SERVICE).getCharacteristic(uuid);
            byte[] config = characteristic.getDescriptor(CCCD).getValue();
            if (!Arrays.equals(config, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) return false;
            characteristic.setValue(frame);
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, frame);
            return true;
        }

        private static void putShort(byte[] frame, int at, int value, boolean bigEndian) {
            frame[at + (bigEndian ? 0 : 1)] = (byte) (value >> 8);
            frame[at + (bigEndian ? 1 : 0)] = (byte) value;
        }
    }
}
