package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The server's answer to a connect authorisation (ConnectAuthParser). */
@Keep
class ConnectAuth
