/*
 * Parses a response into a BaseResult wrapping a CommentStatus, through an rxhttp SimpleParser
 * subclass.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.CommentStatus

import rxhttp.wrapper.parse.SimpleParser

class CommentStatusParser : SimpleParser<BaseResult<CommentStatus>>()
