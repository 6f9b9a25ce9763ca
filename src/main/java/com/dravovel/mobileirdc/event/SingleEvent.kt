package com.dravovel.mobileirdc.event

/**
 * A value posted through LiveData that is meant to be acted on once: getContentIfNotHandled()
 * hands it out the first time and null after that.
 */
class SingleEvent<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
