package de.torvonia.amg.mailboxui.details

/**
 * Chooses how MessageData.body is rendered; TEXT_VIEW is MessageData's default.
 */
enum class BodyType {
    /** The message body is displayed in a WebView */
    WEB_VIEW,

    /** The message body is displayed in a TextView */
    TEXT_VIEW
}
