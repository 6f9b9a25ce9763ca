/*
 * Picks which attached input devices count as game controllers and assigns them to up to four
 * player slots. updateHandles reads device ids from InputManager and clears the slots of the
 * GameHandleManage held by JyConfig's singleton. It then passes each device through fixed name
 * exclusions, the keyword blacklist, the vendor/product blacklist, and finally the controller
 * source check or the whitelist. Devices that pass fill slots in the order the ids are returned.
 * setHandleBlackList replaces the keyword blacklist, isInBlackList reads it, and both hold
 * handleBlackListLock.
 */
package com.briteto.jyengine.input.handle;

import android.content.Context;
import android.hardware.input.InputManager;
import android.view.InputDevice;
import android.view.MotionEvent;

import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.JyConfig;

import java.util.ArrayList;

public class GameHandleManage {
    public static final int PLAYER_MAX_NUM = 4;

    /**
     * The constructor fills every slot, so show() and reset() can dereference each entry without
     * null checks.
     */
    public GameHandle handles[] = new GameHandle[PLAYER_MAX_NUM];

    /**
     * Keyword entries matched as substrings of device names; the contents are only replaced or
     * read under handleBlackListLock.
     */
    public static ArrayList<HandleBlack> handleBlackList = new ArrayList<HandleBlack>();
    public static Object handleBlackListLock = new Object();


    public static class HandleList {
        public HandleList(String name, int VendorId, int ProductId) {
            this.name = name;
            this.VendorId = VendorId;
            this.ProductId = ProductId;
        }

        public String name;
        public int VendorId;
        public int ProductId;
    }

    /**
     * A match needs the name substring plus exact vendor and product ids.
     */
    public static ArrayList<HandleList> whiteList = new ArrayList<HandleList>() {
        {
            add(new HandleList("BM763RF24G", 6473, 1026));
        }
    };
    /**
     * Matched on vendor and product ids alone; the name is not compared.
     */
    public static ArrayList<HandleList> blackListVendor = new ArrayList<HandleList>() {
        {
            add(new HandleList("深圳讯飞互动 深圳讯飞互动出品 仿冒必究", 1046, 1538));
        }
    };

    public GameHandleManage() {
        for (int i = 0; i < handles.length; i++) {
            handles[i] = new GameHandle();
        }
    }

    public static InputDevice.MotionRange getMotionRangeForJoystickAxis(InputDevice dev, int axis) {
        // Tries the joystick source first, then falls back to the gamepad source; the result is
        // null if neither reports the axis.
        InputDevice.MotionRange range = dev.getMotionRange(axis, InputDevice.SOURCE_JOYSTICK);
        if (range == null) {
            range = dev.getMotionRange(axis, InputDevice.SOURCE_GAMEPAD);
        }
        return range;
    }

    public static boolean hasGamepadButtons(InputDevice dev) {
        boolean has = false;
        // Every bit of SOURCE_GAMEPAD must be present in the device's source mask.
        has = ((dev.getSources() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD);
        LogUtil.d("hasGamepadButtons:" + dev.getName() + "=" + has);
        return has;
    }

    public static boolean hasJoystickAxes(InputDevice dev) {
        LogUtil.d("hasJoystickAxes_SOURCE_JOYSTICK:" + dev.getName() + "=" + ((dev.getSources() & (InputDevice.SOURCE_JOYSTICK)) == InputDevice.SOURCE_JOYSTICK));
        // Needs the joystick source bits and a range for both the X and Y axes.
        boolean has = ((dev.getSources() & (InputDevice.SOURCE_JOYSTICK)) == InputDevice.SOURCE_JOYSTICK)
                && (getMotionRangeForJoystickAxis(dev, MotionEvent.AXIS_X) != null)
                && (getMotionRangeForJoystickAxis(dev, MotionEvent.AXIS_Y) != null);
        LogUtil.d("hasJoystickAxes:" + dev.getName() + "=" + has);
        return has;
    }

    public static boolean isGameControllerDevice(InputDevice dev) {
        // A null device counts as a controller, but updateHandles checks for null before it calls
        // this.
        if (dev == null) return true;
        LogUtil.d("isDevice:" + "id=" + dev.getId() + "," + "name=" + dev.getName() + ","
                + "VendorId=" + dev.getVendorId() + "," + "ProductId=" + dev.getProductId());
        return hasJoystickAxes(dev) || hasGamepadButtons(dev);
    }

    public static boolean isInBlackList(InputDevice dev) {
        LogUtil.d("isInBlackList ");
        if (dev == null || dev.getName() == null) return false;
        if (null == handleBlackList) {
            return false;
        }

        LogUtil.d("isInBlackList dev.getName():" + dev.getName());
        synchronized (handleBlackListLock) {
            // The first non-null keyword found inside the device name returns true; null entries
            // and null keywords are skipped.
            for (HandleBlack black : handleBlackList) {
                if (null != black && null != black.getKey_word()) {
                    LogUtil.d("isInBlackList black.getKey_word() " + black.getKey_word());
                    if (dev.getName().contains(black.getKey_word())) {
                        LogUtil.d("isInBlackList:key=" + black.getKey_word());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isInBlackListVendor(InputDevice dev) {
        if (dev == null || dev.getName() == null) return false;
        if (null == blackListVendor) return false;
        for (HandleList list : blackListVendor) {
            if (dev.getVendorId() == list.VendorId && dev.getProductId() == list.ProductId) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInWhiteList(InputDevice dev) {
        if (dev == null || dev.getName() == null) return false;
        if (null == whiteList) return false;
        for (HandleList list : whiteList) {
            if (dev.getName().contains(list.name) && dev.getVendorId() == list.VendorId && dev.getProductId() == list.ProductId) {
                return true;
            }
        }
        return false;
    }

    public void show() {
        LogUtil.d("handle [" + this.handles[0].getDevicedId() + "," + this.handles[1].getDevicedId() + "," + this.handles[2].getDevicedId() + "," + this.handles[3].getDevicedId() + "]");
    }

    public static boolean scanHandles(Context context) {
        return updateHandles(context, -1);
    }

    /**
     * With intevCount -1 the scan always runs. Otherwise it stops early with false when the device
     * count equals intevCount, and the slots keep the controllers they hold.
     */
    public static boolean updateHandles(Context context, int intevCount) {

        if (context == null) {
            return false;

        }

        LogUtil.d("before scanHandles ");
        JyConfig.getInstance().gameHandleManage.show();

        InputManager im = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
        int[] devIds = im.getInputDeviceIds();
        ArrayList<InputDevice> newDevList = new ArrayList<>();
        // Example: intevCount 5 with 5 device ids returns false before any slot is reset.
        if (intevCount != -1 && intevCount == devIds.length) {
            LogUtil.d("devIds:" + devIds.length);
            return false;
        }

        // Slots are cleared before the scan, so a device that has been removed leaves an empty
        // slot.
        for (int index = 0; index < PLAYER_MAX_NUM; index++) {
            JyConfig.getInstance().gameHandleManage.handles[index].reset();
        }

        int player = 0;
        for (int id : devIds) {

            InputDevice dev = im.getInputDevice(id);
            // skip known non-controller input devices by name
            if (dev != null && (dev.getName() == null ||
                    !dev.getName().contains("SKYWORTH_0120")))
            {

                // Each name exclusion is bypassed only when the name is null; such a device still
                // reaches the list checks, which all return false for a null name.
                if (dev.getName() == null || !dev.getName().equals("uinput-fpc"))
                    if (dev.getName() == null || !dev.getName().equals("cec_input"))
                        if (dev.getName() == null || !dev.getName().startsWith("eventserver"))
                            if (dev.getName() == null || !dev.getName().contains("Hi keyboard"))
                                if (dev.getName() == null || !dev.getName().contains("MCE IR"))
                                    if (!isInBlackList(dev)) {//过滤黑名单里过存在的设备
                                        if (!isInBlackListVendor(dev)) {
                                            if ((isGameControllerDevice(dev) || isInWhiteList(dev))) {
                                                GameHandle gHandle = new GameHandle();
                                                gHandle.setDevicedId(id);
                                                gHandle.setName(dev.getName());
                                                gHandle.setProductId(dev.getProductId());
                                                gHandle.setVendorId(dev.getVendorId());
                                                gHandle.setVirtual(false);
                                                // The slot is given a new GameHandle rather than
                                                // having its fields updated, so player keeps its
                                                // empty default.
                                                JyConfig.getInstance().gameHandleManage.handles[player] = gHandle;
                                                player++;

                                                // Once the fourth slot is filled, the remaining
                                                // device ids are not examined, and the false result
                                                // marks that early stop.
                                                if (player >= PLAYER_MAX_NUM) {
                                                    LogUtil.d("rescan " + JyConfig.getInstance().gameHandleManage.handles.toString());
                                                    return false;
                                                }
                                            }
                                        }
                                    }
            }

        }

        LogUtil.d("after scanHandles ");

        JyConfig.getInstance().gameHandleManage.show();

        return true;
    }

    public static void setHandleBlackList(ArrayList<HandleBlack> handleBlackLists) {
        synchronized (handleBlackListLock) {
            // The clear and the addAll happen under one lock, so isInBlackList never iterates a
            // list that is only partly replaced.
            handleBlackList.clear();
            handleBlackList.addAll(handleBlackLists);
        }
    }
}
