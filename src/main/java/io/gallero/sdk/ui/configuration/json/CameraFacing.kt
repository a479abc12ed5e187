/*
 * The front or back camera choice, which toCameraFacing converts to the camera enum.
 */
package io.gallero.sdk.ui.configuration.json

enum class CameraFacing { FRONT, BACK }
