package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/**
 * A page of a list, the second wrapper type ResponseParser is declared for.
 */
@Keep
class PageList<T>
