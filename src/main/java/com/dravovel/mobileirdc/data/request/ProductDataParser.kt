/*
 * Parses a response body into BaseResult of ProductData, the type named by this subclass.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.ProductData
import rxhttp.wrapper.parse.SimpleParser

class ProductDataParser : SimpleParser<BaseResult<ProductData>>()
