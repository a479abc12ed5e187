/*
 * Holds the title, message and landing URL for a help dialog.
 */
package de.torvonia.amg.mydata.contact

data class Tooltip(
    val title: String,
    val message: String,
    val urlLandingPage: String,
)
