/*
 * Gson type token for reading a list of WelfareMenu items.
 */
package com.dravovel.mobileirdc.ui.activity

import com.google.gson.reflect.TypeToken
import com.dravovel.mobileirdc.data.model.bean.WelfareMenu

class WelfareMenuListType :
    TypeToken<List<WelfareMenu>>()
