/*
 * Reacts to Bluetooth ACL connect and disconnect broadcasts by recording how many input devices
 * the system reports, then starting a background thread that asks gameHandleManage to update its
 * handles with that count. The thread makes up to 20 attempts, 500 ms apart, and falls back to a
 * scan when none succeeds.
 */
package com.briteto.common.reciver;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.input.InputManager;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.JyConfig;

public class BluetoothReciver extends BroadcastReceiver {

    /**
     * Written on every broadcast and read again by the worker thread at each attempt, so a later
     * broadcast on this instance changes the count that an already running thread passes on.
     */
    public int devicesCount = 0;

    private void updateHandles(final Context context) {
        //建立开辟一个线程，检查连接并注册句柄设备
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean  isSuccesed = false;
                // With 20 attempts and a 500 ms sleep before each, the scan fallback starts after
                // roughly 10 seconds. The first check runs only after the first sleep.
                for (int i = 0;  i < 20; i ++){
                    try {
                        Thread.sleep(500); //延迟500ms
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    //检查HID蓝牙设备是否注册或连接，是否发生变化。如果都ok就返回ok，否则再过会重试。
                    if (JyConfig.getInstance().gameHandleManage.updateHandles(context, devicesCount)){
                        isSuccesed = true;
                        break; //连接并注册好直接退出，没有则延迟后重试一定次数
                    }
                }
                if ( ! isSuccesed )  JyConfig.getInstance().gameHandleManage.scanHandles(context);
            }
        }).start();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

        // Counts every input device ID the system reports, not only Bluetooth ones.
        InputManager mIm = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
        int[]devices =  mIm.getInputDeviceIds();
        devicesCount = devices.length;

        String action = intent.getAction();
        LogUtil.d("bluetoothReciver:" + action +" devicesCount" + devicesCount);

        BluetoothDevice bluetoothDevice = null;
        // Any other action is only logged and starts no handle update.
        if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
            bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            LogUtil.d(bluetoothDevice.getName() + " ACTION_ACL_CONNECTED");
            updateHandles(context);
        } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
            bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            LogUtil.d(bluetoothDevice.getName() + " ACTION_ACL_DISCONNECTED");
            updateHandles(context);
        }
    }
}
