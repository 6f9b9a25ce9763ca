package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.GameModData
import rxhttp.wrapper.parse.SimpleParser

class GameModListParser : SimpleParser<BaseResult<List<GameModData>>>()
