package coil

import android.content.Context
import androidx.annotation.VisibleForTesting
import coil.request.Disposable
import coil.request.ImageRequest
import coil.request.ImageResult

object Coil {

    private var imageLoader: ImageLoader? = null

    private var imageLoaderFactory: ImageLoaderFactory? = null

    /** No longer supported; always throws. */
    @Deprecated("Replace with 'context.imageLoader.enqueue(request)'.", ReplaceWith("request.context.imageLoader.enqueue(request)", "coil.imageLoader"), DeprecationLevel.ERROR)
    @JvmStatic
    fun enqueue(request: ImageRequest): Disposable {
        error("Unsupported")
    }

    /** No longer supported; always throws. */
    @Deprecated("Replace with 'context.imageLoader.execute(request)'.", ReplaceWith("request.context.imageLoader.execute(request)", "coil.imageLoader"), DeprecationLevel.ERROR)
    @JvmStatic
    suspend fun execute(request: ImageRequest): ImageResult? {
        error("Unsupported")
    }

    /** Get (and create if necessary) the singleton [ImageLoader]. */
    @JvmStatic
    fun imageLoader(context: Context) = imageLoader ?: newImageLoader(context)

    /** Init the singleton [ImageLoader]. */
    @Synchronized
    private fun newImageLoader(context: Context): ImageLoader {
        // Checked again under the lock so concurrent first calls build only one loader.
        return imageLoader ?: run {
            // Tries a pending factory first, then an application context implementing
            // ImageLoaderFactory, then a default ImageLoader.
            val newImageLoader = imageLoaderFactory?.newImageLoader()
                ?: (context.applicationContext as? ImageLoaderFactory)?.newImageLoader()
                ?: ImageLoader(context)
            // Drops the factory once used so it never builds a second loader.
            imageLoaderFactory = null
            imageLoader = newImageLoader
            newImageLoader
        }
    }

    @Synchronized
    @JvmStatic
    fun setImageLoader(loader: ImageLoader) {
        imageLoaderFactory = null
        imageLoader = loader
    }

    @Synchronized
    @JvmStatic
    fun setImageLoader(factory: ImageLoaderFactory) {
        imageLoaderFactory = factory
        // Cleared so the next imageLoader call builds from this factory.
        imageLoader = null
    }

    /** Reset the singleton [ImageLoader]. Used for testing.  */
    @Synchronized
    @VisibleForTesting
    fun reset() {
        imageLoader = null
        imageLoaderFactory = null
    }
}
