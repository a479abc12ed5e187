package io.gallero.common.util

/**
 * Stand-in for the scanner SDK's TensorFlow Lite setup in its native core (absent). It records the
 * chosen delegates; precompiling GPU programs has nothing to compile and returns at once.
 */
object TensorFlowUtils {

    @Volatile
    private var useGpu: Boolean = true

    @Volatile
    private var useNnApi: Boolean = true

    @JvmStatic
    fun prepareTensorFlow(useGpu: Boolean, useNnApi: Boolean) {
        this.useGpu = useGpu
        this.useNnApi = useNnApi
    }

    @JvmStatic
    fun precompilePrograms(cacheDir: String) {}
}
