/*
 * Parses a response as BaseResult carrying GameCommentAllBean, with the type argument fixed by
 * subclassing SimpleParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.GameCommentAllBean
import rxhttp.wrapper.parse.SimpleParser

class GameCommentAllResultParser : SimpleParser<BaseResult<GameCommentAllBean>>()
