/*
 * Parcelable holder for one subfile's type, raw header and field list; every property defaults to
 * empty.
 */
package io.gallero.barcodescanner.model.aamva

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AAMVADocumentSubfile(@JvmField var subFileType: String = "",
                                @JvmField var subFileRawHeader: String = "",
                                @JvmField var fields: List<AAMVADocumentSubfileField> = emptyList()) : Parcelable
