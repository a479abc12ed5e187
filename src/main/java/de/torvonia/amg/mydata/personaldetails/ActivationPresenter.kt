/*
 * Nine stateless singleton states, each usable as a FieldId; being sealed, a when over
 * ActivationPresenter can cover every case without an else branch.
 */
package de.torvonia.amg.mydata.personaldetails

import de.torvonia.amg.mydata.changeable.FieldId

sealed class ActivationPresenter : FieldId {

    object Idle : ActivationPresenter()

    object Ready : ActivationPresenter()

    object Submitting : ActivationPresenter()

    object Success : ActivationPresenter()

    object Failure : ActivationPresenter()

    object Cancelled : ActivationPresenter()

    object Empty : ActivationPresenter()

    object Loading : ActivationPresenter()

    object Initial : ActivationPresenter()
}
