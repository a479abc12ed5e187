/*
 * Offers two renderer choices, NEXT_GEN and LEGACY, with no other value.
 */
package io.gallero.sdk.ui.configuration.json

enum class RendererType { NEXT_GEN, LEGACY }
