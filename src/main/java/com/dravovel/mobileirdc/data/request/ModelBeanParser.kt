/*
 * Parses a response directly into FaceTicketResponse, without a BaseResult envelope.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.FaceTicketResponse
import rxhttp.wrapper.parse.SimpleParser

class ModelBeanParser : SimpleParser<FaceTicketResponse>() {

}
