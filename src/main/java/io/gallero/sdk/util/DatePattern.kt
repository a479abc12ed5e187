package io.gallero.sdk.util

/**
 * Named date and time formats, each with its default pattern string.
 */
enum class DatePattern(val defaultPattern: String) {

    TIME("HH:mm"),
    DATE("dd.MM.yyy"),
    DATE_SHORT("dd.MM."),
    THIS_WEEK("EEE, dd.MM.yyy"),
    THIS_WEEK_SHORT("EEE"),
    YEAR("yyyy")
}
