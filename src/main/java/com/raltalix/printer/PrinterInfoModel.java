/*
 * Mutable holder pairing one Bluetooth device with a display string and two enums: one enum gives
 * the connection state text, the other the text for the connect or disconnect action. Nothing here
 * links the two enums, so a caller that changes the connection must update both itself.
 */
package com.raltalix.printer;

import android.bluetooth.BluetoothDevice;

/**
 * 一台蓝牙打印机：设备、显示用的"名称\n地址"、连接状态的文字，以及列表按钮上的操作
 * （未连接时为"连接"，已连接时为"断开"）
 */
public class PrinterInfoModel {

    /**
     * Connection state; getValue returns the Chinese status text to display.
     */
    public enum EDeviceStatus {
        CONNECTED("已连接"), NOT_CONNECTED("未连接");

        private final String value;

        EDeviceStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * getValue yields the Chinese action text: CONNECTED gives the connect label and DISCONNECT
     * the disconnect label.
     */
    public enum EConnectedStatus {
        CONNECTED("连接"), DISCONNECT("断开");

        private final String value;

        EConnectedStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private BluetoothDevice bluetoothDevice;
    /**
     * Stored with no format check; setDeviceno keeps whatever string it is given, null included.
     */
    private String deviceno;
    private EDeviceStatus deviceStatus;
    private EConnectedStatus connectedStatus;

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public String getDeviceno() {
        return deviceno;
    }

    public void setDeviceno(String deviceno) {
        this.deviceno = deviceno;
    }

    public EDeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(EDeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public EConnectedStatus getConnectedStatus() {
        return connectedStatus;
    }

    public void setConnectedStatus(EConnectedStatus connectedStatus) {
        this.connectedStatus = connectedStatus;
    }
}
