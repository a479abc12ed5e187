package intents

import android.content.Intent
import android.net.Uri

/**
 * The content URIs an intent result carries: the clip data's items when there are several, else
 * the intent's data URI.
 */
fun getUris(intent: Intent): List<Uri> {
    val clipData = intent.clipData
    if (clipData != null && clipData.itemCount > 0) {
        return (0 until clipData.itemCount).mapNotNull { clipData.getItemAt(it).uri }
    }
    return listOfNotNull(intent.data)
}
