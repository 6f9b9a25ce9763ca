package com.dravovel.mobileirdc.ext.guide.model;

import android.view.View;

/**
 * Options of one guide highlight (HighLight.getOptions()): what a tap on the highlighted area does.
 */
public class HighlightOptions {
    public View.OnClickListener onClickListener;
}
