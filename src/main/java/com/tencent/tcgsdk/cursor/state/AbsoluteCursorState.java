/*
 * Adds nothing to CursorState, so relative mode, relative input and remote cursor visibility all
 * stay false.
 */
package com.tencent.tcgsdk.cursor.state;

import com.tencent.tcgsdk.api.PCGameView;
import com.tencent.tcgsdk.cursor.CursorSettings;

/**
 * 绝对光标状态处理类
 */
public class AbsoluteCursorState extends CursorState {
    public AbsoluteCursorState(PCGameView<?> gameView, CursorSettings s) {
        super(gameView, s);
    }
}
