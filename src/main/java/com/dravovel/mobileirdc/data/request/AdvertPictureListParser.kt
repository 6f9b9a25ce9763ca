/*
 * Binds SimpleParser to a BaseResult holding a List of AdvertPictureBean, so responses convert to
 * that shape.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.AdvertPictureBean
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class AdvertPictureListParser : SimpleParser<BaseResult<List<AdvertPictureBean>>>()
