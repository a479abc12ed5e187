/*
 * Parcelable record of one subfile field: its enum type, type text, parsed value and raw value.
 */
package io.gallero.barcodescanner.model.aamva

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The type defaults to Unknown and the strings to empty.
 */
@Parcelize
data class AAMVADocumentSubfileField(@JvmField var type: AAMVARecordFieldType = AAMVARecordFieldType.Unknown,
                                     @JvmField var typeString: String = "",
                                     @JvmField var value: String = "",
                                     @JvmField var rawValue: String = ""
) : Parcelable
