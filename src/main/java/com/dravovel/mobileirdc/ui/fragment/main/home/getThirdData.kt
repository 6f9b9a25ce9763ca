/*
 * Fetches the pay entrance app entry with id 50 for the given filters.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun getThirdData(manger: HttpRequestManger, isHide: Int, channelArea: String) = manger.getPayEntranceApp(50, isHide, channelArea)
