package io.gallero.sdk.exceptions.imageprocessing

import java.io.IOException

/**
 * Use it when something during bitmap managing failed.
 */
class BitmapAccessException(override val message: String?) : IOException()
