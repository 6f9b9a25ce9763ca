/*
 * Cursor state that reports type NO_CURSOR_TOUCH and always reports the remote cursor as hidden.
 * The rest of its behaviour comes from TouchCursor.
 */
package com.tencent.tcgsdk.cursor.state;

import com.tencent.tcgsdk.api.CursorType;
import com.tencent.tcgsdk.api.PCGameView;
import com.tencent.tcgsdk.cursor.CursorSettings;

/**
 * 无远程光标触摸状态处理类
 */
public final class NoCursorTouchState extends TouchCursor {
    public NoCursorTouchState(PCGameView<?> gameView, CursorSettings s) {
        super(gameView, s);
    }

    @Override
    public final boolean isRemoteCursorVisible() {
        return false;
    }

    @Override
    public final CursorType getCursorType() {
        return CursorType.NO_CURSOR_TOUCH;
    }
}
