/*
 * Builds and schedules synthetic keyboard and mouse event lists that type an account and password
 * into a remote window. Click lists move to a field position shifted by offsetX and offsetY, press
 * and release the left button, send key code 35, then send 64 key-code-8 events; type lists map
 * each character through KeyMap. postEvents delivers a list to the InputEventListener after a
 * delay on the Handler created at construction, and toJsonArray serialises events into per-type
 * JSON strings.
 */
package com.tencent.tcgsdk.internal;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tencent.tcgsdk.bean.AckCmd;
import com.tencent.tcgsdk.bean.LoginHelperConf;
import com.tencent.tcgsdk.bean.RemoteEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 自动登录模块客户端发送事件实现.
 */
public final class RemoteInputSender {

    private static final Gson gson = new Gson();
    /**
     * new Handler() binds to the Looper of the constructing thread, so construction must happen on
     * a thread with a Looper, and posted events run on that thread.
     */
    private Handler handler;

    /**
     * 自动输入账号.
     */
    public String account;

    /**
     * 自动输入密码.
     */
    public String password;

    /**
     * 配置信息.
     */
    public LoginHelperConf config;

    /**
     * 事件监听器.
     */
    public InputEventListener listener;
    /**
     * Added to click positions and to mousemove events in applyOffset; both default to 0.
     */
    public int offsetY;
    public int offsetX;

    public RemoteInputSender(LoginHelperConf conf) {
        this.config = conf;
        this.handler = new Handler();
    }

    /**
     * 点击输入框事件
     * @param abX 输入框x坐标
     * @param abY 输入框y坐标
     * @return 事件列表
     */
    @NonNull
    List<RemoteEvent> buildClickEvents(int abX, int abY) {
        List<RemoteEvent> list = new ArrayList<>();
        
        // For abX = 100 and offsetX = 20 the event is at x = 120; the whole list holds 5 + 64 = 69
        // events.
        list.add(new RemoteEvent(abX+offsetX, abY+offsetY));
        list.add(new RemoteEvent("mouseleft", true));
        list.add(new RemoteEvent("mouseleft", false));
        list.add(new RemoteEvent("keyboard", 35, true));
        list.add(new RemoteEvent("keyboard", 35, false));
        list.addAll(buildBackspaceEvents());
        return list;
    }

    @NonNull
    static List<RemoteEvent> buildTypeEvents(@NonNull String text) {
        List<RemoteEvent> list = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            String s = String.valueOf(text.charAt(i));
            // Each character is looked up as a one-character string; any character absent from
            // allKeyCodes throws and discards the whole list.
            Integer integer = KeyMap.allKeyCodes.get(s);
            if (integer != null) {
                // Characters KeyMap reports as shifted are wrapped in key code 16 down and up,
                // giving four events instead of two.
                if (KeyMap.isShiftedKey(s)) {
                    list.add(new RemoteEvent("keyboard", 16, true));
                }
                list.add(new RemoteEvent("keyboard", integer, true));
                list.add(new RemoteEvent("keyboard", integer, false));
                if (KeyMap.isShiftedKey(s)) {
                    list.add(new RemoteEvent("keyboard", 16, false));
                }
                continue;
            }

            throw new RuntimeException("char " + text.charAt(i) + " is not concerned!!");
        }
        return list;
    }

    /**
     * 删除输入框默认文本事件
     * @return 事件列表
     */
    @NonNull
    private static List<RemoteEvent> buildBackspaceEvents() {
        List<RemoteEvent> list = new ArrayList<>();
        // 32 iterations of press and release give 64 events.
        for (int i = 0; i < 32; i++) {
            list.add(new RemoteEvent("keyboard", 8, true));
            list.add(new RemoteEvent("keyboard", 8, false));
        }
        return list;
    }

    @NonNull
    public static JSONArray toJsonArray(@NonNull List<RemoteEvent> events) {
        // Each element is a JSON string produced by Gson rather than a nested JSON object.
        JSONArray array = new JSONArray();

        for (RemoteEvent e : events) {
            // The types are distinct strings, so at most one branch matches; events of any other
            // type are silently dropped.
            if (e.type.equals("keyboard"))
                array.put(gson.toJson(new KeyboardEvent(e.key, e.down)));

            if (e.type.equals("mousemove"))
                array.put(gson.toJson(new MouseMoveEvent(e.x, e.y)));

            if (e.type.equals("mouseleft"))
                array.put(gson.toJson(new MouseLeftEvent(e.down)));

            if (e.type.equals("mouseright"))
                array.put(gson.toJson(new MouseRightEvent(e.down)));
        }

        return array;
    }

    /**
     * 窗口坐标命令
     */
    public final String getWindowPosJson() {
        return gson.toJson(new WindowPosCmd(this.config.title));
    }

    public final void postEvents(
            @NonNull final List<RemoteEvent> events,
            long delayMillis,
            @Nullable final Runnable callback
    ) {
        // An empty list posts nothing, so the callback never runs either.
        if (!events.isEmpty()) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // listener is read when the runnable fires, not when it is posted.
                    listener.onEvents(events);
                    if (callback != null) {
                        callback.run();
                    }
                }
            }, delayMillis);
        }
    }

    @NonNull
    public final List<RemoteEvent> applyOffset(@Nullable List<RemoteEvent> events) {
        // The returned list is new but holds the same event objects, whose coordinates are changed
        // in place, so applying it twice to one list shifts twice.
        List<RemoteEvent> result = new ArrayList<>();

        if (events != null && !events.isEmpty()) {
            for (RemoteEvent e : events) {
                if ("mousemove".equals(e.type)) {
                    e.x += this.offsetX;
                    e.y += this.offsetY;
                }
                result.add(e);
            }
        }

        return result;
    }

    /**
     * Base for mouse button events; KeyboardEvent and MouseMoveEvent declare their own fields
     * instead of extending it.
     */
    static class InputEvent {
        @SerializedName("type")
        public String type;
        @SerializedName("down")
        public boolean down;

        public InputEvent(String t, boolean d) {
            this.type = t;
            this.down = d;
        }
    }

    static final class KeyboardEvent {
        @SerializedName("type")
        @NonNull
        public String type;
        @SerializedName("key")
        public int key;
        @SerializedName("down")
        public boolean down;

        public KeyboardEvent(int val, boolean downVal) {
            this.type = "keyboard";
            this.key = val;
            this.down = downVal;
        }
    }

    static final class MouseLeftEvent extends RemoteInputSender.InputEvent {
        public MouseLeftEvent(boolean downVal) {
            super("mouseleft", downVal);
        }
    }

    static final class MouseMoveEvent {
        @SerializedName("type")
        @NonNull
        public String type;
        @SerializedName("x")
        public int x;
        @SerializedName("y")
        public int y;

        public MouseMoveEvent(int xVal, int yVal) {
            this.type = "mousemove";
            this.x = xVal;
            this.y = yVal;
        }
    }

    static final class MouseRightEvent extends InputEvent {
        public MouseRightEvent(boolean downVal) {
            super("mouseright", downVal);
        }
    }

    /**
     * Built by getWindowPosJson with the configured window title as its name field.
     */
    public static final class WindowPosCmd extends AckCmd {
        @SerializedName("name")
        public String name;

        public WindowPosCmd(String name) {
            super("wnd_pos");

            this.name = name;
        }
    }

    public interface InputEventListener {
        void onEvents(List<RemoteEvent> events);
    }
}
