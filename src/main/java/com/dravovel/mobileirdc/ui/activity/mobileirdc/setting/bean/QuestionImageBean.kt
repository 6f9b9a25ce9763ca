/*
 * Carries a single image path string, with no checks on it.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

class QuestionImageBean(val path: String)
