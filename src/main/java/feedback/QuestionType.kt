package feedback

/** A kind of problem the user can report, sent as the feedback's qs_type. */
data class QuestionType(val type: Int, val title: String)
