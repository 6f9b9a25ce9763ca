/*
 * Fetches the pay entrance app entry with id 49 for the given filters.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun getSecondData(manger: HttpRequestManger, isHide: Int, channelArea: String) = manger.getPayEntranceApp(49, isHide, channelArea)
