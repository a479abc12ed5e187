/*
 * Holds a requested personal-details change; every property except validFileTypes defaults to
 * null, so callers need fill only some.
 */
package de.torvonia.amg.mydata.personaldetails

import android.os.Parcelable
import de.torvonia.amg.odatamodel.model.ValidFileType
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangePersonalDetailsRequest(
    val regionId: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val prefixKey: String? = null,
    val additionKey: String? = null,
    val title: String? = null,
    val nationalityIso: String? = null,
    val reasonForNameChange: String? = null,
    val reasonForNameChangeKey: String? = null,
    val proofDocument: ScannerPdf? = null,
    val validFileTypes: List<ValidFileType>,
)  : Parcelable
