/*
 * Fixes SimpleParser to ConfigurableGamesBean directly, with no BaseResult wrapper around the
 * converted body.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.ui.activity.assistant.bean.ConfigurableGamesBean
import rxhttp.wrapper.parse.SimpleParser

class ConfigurableGamesParser : SimpleParser<ConfigurableGamesBean>()
