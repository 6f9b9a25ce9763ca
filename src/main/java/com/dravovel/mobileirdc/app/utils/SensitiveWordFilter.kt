package com.dravovel.mobileirdc.app.utils

/**
 * Masks sensitive words in what users write (game evaluations) before it is sent. The words come
 * from the asset list that AppConfigAppStartTask reads at start.
 */
object SensitiveWordFilter {

    @Volatile
    private var words: List<String> = emptyList()

    @JvmStatic
    fun initSensitiveWords(words: Set<String>) {
        // Longer words first, so a word that holds a shorter one is masked whole.
        this.words = words.map { it.trim() }.filter { it.isNotEmpty() }.sortedByDescending { it.length }
    }

    /** [text] with every character of each sensitive word in it replaced by [mask]. */
    @JvmStatic
    fun replaceSensitiveWords(text: String, mask: Char): String {
        var result = text
        for (word in words) {
            result = result.replace(word, mask.toString().repeat(word.length), ignoreCase = true)
        }
        return result
    }
}
