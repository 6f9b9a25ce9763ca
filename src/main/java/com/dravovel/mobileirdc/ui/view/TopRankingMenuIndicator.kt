package com.dravovel.mobileirdc.ui.view

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * The line under the selected menu of the home ranking module (CustomViewExt's ranking tabs).
 */
class TopRankingMenuIndicator(context: Context) : LinePagerIndicator(context)
