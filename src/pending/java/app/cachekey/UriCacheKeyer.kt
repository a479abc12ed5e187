package app.cachekey

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import coil.util.i_2

internal class UriCacheKeyer : CacheKeyer<Uri> {

    override fun key(data: Uri, options: Options): String {
        // android.resource URIs can resolve differently per configuration, so their key gains a
        // configuration suffix. Other URIs are keyed by their full string.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${i_2.s(options.context.resources.configuration)}"
        } else {
            data.toString()
        }
    }
}
