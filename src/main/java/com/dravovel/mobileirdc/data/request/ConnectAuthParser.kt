/*
 * Subclasses SimpleParser with BaseResult<ConnectAuth> so the wrapped type is known when
 * converting responses.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.ConnectAuth
import rxhttp.wrapper.parse.SimpleParser

class ConnectAuthParser : SimpleParser<BaseResult<ConnectAuth>>()
