package de.torvonia.amg.base.core.fragment

/**
 * Erstellt einen [StepProgress] aus diesem Wert und [other]
 * @param other der zweite Wert
 * @return [StepProgress] aus beiden Werten
 */
fun Int.createRange(other: Int): StepProgress = StepProgress(this, other)

/**
 * Passed to Progress to build defaultProgress.
 */
const val defaultValue = 100
val defaultProgress: Progress = Progress(defaultValue)
