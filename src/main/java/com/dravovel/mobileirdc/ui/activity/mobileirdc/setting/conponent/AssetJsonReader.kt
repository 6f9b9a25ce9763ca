package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils

/**
 * Encrypts what the app sends its servers in the clear otherwise (a game account and password):
 * RSA with the servers' public key (the one the SMS request is signed with), as Base64.
 */
object AssetJsonReader {
    private const val PUBLIC_KEY =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjs9W0qLWft3ZaaD1EoO0cczcfiRo5qOpNZgy265h1Sf2/u35u3Mh/D/sNj/0mS5nvY+/PRmmhOTxrPKhUKP8l9Ym4rB78Cod0M01nv8QXRnQTeZc7F6ApmVkFOi8IjxdhiVlbjyGoVO/qWAv3QmtXMTizfoBqMI3dHFmMzfI3BIxLoUDaxRqXpcSxrJAnaG4rzmfzhqpbGJX0dliNNJg4NKvDiTMn+YTsjmHkymFDBFPTZchToLcL7k9OQSnhlfNBgR/RYmllOdQAuo039oWCQqEa6Q29erSQ06LUE71P93XWkK829p0Be/WkX+6OZSpIfOu6YoJ+RCG8Y5UcDfYywIDAQAB"

    fun encryptByPublicKey(text: String): String = EncodeUtils.base64Encode2String(
        EncryptUtils.encryptRSA(text.toByteArray(), EncodeUtils.base64Decode(PUBLIC_KEY.toByteArray()), 2048, "RSA/None/PKCS1Padding")
    )
}
