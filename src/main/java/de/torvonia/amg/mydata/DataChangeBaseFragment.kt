/*
 * Base fragment for data-change screens. Once the view exists it finds the submit button, which
 * the presenter can then enable or disable. When a close confirmation arrives, it finishes the
 * host activity and sets a result first only for the health card address change use case.
 */
package de.torvonia.amg.mydata

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import de.torvonia.amg.base.mvp.MvpFragment2
import de.torvonia.amg.mydata.changeable.DataChangeActivity
import de.torvonia.amg.mydata.changeable.UseCase

abstract class DataChangeBaseFragment : MvpFragment2(), CloseConfirmPresenter.CloseConfirmView {

    override fun showCloseConfirmation(confirmed: Boolean) {
        // The host activity must be a DataChangeActivity, since any other host makes this cast
        // throw.
        val useCase = (activity as DataChangeActivity).useCase
        if (useCase == UseCase.HealthCardAddressChange) {
            val intent = Intent()
            // A confirmed close reports RESULT_CANCELED to the caller, while an unconfirmed one
            // reports RESULT_OK.
            activity?.setResult(if (confirmed) Activity.RESULT_CANCELED else Activity.RESULT_OK, intent)
        }
        activity?.finish()
    }

    private var submitButton: Button? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        submitButton = view.findViewById(R.id.submit_button)
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        // Before onViewCreated has run the field is still null, so this call does nothing.
        submitButton?.isEnabled = enabled
    }
}
