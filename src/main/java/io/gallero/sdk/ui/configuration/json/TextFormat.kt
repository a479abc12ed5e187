/*
 * Options for the selection overlay's textFormat field: NONE, CODE or CODE_AND_TYPE.
 */
package io.gallero.sdk.ui.configuration.json

enum class TextFormat {
    NONE, CODE, CODE_AND_TYPE
}
