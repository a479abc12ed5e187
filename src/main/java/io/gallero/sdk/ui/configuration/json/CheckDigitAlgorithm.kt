package io.gallero.sdk.ui.configuration.json

/**
 * Seven check-digit constants; unlike the other enums here, they use mixed-case names.
 */
enum class CheckDigitAlgorithm {
    None, Mod10, Mod11IBM, Mod11NCR, Mod1010, Mod1110IBM, Mod1110NCR
}
