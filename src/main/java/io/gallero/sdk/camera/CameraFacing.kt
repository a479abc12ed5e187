package io.gallero.sdk.camera

/**
 * Which camera is used and how the front camera image is mirrored.
 */
enum class CameraFacing {
    /**
     * The engine maps both front values to the same flag.
     */
    BACK,
    FRONT,         // front camera, not mirrored
    FRONT_MIRRORED // front camera, mirrored
}
