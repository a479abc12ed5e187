package de.torvonia.amg.mydata.address

import androidx.compose.runtime.internal.StabilityInferred
import de.torvonia.amg.mydata.changeable.FieldId

/**
 * Sealed, so a when over it is exhaustive; each state is a singleton object carrying no data,
 * compared by identity.
 */
@StabilityInferred(parameters = 0)
sealed class AddressState: FieldId {
    @StabilityInferred(parameters = 0)
    object Initial: AddressState()

    @StabilityInferred(parameters = 0)
    object Unchanged: AddressState()

    @StabilityInferred(parameters = 0)
    object Invalid: AddressState()

    @StabilityInferred(parameters = 0)
    object Valid: AddressState()

    @StabilityInferred(parameters = 0)
    object Pending: AddressState()

    @StabilityInferred(parameters = 0)
    object Cancelled: AddressState()

    @StabilityInferred(parameters = 0)
    object Confirmed: AddressState()
}
