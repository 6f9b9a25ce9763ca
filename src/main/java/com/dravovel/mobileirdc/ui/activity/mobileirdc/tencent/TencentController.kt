package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

/** The Tencent cloud-game screen's controller; the screen makes one and calls nothing on it. */
class TencentController
