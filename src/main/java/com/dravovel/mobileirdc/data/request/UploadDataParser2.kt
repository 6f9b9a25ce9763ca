/*
 * Parses a response body into BaseResult of UploadData, the type named by this subclass.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.UploadData
import rxhttp.wrapper.parse.SimpleParser

class UploadDataParser2 : SimpleParser<BaseResult<UploadData>>()
