/*
 * authorsText joins author names, or else gives the license name or empty text. The description
 * helpers swap newlines and HTML breaks.
 */
package license.text

import libraries.Description
import libraries.Library

val Library.authorsText get() = authors.takeUnless { it.isEmpty() }?.map { it.name }?.joinToString(", ") ?: license?.name.orEmpty()

fun Description.toHtmlBreaks() = text?.replace("\n", "<br />")

fun Description.fromHtmlBreaks() = text?.replace("<br />", "\n")?.replace("<br/>", "\n")
