package com.dravovel.mobileirdc.data.model.bean

/** One help-centre section: its [title] and the questions ([Question.q]) with their answers ([Question.a]). */
data class HelperDataInfo(val title: String = "", val question: List<Question> = emptyList()) {
    data class Question(val q: String = "", val a: String = "")
}
