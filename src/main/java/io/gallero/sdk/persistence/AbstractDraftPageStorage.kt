/*
 * Base for draft page storages: keeps the Application and the fixed draft_snapping_pages directory
 * name.
 */
package io.gallero.sdk.persistence

import android.app.Application

abstract class AbstractDraftPageStorage(
    val application: Application,
    pageStorageSettings: PageStorageSettings
) : AbstractPageStorage(pageStorageSettings) {
    val directoryName: String = "draft_snapping_pages"
}
