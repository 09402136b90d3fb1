/*
 * Drives a Bluetooth label printer through the HPRT A300 SDK. It scans for devices, keeps two
 * lists of printer models, opens the printer port and prints waybills. initPrinter must run first,
 * on a thread with a Looper: it builds the two Handlers, registers the broadcast receivers and
 * starts discovery, and onDestroyDevice later unregisters those receivers. Discovery and bond
 * broadcasts, connection results posted from a worker thread, and disconnectPrinter all move
 * models between connectedModels and notConnectedModels and report each change to the registered
 * IPrinterManger. The two print methods send drawing commands to the open port and report progress
 * percentages to an IPrinterSchedule, ending with 100 either directly or through printerHandler.
 */
package com.raltalix.printer;

import HPRTAndroidSDKA300.BTOperator;
import HPRTAndroidSDKA300.HPRTPrinterHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.raltalix.energyfly.core.Base.AppBase;

import raltalix.beans.callbackbeans.smalllogistics.QueryOrderDetailByIdCBBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One shared instance, obtained through getInstance, holds all scan, connection and print state.
 * Its lists and listener fields are written by the receivers and handlers on the initPrinter
 * thread and read by the worker threads started for connecting and printing.
 */
public class PrinterManger {
    /**
     * 运单打印回调接口
     */
    public interface IPrinterSchedule {
        /**
         * In printerOrder this is called from a worker thread, except the final 100, which comes
         * through printerHandler. In printOrder every call comes from the caller's thread, except
         * the 100 after a failure, which comes through printerHandler.
         */
        void printerSchedule(int schedule);
    }

    /**
     * 打印机回调接口
     */
    public interface IPrinterManger {

        /**
         * 扫描到链接过的蓝牙设备
         *
         * @param printerInfoModels 链接过的蓝牙list
         */
        void connectedList(List<PrinterInfoModel> printerInfoModels);

        /**
         * 扫描到未连接过的蓝牙设备
         *
         * @param printerInfoModels 未链接过的蓝牙list
         */
        void notConnectedList(List<PrinterInfoModel> printerInfoModels);

        /**
         * 连接成功
         */
        void connectedOk();

        /**
         * 查找结束
         */
        void endOFScan();
    }

    /**
     * Creates the instance lazily. The lock is taken only while no instance exists, and the second
     * null check stops two threads that both passed the first check from each creating one.
     */
    public static PrinterManger getInstance() {
        if (null == instance) {
            synchronized (PrinterManger.class) {
                if (null == instance) {
                    instance = new PrinterManger();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before any method that uses the activity, the adapter or the handlers, and must be
     * matched by one onDestroyDevice, which unregisters both receivers registered here. The
     * no-argument Handlers built here bind to the calling thread's Looper, so the call belongs on
     * a thread that has one, such as the UI thread.
     */
    public void initPrinter(Activity activity) {
        vActivity = activity;
        // Register for broadcasts when a device is disconnected
        IntentFilter filterBT = new IntentFilter();
        filterBT.addAction(android.bluetooth.BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // mPrinterReceiver closes the printer port whenever an ACL link drops. It is registered
        // apart from the scan receiver and stays registered until onDestroyDevice.
        vActivity.registerReceiver(mPrinterReceiver, filterBT);

        // The order matters: doDiscovery runs last so that mReceiver is already registered when
        // the first ACTION_FOUND broadcast arrives, and both handlers exist before any connect or
        // print call posts to them.
        initConnected();
        initBluetoothReceiver();
        initPrinterDevice();
        doDiscovery();
    }

    @SuppressLint("HandlerLeak")
    private void initConnected() {
        // Receives the PortOpen result from connecteBluetoothPrinter's worker thread as msg.what
        // and handles it on this handler's thread, so list changes and listener calls are made
        // there and not on the worker.
        connecteHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 0 means connected. The model for toothAddress is moved to the connected list and
                // the listener gets connectedOk, and the early return skips endOFScan. When no
                // listener is set, only the toast appears, because setConnectModels runs only
                // inside the listener check.
                if (msg.what == 0) {
                    Toast.makeText(AppBase.mInstance, "连接成功", Toast.LENGTH_SHORT).show();
                    if (null != iPrinterMangers && iPrinterMangers.size() > 0) {
                        setConnectModels();
                        iPrinterMangers.get(0).connectedOk();
                    }
                    return;
                } else if (msg.what == -4) {
                    setConnectModels();
                } else {
                    Toast.makeText(AppBase.mInstance, "打印失败,请重启打印设备！", Toast.LENGTH_SHORT).show();
                }
                if (null != iPrinterMangers && iPrinterMangers.size() > 0) {
                    iPrinterMangers.get(0).endOFScan();
                }
            }
        };
    }

    /**
     * Moves the model whose deviceno contains toothAddress to the front of connectedModels and
     * gives it the connected pair of statuses: CONNECTED device status with DISCONNECT connection
     * status, the pair isBulietoothConnectCont counts. The contains match works because deviceno
     * is the name, a newline, then the address. Both lists then go to the listener, followed by
     * connectedOk, so a what==0 message makes connectedOk run here and again in the handler.
     */
    private void setConnectModels() {
        if (null == notConnectedModels) {
            notConnectedModels = new ArrayList<>();
        }
        for (int j = 0; j < notConnectedModels.size(); j++) {
            if (notConnectedModels.get(j).getDeviceno().contains(toothAddress)) {
                notConnectedModels.get(j).setDeviceStatus(PrinterInfoModel.EDeviceStatus.CONNECTED);
                notConnectedModels.get(j).setConnectedStatus(PrinterInfoModel.EConnectedStatus.DISCONNECT);
                // Copying the old entries aside and adding them back after the new one puts the
                // newest connection at index 0, so [B, C] becomes [A, B, C].
                List<PrinterInfoModel> connectTmpModels = new ArrayList<>();
                connectTmpModels.addAll(connectedModels);
                connectedModels.clear();
                connectedModels.add(notConnectedModels.get(j));
                connectedModels.addAll(connectTmpModels);
                notConnectedModels.remove(j);
                if (null != iPrinterMangers && iPrinterMangers.size() > 0) {
                    iPrinterMangers.get(0).connectedList(connectedModels);
                    iPrinterMangers.get(0).notConnectedList(notConnectedModels);
                }
                if (null != iPrinterMangers && iPrinterMangers.size() > 0) {
                    iPrinterMangers.get(0).connectedOk();
                }
            }
        }
    }

    private void initBluetoothReceiver() {
        // Acts on three broadcasts from the filter below: devices found during discovery, bond
        // state changes after pairing, and the end of discovery.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Only unbonded devices that report the imaging major class are added here.
                    // Bonded devices were already added from getBondedDevices when this receiver
                    // was built.
                    if (device.getBondState() == BluetoothDevice.BOND_NONE && device.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING) {
                        // strAddressList holds every address added during this scan, joined with
                        // no separator, so contains() skips a device already seen.
                        if (!strAddressList.contains(device.getAddress())) {
                            PrinterInfoModel deviceModel = new PrinterInfoModel();
                            deviceModel.setBluetoothDevice(device);
                            String name = device.getName();
                            if (name == null || name.length() == 0)
                                name = "未知";
                            // A nameless device is listed as 未知. Other methods find a model by
                            // checking whether this deviceno text contains an address.
                            deviceModel.setDeviceno(name + "\n" + device.getAddress());
                            // The check above lets only BOND_NONE reach this switch, so a found
                            // device always gets the not-connected pair: NOT_CONNECTED device
                            // status with CONNECTED connection status.
                            switch (device.getBondState()) {
                                case BluetoothDevice.BOND_NONE:
                                    deviceModel.setDeviceStatus(PrinterInfoModel.EDeviceStatus.NOT_CONNECTED);
                                    deviceModel.setConnectedStatus(PrinterInfoModel.EConnectedStatus.CONNECTED);
                                    break;
                                case BluetoothDevice.BOND_BONDING:
                                    deviceModel.setDeviceStatus(PrinterInfoModel.EDeviceStatus.NOT_CONNECTED);
                                    deviceModel.setConnectedStatus(PrinterInfoModel.EConnectedStatus.CONNECTED);
                                    break;
                                case BluetoothDevice.BOND_BONDED:
                                    deviceModel.setDeviceStatus(PrinterInfoModel.EDeviceStatus.CONNECTED);
                                    deviceModel.setConnectedStatus(PrinterInfoModel.EConnectedStatus.DISCONNECT);
                                    break;
                            }
                            if (null == notConnectedModels) {
                                notConnectedModels = new ArrayList<>();
                            }
                            notConnectedModels.add(deviceModel);
                            strAddressList += device.getAddress();
                            if (null != iPrinterMangers && iPrinterMangers.size() > 0) {
                                iPrinterMangers.get(0).notConnectedList(notConnectedModels);
                            }
                        }
                    }
                }
                else if ((BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)))
                {   //状态改变的广播
                    // When pairing completes, models whose device address equals toothAddress, the
                    // address last passed to connecteBluetoothPrinter, are moved to the end of
                    // connectedModels with the connected pair of statuses. Both lists are then
                    // reported.
                    BluetoothDevice mDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    int bondState = mDevice.getBondState();
                    // BOND_NONE and BOND_BONDING only log, so the lists change only when bonding
                    // completes.
                    switch(bondState) {
                        case BluetoothDevice.BOND_NONE:
                            //取消配对
                            Log.d("BlueToothTestActivity", "取消配对");
                            break;
                        case BluetoothDevice.BOND_BONDED:
                            //配对结束
                            Log.d("BlueToothTestActivity", "完成配对");
                            for (int i = 0; i < notConnectedModels.size(); i++) {
                                if(notConnectedModels.get(i).getBluetoothDevice().getAddress().equals(toothAddress)) {
                                    PrinterInfoModel model = notConnectedModels.get(i);
                                    model.setDeviceStatus(PrinterInfoModel.EDeviceStatus.CONNECTED);
                                    model.setConnectedStatus(PrinterInfoModel.EConnectedStatus.DISCONNECT);
                                    connectedModels.add(model);
                                    notConnectedModels.remove(i);
                                }
                            }

                            if (null != iPrinterMangers && iPrinterMangers.size() > 0) {
                                iPrinterMangers.get(0).connectedList(connectedModels);
                                iPrinterMangers.get(0).notConnectedList(notConnectedModels);
                            }
                            break;
                        //正在配对
                        case BluetoothDevice.BOND_BONDING:
                            Log.d("BlueToothTestActivity", "正在配对......");
                            break;
                    }
                }

                else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                    // The listener learns the scan is over. Neither model list changes here.
                    if (null != iPrinterMangers && iPrinterMangers.size() > 0) {
                        iPrinterMangers.get(0).endOFScan();
                    }
                    if ((null == connectedModels || connectedModels.size() <= 0) && null != notConnectedModels) {
                        notConnectedModels.size();
                    }
                }
            }
        };

        // Each call starts from null lists and an empty address record, then seeds
        // notConnectedModels with every bonded device, all marked not connected. connectedModels
        // stays null until isBulietoothConnectCont, disconnectPrinter or setConnectedModels sets
        // it.
        connectedModels = null;
        notConnectedModels = null;
        strAddressList = "";
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> pairedDevices = mBtAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            if (null == notConnectedModels) {
                notConnectedModels = new ArrayList<>();
            }
            for (BluetoothDevice device : pairedDevices) {
                // Skips a bonded device whose address already appears in a listed deviceno, so the
                // seed list has one entry per address.
                boolean isExits = false;
                for (PrinterInfoModel temp : notConnectedModels) {
                    if (temp.getDeviceno().contains(device.getAddress())) {
                        isExits = true;
                        break;
                    }
                }
                if (isExits) {
                    continue;
                }
                PrinterInfoModel deviceModel = new PrinterInfoModel();
                deviceModel.setBluetoothDevice(device);
                // The name is used as returned, and string concatenation turns a null name into
                // the text null.
                deviceModel.setDeviceno(device.getName() + "\n" + device.getAddress());
                deviceModel.setDeviceStatus(PrinterInfoModel.EDeviceStatus.NOT_CONNECTED);
                deviceModel.setConnectedStatus(PrinterInfoModel.EConnectedStatus.CONNECTED);
                notConnectedModels.add(deviceModel);
            }
        }

        // Register for broadcasts when a device is discovered
        IntentFilter filter = new IntentFilter();
        // onReceive acts only on ACTION_FOUND, ACTION_BOND_STATE_CHANGED and
        // ACTION_DISCOVERY_FINISHED. The other actions registered here reach it but match none of
        // its branches.
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        //状态改变
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);

        vActivity.registerReceiver(mReceiver, filter);
    }

    @SuppressLint("HandlerLeak")
    private void initPrinterDevice() {
        // Receives the outcome of a print: what 1 is success and any other value is failure. Both
        // cases report 100 to the IPrinterSchedule stored by the most recent print call, so that
        // field must be set before a message arrives.
        printerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    iPrinterSchedule.printerSchedule(100);
                    Toast.makeText(AppBase.mInstance, "打印成功", Toast.LENGTH_SHORT).show();
                } else {
                    iPrinterSchedule.printerSchedule(100);
                    Toast.makeText(AppBase.mInstance, "打印失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    /**
     * Counts the entries of connectedModels with the connected pair of statuses: CONNECTED device
     * status and DISCONNECT connection status. Two such models and one marked CONNECTED/CONNECTED
     * give 2. A null list is replaced with an empty one and 0 is returned.
     */
    public int isBulietoothConnectCont() {
        int isConnectCont = 0;
        if (null == connectedModels) {
            connectedModels = new ArrayList<>();
        } else {
            for (PrinterInfoModel model : connectedModels) {
                if (model.getDeviceStatus().equals(PrinterInfoModel.EDeviceStatus.CONNECTED)) {
                    switch (model.getConnectedStatus()) {
                        case DISCONNECT:
                            isConnectCont++;
                            break;
                        case CONNECTED:
                            break;
                    }
                }
            }
        }
        return isConnectCont;
    }

    /**
     * Set by initPrinter. Used to register and unregister receivers, to open assets, and to give
     * the connect thread the application context.
     */
    private Activity vActivity;
    /**
     * Models in the connected state, with the newest at the front when added through
     * setConnectModels. It can be null until a method that creates it runs.
     */
    private List<PrinterInfoModel> connectedModels;
    /**
     * Models not connected: bonded devices seeded at init, plus unbonded imaging devices found by
     * discovery or returned by disconnectPrinter.
     */
    private List<PrinterInfoModel> notConnectedModels;
    /**
     * Holds at most one listener, and every callback in this class goes to element 0.
     */
    private List<IPrinterManger> iPrinterMangers;
    private Handler connecteHandler;
    /**
     * The last connect thread started. onStopDevice and onDestroyDevice interrupt it.
     */
    private Thread bluetoothThread;
    private Message bluetoothMessage;
    public BluetoothAdapter mBtAdapter;
    /**
     * Address of the device last passed to connecteBluetoothPrinter. The worker thread reads it,
     * and so do setConnectModels and the bond receiver.
     */
    private String toothAddress;
    private Handler printerHandler;
    /**
     * Progress listener of the most recent print call. Every print call replaces it, and
     * printerHandler reports to it.
     */
    private IPrinterSchedule iPrinterSchedule;
    private static PrinterManger instance;
    public BroadcastReceiver mReceiver;
    /**
     * Addresses found in the current scan, concatenated. Used only for the contains check in the
     * ACTION_FOUND branch, and reset when the receiver is rebuilt.
     */
    private String strAddressList = "";

    /**
     * Does nothing when notConnectedModels is null or when the device address has no colon.
     * Discovery is cancelled first because an active discovery slows a new connection.
     */
    public void connecteBluetoothPrinter(final PrinterInfoModel model) {
        if (null != notConnectedModels) {
            try {
                if (mBtAdapter.isDiscovering()) {
                    mBtAdapter.cancelDiscovery();
                }
                // The address is stored in the field before the thread starts, so the thread, the
                // handler and the bond receiver see the same value until a later call overwrites
                // it.
                toothAddress = model.getBluetoothDevice().getAddress();
                if (!toothAddress.contains(":")) {
                    //TODO:蓝牙地址有误，请查看蓝牙是否是正确地址
                    return;
                }
                // PortOpen runs on its own thread, and its return code is posted to
                // connecteHandler as msg.what, where 0 counts as connected. An exception in the
                // thread is posted as a failure code, so the listener still gets endOFScan.
                bluetoothThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The helper is constructed for the A300 model before PortOpen is
                            // called, and the instance itself is not kept.
                            new HPRTPrinterHelper(vActivity.getApplicationContext(), HPRTPrinterHelper.PRINT_NAME_A300);
                            BTOperator.isShake = false;
                            // The port string is "Bluetooth," followed by the colon-separated
                            // address checked above.
                            int portOpenResult = HPRTPrinterHelper.PortOpen("Bluetooth," + toothAddress);
                            HPRTPrinterHelper.logcat("portOpen:" + portOpenResult);
                            // A fresh Message is built for each result because a sent Message
                            // cannot be queued again while in use.
                            bluetoothMessage = new Message();
                            bluetoothMessage.what = portOpenResult;
                            connecteHandler.sendMessage(bluetoothMessage);
                        } catch (Exception e) {
                            e.printStackTrace();
                            connecteHandler.sendEmptyMessage(-1);
                        }
                    }
                });
                bluetoothThread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Prints a two-part waybill on a new thread. Nothing is printed and no progress is reported
     * when the order is null, its type is null, its goods count is 0, or its order number, sender
     * name or receiver name is empty. Order types other than LOGISTICS_TO_VILLAGE start the thread
     * but reach the default branch, which also reports nothing.
     */
    public void printerOrder(final PrinterOrderInfoModel printerOrderInfoModel, IPrinterSchedule
            iPrinterScheduleManger) {
        // Stored before validation, so even a rejected order replaces the listener that
        // printerHandler reports to.
        this.iPrinterSchedule = iPrinterScheduleManger;
        if (null != printerOrderInfoModel && !TextUtils.isEmpty(printerOrderInfoModel.getOrderNo()) && !TextUtils
                .isEmpty(printerOrderInfoModel.getFromName()) && null != printerOrderInfoModel.getOrderType() &&
                printerOrderInfoModel.getGoodsCount() != 0 && !TextUtils.isEmpty(printerOrderInfoModel.getToName())) {
            new Thread() {
                @Override
                public void run() {
                    switch (printerOrderInfoModel.getOrderType()) {
                        case LOGISTICS_TO_VILLAGE:
                            try {
                                //START--------正面-------------
                                iPrinterSchedule.printerSchedule(5);
                                // Starts the label. The rest of this branch draws the front copy
                                // between y 30 and 750 and the back copy between y 1020 and 1390.
                                HPRTPrinterHelper.printAreaSize("0", "200", "200", "1400", "1");
                                //START--------logo-------------
                                InputStream inputStream = vActivity.getResources().getAssets().open("img_printer_order_logo" +
                                        ".png");

                                Bitmap ImageLogo = BitmapFactory.decodeStream(inputStream);
                                inputStream.close();
                                // The logo is shrunk to a quarter of its size. The return value of
                                // this one Expanded call later decides whether success or failure
                                // is reported.
                                int resultLogo = HPRTPrinterHelper.Expanded("40", "30", getChaneBitmapSize(ImageLogo, 4.f), 0);
                                //END----------logo-------------
                                //START--------件数-------------
                                iPrinterSchedule.printerSchedule(15);
                                HPRTPrinterHelper.Align(HPRTPrinterHelper.LEFT);
                                // The goods count is drawn at x 460, y 140, and the back copy
                                // repeats it at y 1080.
                                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "38", "0", "460", "140", "件数 " +
                                        printerOrderInfoModel.getGoodsCount());
                                //END----------件数-------------
                                //START--------条形码-------------
                                iPrinterSchedule.printerSchedule(20);
                                HPRTPrinterHelper.SetSp("10");
                                HPRTPrinterHelper.Align(HPRTPrinterHelper.LEFT);
                                // The order number is printed as a Code 128 barcode. The back copy
                                // repeats it at y 1120 with different offsets.
                                HPRTPrinterHelper.Barcode(HPRTPrinterHelper.BARCODE, HPRTPrinterHelper.code128, "3", "30",
                                        "250", "50", "170", true, "7", "36", "10", printerOrderInfoModel.getOrderNo());
                                //END----------条形码-------------
                                //START--------此联贴在包裹上-------------
                                iPrinterSchedule.printerSchedule(25);
                                HPRTPrinterHelper.SetSp("10");
                                // One character per call at x 550, with y stepping by 30, prints
                                // the note as a vertical column.
                                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "32", "0", "550", "200", "此");
                                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "32", "0", "550", "230", "联");
                                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "32", "0", "550", "260", "请");
                                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "32", "0", "550", "290", "贴");
                                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "32", "0", "550", "320", "在");
                                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "32", "0", "550", "350", "包");
                                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "32", "0", "550", "380", "裹");
                                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "32", "0", "550", "410", "上");
                                //END----------此联贴在包裹上-------------
                                //START--------寄收件人信息-------------
                                iPrinterSchedule.printerSchedule(35);
                                HPRTPrinterHelper.Align(HPRTPrinterHelper.LEFT);
                                HPRTPrinterHelper.SetSp("0");
                                String fromName = "寄：" + printerOrderInfoModel.getFromName();
                                // The full sender line is drawn at y 480. A longer line gets one
                                // more call below it with a tail. At 20 to 38 characters the tail
                                // starts at index 20 and is drawn at y 510. Above 38 characters it
                                // starts at index 41, or is empty at 39 or 40, and is drawn at y
                                // 540. A 30-character line therefore draws characters 20 to 29 at
                                // y 510.
                                HPRTPrinterHelper.AutLine("50", "480", 500, 44, 8, false, false, fromName);
                                if (fromName.length() > 19) {
                                    if (fromName.length() > 38) {
                                        HPRTPrinterHelper.AutLine("50", "540", 500, 44, 8, false, false, fromName
                                                .substring(Math.min(41, fromName.length()), fromName.length()));
                                    } else {
                                        HPRTPrinterHelper.AutLine("50", "510", 500, 44, 8, false, false, fromName
                                                .substring(20, fromName.length()));
                                    }
                                }
                                // Same split as the sender line, 80 lower: the full text at y 560,
                                // then the tail at 590 or 620.
                                String toName = "收：" + printerOrderInfoModel.getToName();
                                HPRTPrinterHelper.AutLine("50", "560", 500, 44, 8, false, false, toName);
                                if (toName.length() > 19) {
                                    if (toName.length() > 38) {
                                        HPRTPrinterHelper.AutLine("50", "620", 500, 44, 8, false, false, toName
                                                .substring(Math.min(41, toName.length()), toName.length()));
                                    } else {
                                        HPRTPrinterHelper.AutLine("50", "590", 500, 44, 8, false, false, toName
                                                .substring(20, toName.length()));
                                    }
                                }
                                //END----------寄收件人信息-------------
                                //START--------广告图片-------------
                                iPrinterSchedule.printerSchedule(45);
                                InputStream inputStreamAD = vActivity.getResources().getAssets().open
                                        ("img_printer_order_ad.png");

                                Bitmap ads = BitmapFactory.decodeStream(inputStreamAD);
                                inputStreamAD.close();
                                // The advertisement image is shrunk by the fixed 1.5 divisor and
                                // placed at y 750, the last item of the front copy.
                                HPRTPrinterHelper.Expanded("45", "750", getChaneBitmapADSize(ads), 0);
                                //END----------广告图片-------------
                                //END--------正面-------------
                                //START--------反面-------------
                                iPrinterSchedule.printerSchedule(55);
                                // The back copy reopens the logo asset and shrinks it by 4.7,
                                // slightly more than the front's divisor of 4.
                                InputStream inputStrea1 = vActivity.getResources().getAssets().open("img_printer_order_logo.png");
                                Bitmap ImageLogo1 = BitmapFactory.decodeStream(inputStrea1);
                                inputStrea1.close();
                                HPRTPrinterHelper.Expanded("40", "1020", getChaneBitmapSize(ImageLogo1, 4.7f), 0);
                                //END----------logo-------------
                                //START--------件数-------------
                                iPrinterSchedule.printerSchedule(60);
                                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "38", "0", "460", "1080", "件数 " +
                                        printerOrderInfoModel.getGoodsCount());
                                //END----------件数-------------
                                //START--------条形码-------------
                                iPrinterSchedule.printerSchedule(65);
                                HPRTPrinterHelper.SetSp("10");
                                HPRTPrinterHelper.Align(HPRTPrinterHelper.LEFT);
                                HPRTPrinterHelper.Barcode(HPRTPrinterHelper.BARCODE, HPRTPrinterHelper.code128, "3", "30",
                                        "80", "50", "1120", true, "7", "36", "10", printerOrderInfoModel.getOrderNo());
                                //END----------条形码-------------
                                //START--------此联寄件服务站留存-------------
                                iPrinterSchedule.printerSchedule(70);
                                HPRTPrinterHelper.SetSp("10");
                                // Same vertical one-character column as the front note, running
                                // from y 1100 to 1340.
                                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "32", "0", "550", "1100", "此");
                                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "32", "0", "550", "1130", "联");
                                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "32", "0", "550", "1160", "寄");
                                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "32", "0", "550", "1190", "件");
                                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "32", "0", "550", "1220", "服");
                                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "32", "0", "550", "1250", "务");
                                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "32", "0", "550", "1280", "站");
                                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "32", "0", "550", "1310", "留");
                                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "32", "0", "550", "1340", "存");
                                //END----------此联寄件服务站留存-------------
                                //START--------寄收件人信息-------------
                                iPrinterSchedule.printerSchedule(80);
                                HPRTPrinterHelper.Align(HPRTPrinterHelper.LEFT);
                                HPRTPrinterHelper.SetSp("0");
                                String fromName1 = "寄：" + printerOrderInfoModel.getFromName();
                                // Same sender split for the back copy: the full text at y 1250,
                                // then the tail at 1280 or 1310. The receiver follows at 1330,
                                // with its tail at 1360 or 1390.
                                HPRTPrinterHelper.AutLine("50", "1250", 500, 44, 8, false, false, fromName1);
                                if (fromName1.length() > 19) {
                                    if (fromName1.length() > 38) {
                                        HPRTPrinterHelper.AutLine("50", "1310", 500, 44, 8, false, false, fromName1
                                                .substring(Math.min(41, fromName1.length()), fromName1.length()));
                                    } else {
                                        HPRTPrinterHelper.AutLine("50", "1280", 500, 44, 8, false, false, fromName1
                                                .substring(20, fromName1.length()));
                                    }
                                }
                                iPrinterSchedule.printerSchedule(85);
                                String toName1 = "收：" + printerOrderInfoModel.getToName();
                                HPRTPrinterHelper.AutLine("50", "1330", 500, 44, 8, false, false, toName1);
                                if (toName1.length() > 19) {
                                    if (toName1.length() > 38) {
                                        HPRTPrinterHelper.AutLine("50", "1390", 500, 44, 8, false, false, toName1
                                                .substring(Math.min(41, toName1.length()), toName1.length()));
                                    } else {
                                        HPRTPrinterHelper.AutLine("50", "1360", 500, 44, 8, false, false, toName1
                                                .substring(20, toName1.length()));
                                    }
                                }
                                //END----------寄收件人信息-------------
                                //END--------反面-------------
                                HPRTPrinterHelper.Form();
                                HPRTPrinterHelper.Print();
                                iPrinterSchedule.printerSchedule(95);
                                // Success depends only on the logo's Expanded result being
                                // positive, and the other drawing calls' results are not checked.
                                // Either outcome goes through printerHandler, which reports the
                                // final 100 on its own thread.
                                if (resultLogo > 0) {
                                    printerHandler.sendEmptyMessage(1);
                                } else {
                                    printerHandler.sendEmptyMessage(0);
                                }
                            } catch (Exception e) {
                                // Any exception, such as a missing asset, is reported as a failure
                                // through the same handler.
                                printerHandler.sendEmptyMessage(0);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }.start();
        }
    }

    /**
     * Reads the stream one byte at a time until read returns -1 and returns all the bytes. An
     * empty stream gives an empty array. The stream is left open, so the caller closes it.
     */
    private byte[] InputStreamToByte(InputStream is) throws IOException {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        while ((ch = is.read()) != -1) {
            bytestream.write(ch);
        }
        byte imgdata[] = bytestream.toByteArray();
        bytestream.close();
        return imgdata;
    }

    /**
     * 运单打印
     */
    public void printOrder(final QueryOrderDetailByIdCBBean orderDetailByIdCBBean, final
    IPrinterSchedule iPrinterScheduleManger) {
        // Unlike printerOrder, this runs entirely on the calling thread and reports progress
        // there. Any exception, including a null data field, is logged and reported as a failed
        // print through printerHandler, which also ends the progress with 100.
        this.iPrinterSchedule = iPrinterScheduleManger;
        try {
            //收件地址
            String toAddress = orderDetailByIdCBBean.getData().getToAddress();
            int ckToAddressLen = toAddress.length();
            String ckToAddressOne = "";
            String ckToAddressTwo = "";
            String ckToAddressThree = "";
            iPrinterSchedule.printerSchedule(5);
            // Each address is cut into at most three printed lines: the first 17 characters, the
            // next 17, and all the rest. A 40-character address gives 17, 17 and 6 characters. A
            // 20-character one gives 17 and 3, with an empty third line. Anything shorter than 17
            // goes entirely into the first line.
            if (ckToAddressLen >= 17) {
                ckToAddressOne = toAddress.substring(0, 17);
                ckToAddressTwo = toAddress.substring(17, ckToAddressLen);
                int ckToAddressTwoLen = ckToAddressTwo.length();
                if (ckToAddressTwoLen >= 17) {
                    ckToAddressThree = ckToAddressTwo.substring(17, ckToAddressTwoLen);
                    ckToAddressTwo = ckToAddressTwo.substring(0, 17);
                }
            } else {
                ckToAddressOne = toAddress;
            }
            //发件地址
            iPrinterSchedule.printerSchedule(15);
            String fromAddress = orderDetailByIdCBBean.getData().getFromAddress();
            int ckFromAddressLen = fromAddress.length();
            String ckFromAddressOne = "";
            String ckFromAddressTwo = "";
            String ckFromAddressThree = "";
            iPrinterSchedule.printerSchedule(20);
            // Same 17/17/rest split as the receiver address.
            if (ckFromAddressLen >= 17) {
                ckFromAddressOne = fromAddress.substring(0, 17);
                ckFromAddressTwo = fromAddress.substring(17, ckFromAddressLen);

                int ckToAddressTwoLen = ckFromAddressTwo.length();
                if (ckToAddressTwoLen >= 17) {
                    ckFromAddressThree = ckFromAddressTwo.substring(17, ckToAddressTwoLen);
                    ckFromAddressTwo = ckFromAddressTwo.substring(0, 17);
                }
            } else {
                ckFromAddressOne = fromAddress;
            }
            //提货地址
            iPrinterSchedule.printerSchedule(35);
            String toAcceptAddress = orderDetailByIdCBBean.getData().getToAcceptAddress();
            int ckToAcceptAddressLen = toAcceptAddress.length();
            String ckToAcceptAddressOne = "";
            String ckToAcceptAddressTwo = "";
            String ckToAcceptAddressThree = "";
            iPrinterSchedule.printerSchedule(50);
            // Same 17/17/rest split for the pickup address.
            if (ckToAcceptAddressLen >= 17) {
                ckToAcceptAddressOne = toAcceptAddress.substring(0, 17);
                ckToAcceptAddressTwo = toAcceptAddress.substring(17, ckToAcceptAddressLen);
                int ckToAddressTwoLen = ckToAcceptAddressTwo.length();
                if (ckToAddressTwoLen >= 17) {
                    ckToAcceptAddressThree = ckToAcceptAddressTwo.substring(17, ckToAddressTwoLen);
                    ckToAcceptAddressTwo = ckToAcceptAddressTwo.substring(0, 17);
                }
            } else {
                ckToAcceptAddressOne = toAcceptAddress;
            }
            iPrinterSchedule.printerSchedule(55);
            String goodsTypeName = orderDetailByIdCBBean.getData().getGoodsTypeName();
            // A null goods type becomes empty, so the printed field reads 物品类型： alone instead of
            // ending in the text null.
            if (null == goodsTypeName) {
                goodsTypeName = "";
            }
            // The keys are the placeholders expected in the STO_CPCL.txt template, and each is
            // paired with the order value that replaces it.
            Map<String, String> maps = new HashMap<String, String>();
            maps.put("[barcode]", orderDetailByIdCBBean.getData().getShipNo());
            maps.put("[receiver_name]", orderDetailByIdCBBean.getData().getToUserName());
            maps.put("[receiver_phone]", orderDetailByIdCBBean.getData().getToPhone());
            maps.put("[receiver_address1]", ckToAddressOne);
            maps.put("[receiver_address2]", ckToAddressTwo);
            maps.put("[receiver_address3]", ckToAddressThree);
            maps.put("[sender_name]", orderDetailByIdCBBean.getData().getFromUserName());
            maps.put("[sender_phone]", orderDetailByIdCBBean.getData().getFromPhone());
            maps.put("[sender_address1]", ckFromAddressOne);
            maps.put("[sender_address2]", ckFromAddressTwo);
            maps.put("[sender_address3]", ckFromAddressThree);
            maps.put("[to_Name]", orderDetailByIdCBBean.getData().getToName());
            maps.put("[goodsType_Name]", "物品类型：" + goodsTypeName);
            maps.put("[to_AcceptAddress1]", ckToAcceptAddressOne);
            maps.put("[to_AcceptAddress2]", ckToAcceptAddressTwo);
            maps.put("[to_AcceptAddress3]", ckToAcceptAddressThree);

            iPrinterSchedule.printerSchedule(60);
            // 用订单数据替换模板中的占位符
            Set<String> sets = maps.keySet();
            Iterator<String> it = sets.iterator();
            // The template asset is read whole and decoded as UTF-8 so the Chinese text stays
            // intact. String.replace then swaps every occurrence of each placeholder.
            InputStream is = vActivity.getResources().getAssets().open("STO_CPCL.txt");
            byte is_data[] = InputStreamToByte(is);
            is.close();
            String cpcl = new String(is_data, "utf-8");
            while (it.hasNext()) {
                String str = it.next();
                String data = maps.get(str);
                cpcl = cpcl.replace(str, data);
            }
            iPrinterSchedule.printerSchedule(70);
            // The filled template goes to the printer as text before the images are added.
            HPRTPrinterHelper.printText(cpcl);


            // The same logo asset is decoded twice into two bitmaps, and each stream is closed
            // once it has been decoded.
            InputStream inputStream = vActivity.getResources().getAssets().open("logistics_logo.png");
            InputStream inputStream1 = vActivity.getResources().getAssets().open("logistics_logo.png");

            Bitmap mBitmap = BitmapFactory.decodeStream(inputStream);
            Bitmap mBitmap1 = BitmapFactory.decodeStream(inputStream1);
            inputStream.close();
            inputStream1.close();
            //设置打印机一联的头像
            iPrinterSchedule.printerSchedule(75);
            // The logos go at y 20 and 712, the same two positions are drawn again at progress 80,
            // and one more logo goes at y 1016.
            HPRTPrinterHelper.Expanded("10", "20", mBitmap, 0);
            HPRTPrinterHelper.Expanded("10", "712", mBitmap1, 0);
            //设置打印机二联的头像
            iPrinterSchedule.printerSchedule(80);
            HPRTPrinterHelper.Expanded("10", "20", mBitmap, 0);
            HPRTPrinterHelper.Expanded("10", "712", mBitmap1, 0);
            //设置打印机三联的头像
            iPrinterSchedule.printerSchedule(90);
            HPRTPrinterHelper.Expanded("10", "1016", mBitmap1, 0);

            iPrinterSchedule.printerSchedule(95);
            HPRTPrinterHelper.Form();
            HPRTPrinterHelper.Print();
            // On success, 100 is reported directly on the calling thread. On failure,
            // printerHandler reports it instead.
            iPrinterSchedule.printerSchedule(100);


        } catch (Exception e) {
            Log.e("HPRTSDKSample", "Activity_Main --> PrintSampleReceipt " + e.getMessage());
            // As in printerOrder: the progress ends and the failure is shown.
            printerHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Resizes a bitmap by dividing both sides by size, truncating to whole pixels, and redrawing
     * it with a filtered Matrix scale; a size above 1 shrinks the image. A 400×200 logo with size
     * 4 becomes 100×50 with both factors 0.25. With size 4.7 it becomes 85×42.
     */
    public Bitmap getChaneBitmapSize(Bitmap bitmap, float size) {
        // 得到图片的宽，高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Log.e("width", "width:" + width);
        Log.e("height", "height:" + height);
        int newWidth = 0;
        int newHeight = 0;
        // 设置想要的大小
        newWidth = (int) ((float) width / size);
        newHeight = (int) ((float) height / size);
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        newWidth = newbm.getWidth();
        newHeight = newbm.getHeight();
        Log.e("newWidth", "newWidth" + newWidth);
        Log.e("newHeight", "newHeight" + newHeight);
        return newbm;
    }

    /**
     * Same scaling with a fixed divisor of 1.5, used for the advertisement image: 300×90 becomes
     * 200×60.
     */
    public Bitmap getChaneBitmapADSize(Bitmap bitmap) {
        // 得到图片的宽，高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Log.e("width", "width:" + width);
        Log.e("height", "height:" + height);
        int newWidth = 0;
        int newHeight = 0;
        // 设置想要的大小
        newWidth = (int) ((float) width / 1.5f);
        newHeight = (int) ((float) height / 1.5f);
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        newWidth = newbm.getWidth();
        newHeight = newbm.getHeight();
        Log.e("newWidth", "newWidth" + newWidth);
        Log.e("newHeight", "newHeight" + newHeight);
        return newbm;
    }

    /**
     * 开始扫描蓝牙设备
     */
    public void doDiscovery() {
        // If we're already discovering, stop it
        if (mBtAdapter.isDiscovering()) {
            mBtAdapter.cancelDiscovery();
        }

        // Retries startDiscovery while it returns false, sleeping 100 ms after each failure. It
        // gives up after the sixth failed attempt, so the caller's thread can block for about half
        // a second. An interrupt during the sleep is printed and the retries continue.
        int tryCont = 0;
        while (!mBtAdapter.startDiscovery()) {
            if (tryCont == 5) {
                break;
            }
            Log.e("BlueTooth", "扫描尝试失败");
            tryCont++;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 停止蓝牙连接线程
     */
    public void onStopDevice() {
        // The field is cleared before the interrupt so a second call finds nothing to stop. The
        // thread only ends early if its work responds to the interrupt.
        if (null != bluetoothThread) {
            Thread moribund = bluetoothThread;
            bluetoothThread = null;
            moribund.interrupt();
        }
    }

    /**
     * 注销广播并停止扫描和连接线程
     */
    public void onDestroyDevice() {
        // Drops both lists, stops discovery and the connect thread, and unregisters both receivers
        // registered by initPrinter. It therefore has to follow one initPrinter call on the same
        // activity.
        notConnectedModels = null;
        connectedModels = null;
        vActivity.unregisterReceiver(mPrinterReceiver);

        // Make sure we're not doing discovery anymore
        if (mBtAdapter != null) {
            mBtAdapter.cancelDiscovery();
        }
        if (null != bluetoothThread) {
            Thread moribund = bluetoothThread;
            bluetoothThread = null;
            moribund.interrupt();
        }
        vActivity.unregisterReceiver(mReceiver);
    }

    /**
     * 断开打印机连接
     *
     * @param model
     */
    public void disconnectPrinter(PrinterInfoModel model) {
        // Closes the SDK port whichever model is passed in. An exception from the close is printed
        // and the list updates still happen.
        try {
            HPRTPrinterHelper.PortClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The model gets the not-connected pair and moves to the front of notConnectedModels, so
        // [B, C] becomes [A, B, C]. Entries in connectedModels with the same deviceno are then
        // removed, and both lists are reported.
        model.setDeviceStatus(PrinterInfoModel.EDeviceStatus.NOT_CONNECTED);
        model.setConnectedStatus(PrinterInfoModel.EConnectedStatus.CONNECTED);
        List<PrinterInfoModel> tmpModels = new ArrayList<>();
        tmpModels.add(model);
        if (null == notConnectedModels) {
            notConnectedModels = new ArrayList<>();
        }
        tmpModels.addAll(notConnectedModels);
        notConnectedModels.clear();
        notConnectedModels.addAll(tmpModels);
        if (null != iPrinterMangers && iPrinterMangers.size() > 0) {
            iPrinterMangers.get(0).notConnectedList(notConnectedModels);
        }
        if (null == connectedModels) {
            connectedModels = new ArrayList<>();
        }
        for (int i = 0; i < connectedModels.size(); i++) {
            if (model.getDeviceno().equals(connectedModels.get(i).getDeviceno())) {
                connectedModels.remove(i);
            }
        }
        if (null != iPrinterMangers && iPrinterMangers.size() > 0) {
            iPrinterMangers.get(0).connectedList(connectedModels);
        }
    }
    /*
     * 通知有关系的系统the Bluetooth printer device close
     */

    public final BroadcastReceiver mPrinterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // When the connection is disconnected, close the printer port.
            if (android.bluetooth.BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                try {
                    // Any device's ACL disconnect closes the port, because the intent's device is
                    // not compared with toothAddress.
                    HPRTPrinterHelper.PortClose();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Can return null, for example right after initPrinter, because initBluetoothReceiver resets
     * the field. Callers get the live list the receivers modify, not a copy.
     */
    public List<PrinterInfoModel> getConnectedModels() {
        return connectedModels;
    }

    /**
     * Replaces the list that the receivers, handlers and disconnectPrinter update from then on.
     */
    public void setConnectedModels(List<PrinterInfoModel> connectedModels) {
        this.connectedModels = connectedModels;
    }

    /**
     * Removes neighbouring entries with equal deviceno and returns the live list; a null or empty
     * list is replaced with a new empty one. Only adjacent pairs are compared, so [A, A, B]
     * becomes [A, B] while [A, B, A] keeps both A entries.
     */
    public List<PrinterInfoModel> getNotConnectedModels() {
        if (null != notConnectedModels && notConnectedModels.size() != 0) {
            // 判断相邻的数据是否重复，重复时删除后从头检查
            if (notConnectedModels.size() > 1) {
                int i = 0;
                for (int j = 1; j < notConnectedModels.size(); j++) {
                    if (notConnectedModels.get(i).getDeviceno().equals(notConnectedModels.get(j).getDeviceno())) {
                        // After a removal, j is set to 0 and the loop's j++ makes it 1, so
                        // checking restarts at the first pair with i again one behind j.
                        notConnectedModels.remove(j);
                        j = 0;
                        i = 0;
                    } else {
                        i++;
                    }
                }
            }
            return notConnectedModels;
        } else {
            notConnectedModels = new ArrayList<>();
            return notConnectedModels;
        }
    }

    public void setNotConnectedModels(List<PrinterInfoModel> notConnectedModels) {
        this.notConnectedModels = notConnectedModels;
    }

    /**
     * Keeps only the newest listener. An empty list gets it added, a different listener already
     * present is replaced, and passing the same listener again changes nothing.
     */
    public void setPrinterMangerListener(IPrinterManger iPrinterManger) {
        if (null == iPrinterMangers) {
            iPrinterMangers = new ArrayList<>();
        }
        if (iPrinterMangers.size() == 0) iPrinterMangers.add(iPrinterManger);
        for (IPrinterManger imm : iPrinterMangers) {
            if (!imm.equals(iPrinterManger)) {
                iPrinterMangers.clear();
                iPrinterMangers.add(iPrinterManger);
            }
        }
    }

}
