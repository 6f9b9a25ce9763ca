package com.dravovel.mobileirdc.data.repository

import com.dravovel.mobileirdc.dao.UserInfoDao
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * The teenager-mode password reset: a code texted to the logged-in user's own phone, then checked.
 */
class TeenagersVerificationCodeRepository(
    private val httpRequestManger: HttpRequestManger,
    private val userInfoDao: UserInfoDao
) : Repository {
    suspend fun getSmsCode(): BaseResult<String> =
        httpRequestManger.sendSmsCodeByKind(userInfoDao.getUserInfoData().phone)

    suspend fun checkVerificationCode(code: String): BaseResult<Any> = httpRequestManger.checkSmsCode(code)
}
