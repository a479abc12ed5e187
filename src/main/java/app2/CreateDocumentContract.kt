/*
 * Builds a system create-document request from a filename and MIME type, and turns the activity
 * result into the chosen document Uri, or null when the user cancels or no data comes back.
 */
package app2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.contract.ResultContract

public open class CreateDocumentContract : ResultContract<CreateDocumentContract.CreateInfo, Uri?>() {
    public override fun createIntent(context: Context, input: CreateInfo): Intent =
        Intent(Intent.ACTION_CREATE_DOCUMENT)
            .setType(input.type)
            .putExtra(Intent.EXTRA_TITLE, input.filename)

    /**
     * Returning null means there is never an immediate answer, so the document picker is always
     * launched.
     */
    public final override fun getSynchronousResult(context: Context, input: CreateInfo): androidx.activity.result.contract.ActivityResultContract.SynchronousResult<Uri?>? {
        return null
    }

    public final override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        when {
            resultCode ==
                Activity.RESULT_OK -> intent?.data
            else -> null
        }

    public data class CreateInfo(
        public val filename: kotlin.String,
        public val type: kotlin.String,
    )
}
