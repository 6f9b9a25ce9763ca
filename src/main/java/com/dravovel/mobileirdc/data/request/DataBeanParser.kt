/*
 * Parses a response straight into DataBean, with no BaseResult envelope.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.DataBean
import rxhttp.wrapper.parse.SimpleParser

class DataBeanParser : SimpleParser<DataBean>() {

}
