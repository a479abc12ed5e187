/*
 * Shows a maintenance dialog whose text is the base maintenance string plus an optional date range
 * built from the view model's maintenance info. show adds a new instance only when none with the
 * tag exists. setupViews observes the info and wires the close button, which calls
 * showMaintenanceIfNeeded before dismissing. Every dismissal then posts an empty result under
 * "MAINTENANCE_DIALOG_RESULT".
 */
package de.torvonia.amg.maintenance

import android.annotation.SuppressLint
import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.dialogs.DialogScreen
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.appendIfNotEmpty
import de.torvonia.amg.base.core.extensions.detachFragment
import de.torvonia.amg.base.core.extensions.joinWith
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.libraries.jalsaria.BundleConfig
import de.torvonia.amg.maintenance.databinding.FragmentMaintenanceInfoBinding

@AndroidEntryPoint
class MaintenanceInfoFragment : MaintenanceDialogBase() {

    companion object {
        /**
         * show uses this one tag both to look up an existing dialog and to add a new one, so the
         * single-instance check relies on the two staying equal.
         */
        private const val infoTag = "MAINTENANCE_INFO_TAG"


        fun show(activity: FragmentActivity) {
            // Only one info dialog at a time
            if (activity.supportFragmentManager.findFragmentByTag(infoTag) == null) {
                activity.supportFragmentManager.detachFragment(MaintenanceInfoFragment(), infoTag)
            }
        }
    }

    private val binding by viewBinding(FragmentMaintenanceInfoBinding::bind)
    private val viewModel : MaintenanceDialogViewModel by viewModels()

    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        viewModel.getMaintenanceInfo().observe(this) {
            // If the info is null, or the range built from it is null, the elvis appends an empty
            // string and only the base text is shown.
            binding.maintenanceText.text = getString(R.string.maintanence_text) + (formatMaintenanceInfo(it) ?: "")
        }
        binding.closeButton.setDebouncedClickListener {
            // Runs when the close button is clicked
            viewModel.showMaintenanceIfNeeded()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sent from onDismiss rather than from the close button, so every way the dialog is
        // dismissed reports a result; the bundle carries no data.
        setFragmentResult("MAINTENANCE_DIALOG_RESULT", bundleOf())
    }


    override fun getDialogConfig(): DialogScreen {
        return DialogScreen (
            R.layout.fragment_maintenance_info
        )
    }

    /**
     * Builds each side from its date and, when a time is given, that time followed by the time
     * label, then joins the sides with the "to" label. It returns null when the info is null or
     * the joined range is null; otherwise the duration label is prepended.
     */
    private fun formatMaintenanceInfo(maintenanceInfo: BundleConfig.MaintenanceInfo?): String?{
        if(maintenanceInfo == null) {
            return null
        }
        val fromDate = maintenanceInfo.fromDate.joinWith(
            " ",
            maintenanceInfo.fromTime?.appendIfNotEmpty(" ${getString(R.string.maintenance_time)}")
        )

        val toDate = maintenanceInfo.toDate.joinWith(" ",
            maintenanceInfo.toTime?.appendIfNotEmpty(" ${getString(R.string.maintenance_time)}")
        )
        val fullDaterange = fromDate.joinWith(" ${getString(R.string.maintenance_to)} ",toDate)
        return if (fullDaterange != null) "${getString(R.string.maintenance_text_duration)}$fullDaterange" else null
    }

}
