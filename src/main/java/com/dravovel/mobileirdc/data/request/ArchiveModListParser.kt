/*
 * Lets RxHttp parse getArchiveModList's reply into BaseResult<List<ArchiveModBean>> through
 * SimpleParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.ArchiveModBean
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class ArchiveModListParser : SimpleParser<BaseResult<List<ArchiveModBean>>>()
