/*
 * Kotlin extensions that let an ImageView start, inspect and cancel image loads, and let any
 * Context reach the shared ImageLoader kept by Coil. load builds an ImageRequest aimed at the view
 * and enqueues it, while dispose and result delegate to CoilUtils.
 */
package coil

import android.content.Context
import android.widget.ImageView
import coil.request.Disposable
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.util.CoilUtils

@Deprecated("Migrate to 'dispose'.", ReplaceWith("dispose()", "coil.dispose"), DeprecationLevel.ERROR)
inline fun ImageView.clear() = CoilUtils.dispose(this)

inline fun ImageView.dispose() = CoilUtils.dispose(this)

/** Return the [ImageLoader] for this [Context]. */
val Context.imageLoader: ImageLoader
    /**
     * Reaches the lazily created singleton, so the first access may build the ImageLoader.
     */
    inline get() = Coil.imageLoader(this)

@Deprecated("Migrate to 'result'.", ReplaceWith("result", "coil.result"), DeprecationLevel.ERROR)
inline val ImageView.metadata: ImageResult? get() = result

inline val ImageView.result: ImageResult? get() = CoilUtils.result(this)

/** Load [data] into this [ImageView]. */
inline fun ImageView.load(
    data: Any?,
    imageLoader: ImageLoader = context.imageLoader,
    builder: ImageRequest.Builder.() -> Unit = {}
): Disposable {
    // The caller's builder runs after data and target are set, so it can override either.
    val request = ImageRequest.Builder(context)
        .data(data)
        .target(this)
        .apply(builder)
        .build()
    return imageLoader.enqueue(request)
}

/** Load [data] into this [ImageView]. */
@Deprecated("Migrate to 'load'.", ReplaceWith("load(data, imageLoader, builder)", "coil.imageLoader", "coil.load"), DeprecationLevel.ERROR)
inline fun ImageView.loadAny(
    data: Any?,
    imageLoader: ImageLoader = context.imageLoader,
    builder: ImageRequest.Builder.() -> Unit = {}
) = load(data, imageLoader, builder)
