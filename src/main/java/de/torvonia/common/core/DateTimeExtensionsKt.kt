package de.torvonia.common.core

import java.time.ZonedDateTime

const val defaultPattern = "dd.MM.yyyy"
/**
 * The receiver is non-null here, so the "-" fallback of format never applies.
 */
fun ZonedDateTime.toDefaultString() = DateFormats.format(this, pattern = defaultPattern)
