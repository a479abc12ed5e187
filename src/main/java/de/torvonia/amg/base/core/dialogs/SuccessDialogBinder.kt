/*
 * Adapts DialogSuccessBinding.bind into a (View) -> binding function, which SuccessDialogFragment
 * passes to viewBinding.
 */
package de.torvonia.amg.base.core.dialogs

import android.view.View
import app.ui.databinding.DialogSuccessBinding

internal object SuccessDialogBinder: (View) -> DialogSuccessBinding {
    override fun invoke(view: View): DialogSuccessBinding {
        return DialogSuccessBinding.bind(view)
    }
}
