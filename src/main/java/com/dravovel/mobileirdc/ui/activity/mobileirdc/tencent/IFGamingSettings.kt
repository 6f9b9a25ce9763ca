package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

/** The Tencent cloud-game settings as stored in JSON; the screen reads no field of them yet. */
class IFGamingSettings
