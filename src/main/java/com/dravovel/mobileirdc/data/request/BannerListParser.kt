/*
 * Parses a response body into BaseResult holding a list of BannerData entries.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class BannerListParser : SimpleParser<BaseResult<List<BannerData>>>()
