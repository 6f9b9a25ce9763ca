/*
 * Concrete SimpleParser subclass whose type argument makes responses convert into
 * BaseResult<List<DlcBean>>.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.DlcBean
import rxhttp.wrapper.parse.SimpleParser

class ItemListParser : SimpleParser<BaseResult<List<DlcBean>>>()
