package io.gallero.sdk.camera

/**
 * Hosts [FrameProcessor]s.
 */
interface FrameProcessorHost {

    /**
     * add FrameProcessor
     *
     * @param frameProcessor instance of  [FrameProcessor]
     */
    fun addFrameProcessor(frameProcessor: FrameProcessor)

    /**
     * remove FrameProcessor
     *
     * @param frameProcessor  instance of  [FrameProcessor]
     */
    fun removeFrameProcessor(frameProcessor: FrameProcessor)

    /**
     * Nullable: callers must handle the case where no processor of that class is present.
     */
    fun <T : FrameProcessor> getFrameProcessor(clazz: Class<T>): T?
}
