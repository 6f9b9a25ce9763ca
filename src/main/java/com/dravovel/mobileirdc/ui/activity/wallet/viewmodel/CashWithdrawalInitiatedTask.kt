/*
 * Sends a cash withdrawal request with the token from Config and reports the outcome through
 * MyWalletViewModel's LiveData fields.
 */
package com.dravovel.mobileirdc.ui.activity.wallet.viewmodel

import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger

class CashWithdrawalInitiatedTask(private val name: String,
                                  private  val account: String,
                                  private val bank: String,
                                  private val money: Double,
                                  private val model:MyWalletViewModel) {


    suspend fun run() {
        val withdrawal = HttpRequestManger.instance.getUserWithDraw(Config.getToken(), name, account, bank, money)
        // Code 0 sets successFlag to true; any other code posts the server message to
        // errorMessage, so only one field changes.
        when (withdrawal.code) {
            0 -> model.successFlag.postValue(true)
            else -> model.errorMessage.postValue(withdrawal.message)
        }
    }
}
