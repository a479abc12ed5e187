package io.gallero.sdk.exceptions.imageprocessing

/**
 * Thrown when an image processor is requested before GalleroSDKInitializer has set the image
 * processor settings.
 */
class ImageProcessorConfigurationMissingException :
    IllegalStateException("Image processor settings are missing. Initialize the SDK with GalleroSDKInitializer first.")
