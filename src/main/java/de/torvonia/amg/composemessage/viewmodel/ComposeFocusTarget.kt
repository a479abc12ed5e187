/*
 * Lists focus targets: unspecified, subject, or message start or end.
 */
package de.torvonia.amg.composemessage.viewmodel

enum class ComposeFocusTarget {
    UNSPECIFIED,
    SUBJECT,
    MESSAGE_START,
    MESSAGE_END
}
