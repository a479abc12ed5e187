package de.torvonia.amg.registration.flow.consent

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The contact channels a registration consent can refer to.
 */
sealed class RegistrationConsentType : Parcelable {
    /**
     * Each object is parcelized so it can travel in the fragment's argument bundle.
     */
    @Parcelize
    object Phone : RegistrationConsentType()

    @Parcelize
    object Email : RegistrationConsentType()
}
