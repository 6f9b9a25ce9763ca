/*
 * Fetches Tencent cloud-game session and user data through CloudTencentRemoteDataSource and keeps
 * the current connection config in AppDatabase. Each suspend method moves its work to
 * Dispatchers.IO, so callers may invoke it from the main thread. getTencentGameOperate stores a
 * new config before it requests the session, and saveConnectConfig later rewrites the session on
 * the stored config.
 */
package com.dravovel.mobileirdc.repository

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.TencentCloudSessionBean
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.dao.CurrentConnectConfigDao
import com.dravovel.mobileirdc.datasource.CloudTencentRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CloudTencentRepository(
    private val cloudTencentRemoteDataSource: CloudTencentRemoteDataSource,
) {
    companion object {
        /**
         * by lazy builds the shared repository on the first getInstance call and then reuses it,
         * while newInstance builds a separate repository on every call.
         */
        private val instance: CloudTencentRepository by lazy { newInstance() }

        /** The one repository that the app-wide CloudTencentViewModel is built with. */
        @JvmName("repository")
        fun getInstance(): CloudTencentRepository = instance

        fun newInstance(): CloudTencentRepository {
            return CloudTencentRepository(
                CloudTencentRemoteDataSource(HttpRequestManger.getInstance())
            )
        }
    }

    /**
     * 获取腾讯畅玩数据
     * @param localSession sessionStr
     */
    suspend fun getTencentGameOperate(
        localSession: String,
        selectServerData: ServerListBean,
        machineData: MachineDataBean
    ): BaseResult<TencentCloudSessionBean> {
        // The database write and the network request both run on the IO dispatcher, and the value
        // of getSession becomes the method's result.
        return withContext(Dispatchers.IO) {
            val currentConnectConfigDao: CurrentConnectConfigDao =
                AppDatabase.getInstance().currentConnectConfigDao()

            //连接配置
            val localConnectConfig = CurrentConnectConfig.create(
                machineData.configInfo,
                selectServerData,
                false,
                tencentGameLocalSession = localSession
            )
            // The insert runs before getSession, so the config, including localSession, stays
            // stored even if the session request then fails.
            currentConnectConfigDao.insert(localConnectConfig)
            cloudTencentRemoteDataSource.getSession(localSession)
        }
    }


    /**
     * 获取腾讯畅玩用户信息
     * @param sessionStr String
     * @return BaseResult<UseDetailData?>
     */
    suspend fun getUserDetail(sessionStr: String): BaseResult<UseDetailData?> {
        return withContext(Dispatchers.IO) {
            cloudTencentRemoteDataSource.getUserDetail(sessionStr)
        }
    }

    suspend fun saveConnectConfig(localSession: String): CurrentConnectConfig {
        return withContext(Dispatchers.IO) {
            val currentConnectConfigDao: CurrentConnectConfigDao =
                AppDatabase.getInstance().currentConnectConfigDao()
            // This may be null, and the !! below then throws NullPointerException, so a config
            // must already be stored, for example by getTencentGameOperate.
            val currentConnectConfig = currentConnectConfigDao.getCurrentConnectConfig()
            currentConnectConfig?.tencentGameLocalSession = localSession
            currentConnectConfigDao.insert(currentConnectConfig!!)
            // Returns the same object that was just written, now holding the new localSession.
            currentConnectConfig
        }
    }

}
