/*
 * Fetches the pay entrance app entry with id 48 for the given filters.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun getFirstData(manger: HttpRequestManger, isHide: Int, channelArea: String) = manger.getPayEntranceApp(48, isHide,  channelArea)
