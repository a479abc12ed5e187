/*
 * Pairs a single or multiple birth type with before and after counts.
 */
package app.timeline2

data class TimelineProtectionRange(
    val birthType: BirthType,
    val before: Int,
    val after: Int
) {
    enum class BirthType {
        Single,
        Multiple
    }
}
