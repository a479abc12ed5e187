package de.torvonia.amg.mydata.address

import androidx.compose.runtime.internal.StabilityInferred
import de.torvonia.amg.mydata.changeable.FieldId

/**
 * The fields of the address form. Sealed, so a when over it is exhaustive; each field is a
 * singleton object carrying no data, compared by identity.
 */
@StabilityInferred(parameters = 0)
sealed class AddressState: FieldId {
    @StabilityInferred(parameters = 0)
    object Street: AddressState()

    @StabilityInferred(parameters = 0)
    object District: AddressState()

    @StabilityInferred(parameters = 0)
    object City: AddressState()

    @StabilityInferred(parameters = 0)
    object HouseNumber: AddressState()

    @StabilityInferred(parameters = 0)
    object PostCode: AddressState()

    @StabilityInferred(parameters = 0)
    object DistrictFallback: AddressState()

    @StabilityInferred(parameters = 0)
    object Country: AddressState()
}
