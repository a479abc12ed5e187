/*
 * Lists the two web link kinds, MELDZ and LOGE.
 */
package de.torvonia.amg.repositories.selfservice.weblink

enum class WebLinkType {
    MELDZ,
    LOGE
}
