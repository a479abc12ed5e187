package io.gallero.sdk.process

/**
 * Kind of an [Operation]; it is written into the operation pipeline that the image processor runs.
 */
enum class OperationType {
    CROP,
    FILTER,
    RESIZE,
    ROTATE,
    TUNE,
}
