/*
 * Lists the two mail delivery channels, BRIEF and WEBID.
 */
package de.torvonia.amg.odatamodel.model

import com.squareup.moshi.JsonClass

/**
 * No adapter is generated, so Moshi's built-in enum handling maps these by constant name.
 */
@JsonClass(generateAdapter = false)
enum class MailDeliveryType {
    BRIEF,
    WEBID
}
