/*
 * Fetches the charge order type data for first-type value 6 through the shared HttpRequestManger
 * instance and returns its BaseResult unchanged.
 */
package com.dravovel.mobileirdc.data.videmodel

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.QueryOrderTypeBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun mainActivityviewmodelinitadvertisinginformationordertypebeanresult2(): BaseResult<QueryOrderTypeBean> {
    return HttpRequestManger.getInstance().getChargeOrderByFirstType(6)
}
