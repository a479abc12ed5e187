/*
 * Forwards a models folder path to a single native initialization call.
 */
package io.gallero.sdk.core.processor

object ImageProcessorConfiguration {

    @JvmName("initModel")
    private external fun initModel(modelsFolderPath: String)

    fun initModels(modelsFolderPath: String) {
        initModel(modelsFolderPath)
    }
}
