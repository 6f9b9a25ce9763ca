/*
 * Switches CursorState into relative mode, where finger movement is scaled by the view's
 * sensitivity and accumulated into the settings' position, clamped to the view. Reports
 * RELATIVE_MOVE and follows the game view for remote cursor visibility.
 */
package com.tencent.tcgsdk.cursor.state;

import com.tencent.tcgsdk.api.CursorType;
import com.tencent.tcgsdk.api.PCGameView;
import com.tencent.tcgsdk.cursor.CursorSettings;

/**
 * 相对光标状态处理类
 * 触摸位移按相对方式移动鼠标
 */
public class RelativeCursorState extends AbsoluteCursorState {

    public RelativeCursorState(PCGameView<?> gameView, CursorSettings s) {
        super(gameView, s);
    }

    @Override
    protected final boolean isRelativeMode() {
        return true;
    }

    @Override
    public final boolean usesRelativeInput() {
        return true;
    }

    @Override
    public boolean isRemoteCursorVisible() {
        return gameView.getRemoteCursorVisibility();
    }

    @Override
    public CursorType getCursorType() {
        return CursorType.RELATIVE_MOVE;
    }
}
