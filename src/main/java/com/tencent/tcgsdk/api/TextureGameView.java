/*
 * Adds no behavior; each of the three view constructors forwards its arguments unchanged to
 * PcTextureGameView.
 */
package com.tencent.tcgsdk.api;

import android.content.Context;
import android.util.AttributeSet;

public class TextureGameView extends PcTextureGameView {

  public TextureGameView(Context context) {
    super(context);
  }

  public TextureGameView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TextureGameView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
