/*
 * Combines network calls with the locally stored user info: sign manager requests carry the stored
 * user type, and fetched user info is saved back to the DAO.
 */
package com.dravovel.mobileirdc.data.repository

import com.dravovel.mobileirdc.dao.UserInfoDao
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.SignManagerBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.request.HttpRequestManger

class AppRepository constructor(private val httpRequestManger: HttpRequestManger,private val userInfoDao: UserInfoDao):Repository {
    suspend fun getSignManager(position:Int) = httpRequestManger.getSignManagerByChannel(position,userInfoDao.getUserInfoData().userType)
    suspend fun getUserInfo():BaseResult<UserInfoData>{
       val result= httpRequestManger.getUserInfoData()
        // Only non-null data is saved, so a failed fetch keeps the previous row.
        if(result.data!=null){
            result.data?.let{userInfoDao.insert(it)}
        }
        return result
    }
}
