package de.torvonia.common.core

/**
 * Name des verwendeten Zeichensatzes.
 */
const val charsetName = "UTF-8"
