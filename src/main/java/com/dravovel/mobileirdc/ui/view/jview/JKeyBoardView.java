/*
 * Hosts an inflated on-screen keyboard and turns touches and clicks on its keys into KeyListener
 * calls. Construction inflates the layout into this view. It wires the hide, win and arrow buttons
 * to click handlers that build a throwaway KeyView and report only a press. It then walks the key
 * container to give every KeyView a touch listener. Touches on those keys first update the key's
 * pressed look, then report a press on down and a release on up or cancel, gated by the clickable
 * flag. The board also sets key transparency, for all keys or per scan code, and resets its width.
 */
package com.dravovel.mobileirdc.ui.view.jview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SPStaticUtils;
import com.dravovel.mobileirdc.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 虚拟按键
 */
@SuppressLint("ClickableViewAccessibility")
public class JKeyBoardView extends RelativeLayout {

    /**
     * Layout keys reach both methods through touches, while the hide, win and arrow buttons only
     * reach onKeyPress, and they pass a newly built KeyView rather than a view from the layout.
     */
    public interface KeyListener{
        void onKeyRelease(KeyView key);
        void onKeyPress(KeyView key);
    }

    /**
     * May be null: keys still change their look on touch, but nothing is reported; setJKeyListener
     * assigns the same field.
     */
    public KeyListener  keyListener;

    private View keyboardLayout;
    private Context hostContext;
    /**
     * Backs isClickable and starts true, so keys respond before setClickable is ever called.
     */
    private boolean clickable = true;

    /**
     * Each constructor stores the context before initView, because initView inflates the layout
     * from hostContext.
     */
    public JKeyBoardView(Context context) {
        super(context);
        hostContext = context;
        initView();
    }

    public JKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
        initView();
    }

    public JKeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hostContext = context;
        initView();
    }


    /**
     * @param keyView 按键
     */
    private boolean onKeyPressed(KeyView keyView){
        int[] location = new int[2];
        keyView.getLocationOnScreen(location);
        // Scan code -3 shows its pressed look by swapping to an image, while every other key uses
        // the view's pressed state.
        if(keyView.getScanCode()!=-3){
            keyView.setPressed(true);
        }else{
            keyView.setBackgroundResource(R.mipmap.key_type_switch_press);
        }
        if(keyListener!=null){
            keyListener.onKeyPress(keyView);
        }
        // Returning true lets the touch listener consume the down event, so the key goes on to
        // receive the move and up events of the same gesture.
        return true;
    }
    /**
     * @param keyView 按键
     */
    private boolean onKeyReleased(KeyView keyView){

        int scanCode = keyView.getScanCode();
        // Each branch must mirror the one in onKeyPressed. Scan code -3 swaps its background image
        // instead of using the pressed state. Scan code -1 clears its pressed state on release.
        switch (scanCode) {
            case -3/*SC_KEY_SWITCH*/:
                keyView.setBackgroundResource(R.mipmap.key_type_switch_normal);
                break;
            case -1:
                keyView.setPressed(false);
                break;
            default:
                keyView.setPressed(false);
                break;
        }
        if(keyListener!=null){
            keyListener.onKeyRelease(keyView);
        }
        return true;
    }

    /**
     * Depth-first walk through nested groups at any depth, giving each KeyView found onKeyTouch as
     * its touch listener and leaving other views alone. A view holds one touch listener, so
     * walking again replaces listeners rather than stacking them.
     */
    private void bindKeyListeners(ViewGroup viewGroup){

        int count = viewGroup.getChildCount();

        for (int i = 0; i < count; i++) {
            View view = viewGroup.getChildAt(i);

            if (view instanceof ViewGroup) {
                bindKeyListeners((ViewGroup) view);
            } else if (view instanceof KeyView) {
                setKeyViewOnclickListener((KeyView) view);
            }

        }
    }

    /**
     * Reads the field instead of the View flag, so onKeyTouch follows whatever setClickable last
     * stored.
     */
    @Override
    public boolean isClickable() {
        return clickable;
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        this.clickable = clickable;
    }

    private void initView(){

        // With a non-null root, inflate attaches the layout to this view and returns this view
        // itself, so lookups through keyboardLayout search the whole board.
        keyboardLayout = LayoutInflater.from(hostContext).inflate(R.layout.layout_keyboard,this);
        //隐藏键盘
        keyboardLayout.findViewById(com.jalvirel.game.R.id.iv_hide_text_keyboard).setOnClickListener(this::onHideKeyboardClick);
        //windows短按
        keyboardLayout.findViewById(R.id.tv_key_win).setOnClickListener(v -> onWinKeyClick(v));
        //向上方向键
        keyboardLayout.findViewById(R.id.tv_key_up).setOnClickListener(v -> onUpKeyClick(v));
        //向下方向键
        keyboardLayout.findViewById(R.id.tv_key_down).setOnClickListener(v -> onDownKeyClick(v));
        //向左方向键
        keyboardLayout.findViewById(R.id.tv_key_left).setOnClickListener(v -> onLeftKeyClick(v));
        //向右方向键
        keyboardLayout.findViewById(R.id.tv_key_right).setOnClickListener(v -> onRightKeyClick(v));

        // Gives every KeyView under the key container its touch listener; loadKeys runs the same
        // walk again later.
        bindKeyListeners((ViewGroup) keyboardLayout.findViewById(R.id.layout_all_keyboard));

    }

    /**
     * 隐藏键盘
     */
    @SensorsDataInstrumented
    private void onHideKeyboardClick(View view) {

        // The reported key keeps the default scan code 0 and only its text marks it as the hide
        // action; no release follows.
        if(keyListener!=null){
            KeyView key = new KeyView(getContext());
            key.setText("隐藏");
            keyListener.onKeyPress(key);
        }
        // The click is recorded by the analytics helper after the listener runs, and also when no
        // listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * windows短按
     */
    @SensorsDataInstrumented
    private void onWinKeyClick(View v) {

        if(keyListener!=null){
            KeyView key = new KeyView(getContext());
            // The synthetic key carries scan code -2 and the text "win", and it is never passed to
            // onKeyRelease.
            key.setScanCode(-2);
            key.setText("win");
            keyListener.onKeyPress(key);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 向上方向键
     */
    @SensorsDataInstrumented
    private void onUpKeyClick(View view) {
        if(keyListener!=null){
            KeyView key = new KeyView(getContext());
            // The arrow handlers differ only in scan code: 103, 108, 105 and 106 for up, down,
            // left and right, each sent as a press with no release.
            key.setScanCode(103);
            keyListener.onKeyPress(key);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 向下方向键
     */
    @SensorsDataInstrumented
    private void onDownKeyClick(View view) {
        if(keyListener!=null){
            KeyView key = new KeyView(getContext());
            key.setScanCode(108);
            keyListener.onKeyPress(key);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 向左方向键
     */
    @SensorsDataInstrumented
    private void onLeftKeyClick(View view) {
        if(keyListener!=null){
            KeyView key = new KeyView(getContext());
            key.setScanCode(105);
            keyListener.onKeyPress(key);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 向右方向键
     */
    @SensorsDataInstrumented
    private void onRightKeyClick(View view) {
        if(keyListener!=null){
            KeyView key = new KeyView(getContext());
            key.setScanCode(106);
            keyListener.onKeyPress(key);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置按键监听
     *
     * @param keyListener 按键监听
     */
    public void setJKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    /**
     * When not clickable it returns false, so the event falls through to the key's own
     * onTouchEvent. Down maps to press, and up and cancel both map to release, so a gesture
     * cancelled by a parent still restores the look and reports a release. Move is consumed with
     * no effect. getAction values that carry pointer bits match no case and are consumed the same
     * way.
     */
    private boolean onKeyTouch(View v, MotionEvent event){
        if(!isClickable()){
            return false;
        }
        KeyView key = (KeyView) v;

        if (key == null){
            return false;
        }
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                return onKeyPressed(key);

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                return onKeyReleased(key);

            case MotionEvent.ACTION_MOVE:
        }

        return true;
    }

    private void setKeyViewOnclickListener(KeyView keyView) {
        if (keyView != null) {
            keyView.setOnTouchListener(this::onKeyTouch);
        }
    }

    /**
     * Consuming every touch that lands on the board itself keeps touches in the gaps between keys
     * from reaching views behind it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    private int gameId;

    /** The game whose keys the board sends. */
    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    /** Binds every key of the layout and gives it the saved transparency (50 until changed). */
    public void loadKeys() {
        // Walking again replaces each key's touch listener with the same handler.
        bindKeyListeners((ViewGroup) keyboardLayout.findViewById(R.id.layout_all_keyboard));
        setKeyAlpha(this, 0, SPStaticUtils.getInt("change_keyboard_transparency", 50));
    }

    public void resetLayout() {
        requestLayout();
    }

    public void showKeyboard() {
        setVisibility(VISIBLE);
    }

    /** Each pixel sets the transparency (percent) of the keys with its scan code; scan code 0 means every key. */
    public void updateKeyPixels(java.util.List<KeyPixel> list) {
        // Entries apply in list order, so a later one overrides an earlier one. For example, [(0,
        // 80), (103, 30)] leaves every key at 0.8 alpha and scan code 103 at 0.3, while the
        // reverse order leaves every key at 0.8.
        for (KeyPixel pixel : list) {
            setKeyAlpha(this, pixel.getScanCode(), pixel.getAlpha());
        }
    }

    /** The default board for a game view of width x height: as wide as the view, keys at 50 percent, shown if show. */
    public void resetKeys(int width, int height, boolean show) {
        // Needs layout params to be set already, as they are once the board has a parent; only the
        // width is changed.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        setLayoutParams(params);
        // Resets every key to 50 percent, whatever transparency loadKeys read from storage.
        setKeyAlpha(this, 0, 50);
        if (show) {
            showKeyboard();
        }
    }

    /**
     * Recurses like bindKeyListeners. alpha is a percent scaled by 0.01, so 50 becomes 0.5f, and
     * values outside 0 to 100 are not clamped here.
     */
    private void setKeyAlpha(ViewGroup viewGroup, int scanCode, int alpha) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                setKeyAlpha((ViewGroup) view, scanCode, alpha);
            } else if (view instanceof KeyView && (scanCode == 0 || ((KeyView) view).getScanCode() == scanCode)) {
                view.setAlpha(alpha * 0.01f);
            }
        }
    }
}
