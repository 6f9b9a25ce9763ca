package com.dravovel.mobileirdc.datasource

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.TencentCloudSessionBean
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/** The server side of a Tencent cloud game session, through the app's API. */
class CloudTencentRemoteDataSource(private val request: HttpRequestManger) {
    /** Hands the Tencent SDK's client session [localSession] to the server and gets the server session back. */
    suspend fun getSession(localSession: String): BaseResult<TencentCloudSessionBean> =
        request.getTencentGameOperate(localSession)

    /** The use so far of the session [sessionStr]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getUserDetail(sessionStr: String): BaseResult<UseDetailData?> =
        request.getUseDetail(sessionStr) as BaseResult<UseDetailData?>
}
