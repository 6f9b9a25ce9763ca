/*
 * Lets RxHttp parse getAppList's reply into BaseResult<AppListData?> through SimpleParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.AppListData
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class AppListParser : SimpleParser<BaseResult<AppListData?>>()
