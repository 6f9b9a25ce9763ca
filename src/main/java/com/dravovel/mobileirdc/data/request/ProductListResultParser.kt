/*
 * Parses a response as BaseResult carrying a List of ProductData, with the type fixed by
 * subclassing SimpleParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.ProductData
import rxhttp.wrapper.parse.SimpleParser

class ProductListResultParser : SimpleParser<BaseResult<List<ProductData>>>()
