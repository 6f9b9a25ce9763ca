package com.dravovel.mobileirdc.ui.view.jview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleButtonView;
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleDirectionalPadView;
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleStickView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one virtual gamepad layout (as {@link JVKeyView} holds a keyboard layout): the content
 * view built by VirtualHandleManager, and its sticks, buttons and pads in lists (the transparency
 * setting walks them). Each key view handles its own touches.
 */
public class HandleView extends RelativeLayout {
    public List<HandleStickView> handleStickViews = new ArrayList<>();
    public List<HandleButtonView> virtualHandleKeyViews = new ArrayList<>();
    public List<HandleDirectionalPadView> virtualDirectionButtons = new ArrayList<>();

    public HandleView(Context context) {
        super(context);
    }

    public void setContentView(ViewGroup contentView) {
        handleStickViews.clear();
        virtualHandleKeyViews.clear();
        virtualDirectionButtons.clear();
        collect(contentView);
        addView(contentView);
    }

    private void collect(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof HandleStickView) handleStickViews.add((HandleStickView) child);
            else if (child instanceof HandleButtonView) virtualHandleKeyViews.add((HandleButtonView) child);
            else if (child instanceof HandleDirectionalPadView) virtualDirectionButtons.add((HandleDirectionalPadView) child);
            else if (child instanceof ViewGroup) collect((ViewGroup) child);
        }
    }
}
