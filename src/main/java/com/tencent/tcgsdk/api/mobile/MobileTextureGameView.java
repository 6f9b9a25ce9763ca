/*
 * Concrete mobile game view that renders through a TextureViewRendererEx. Its constructors only
 * chain to MobileGameView, and onCreateViewRenderer supplies the renderer from
 * RendererFactory.createTextureViewRenderer.
 */
package com.tencent.tcgsdk.api.mobile;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.tencent.tcgsdk.api.RendererFactory;
import com.tencent.tcgsdk.api.TextureViewRendererEx;

public class MobileTextureGameView extends MobileGameView<TextureViewRendererEx> {

    public MobileTextureGameView(Context context) {
        super(context);
    }

    public MobileTextureGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MobileTextureGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected TextureViewRendererEx onCreateViewRenderer(Context context) {
        return RendererFactory.createTextureViewRenderer(context);
    }
}
