/*
 * Asks the user for one runtime permission at a time and reports the outcome as an RxJava stream.
 * requestPermission returns a deferred Observable. When it is subscribed, an already granted
 * permission yields GRANTED at once. Otherwise a subject is registered in PermissionResultRelay
 * under the request code, and either the system prompt or a rationale MessageDialog is shown.
 * Choosing OK in that dialog starts the system prompt, and onRequestPermissionsResult publishes
 * GRANTED, DENIED or PERMANENTLY_DENIED to the relay. Permissions still waiting for a dialog
 * answer survive recreation through the saved state.
 */
package de.torvonia.amg.base.core.permission

import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import android.util.SparseArray
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.util.forEach
import androidx.fragment.app.Fragment
import de.torvonia.amg.base.core.dialogs.DialogResult
import de.torvonia.amg.base.core.dialogs.MessageDialog
import de.torvonia.amg.base.core.extensions.pop
import de.torvonia.amg.base.core.extensions.removeFragment
import io.reactivex.Observable
import de.torvonia.amg.R
open class PermissionFragment : Fragment(), MessageDialog.ButtonListener,
    PermissionRequester {

    /**
     * Maps a request code to its permission while the rationale dialog awaits an answer; entries
     * are added only in showRationale and looked up when OK is clicked.
     */
    private var pendingPermissions: SparseArray<String> = SparseArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Keys and values are stored as two parallel lists; a missing list counts as empty,
            // and zip stops at the shorter list, so an unmatched key is dropped.
            val keys = savedInstanceState.getIntegerArrayList(KEYS_STATE_KEY) ?: arrayListOf()
            val values = savedInstanceState.getStringArrayList(VALUES_STATE_KEY) ?: arrayListOf()
            keys.zip(values).forEach { pendingPermissions.put(it.first, it.second) }
        }
    }

    override fun onButtonClicked(requestCode: Int, result: DialogResult) {
        if (result == DialogResult.OK) {
            // The dialog's request code must have a pending entry or requireNotNull throws; the
            // same code is reused for the system prompt so the result reaches the subject
            // registered under it.
            val permission = requireNotNull(pendingPermissions.pop(requestCode))
            requestPermissions(arrayOf(permission), requestCode)
        } else if (result == DialogResult.CANCEL) {
            onCancelled()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A SparseArray cannot go into a Bundle directly, so it is flattened into index-aligned
        // key and value lists that onCreate zips back together.
        val keys = arrayListOf<Int>()
        val values = arrayListOf<String>()
        pendingPermissions.forEach { key, value ->
            keys += key
            values += value
        }
        outState.putIntegerArrayList(KEYS_STATE_KEY, keys)
        outState.putStringArrayList(VALUES_STATE_KEY, values)
        super.onSaveInstanceState(outState)
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Only the first permission and the first grant result are looked at, because each request
        // asks for exactly one permission.
        val permission = permissions.firstOrNull()
        if (permission != null) {
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                // success
                PermissionResultRelay.publishResult(requestCode, PermissionResult.GRANTED)
            } else if (!shouldShowRationale(permission)) {
                // user has denied the permission and reached "never again"
                PermissionResultRelay.publishResult(
                    requestCode,
                    PermissionResult.PERMANENTLY_DENIED
                )
            } else {
                // user has denied the permission once
                PermissionResultRelay.publishResult(requestCode, PermissionResult.DENIED)
            }
        } else {
            // An empty permissions array, which Android delivers when the request interaction is
            // interrupted, is reported as PERMANENTLY_DENIED.
            PermissionResultRelay.publishResult(requestCode, PermissionResult.PERMANENTLY_DENIED)
        }
    }

    /**
     * Subclasses may override this to react to a dismissed rationale; by default it calls
     * removeFragment.
     */
    protected open fun onCancelled() {
        removeFragment()
    }

    override fun requestPermission(
        requestCode: Int,
        @StringRes rationaleTitle: Int,
        @StringRes rationaleMessage: Int,
        permission: String
    ): Observable<PermissionResult> {
        // defer postpones the grant check and the prompt until subscription and repeats them for
        // every new subscriber.
        return Observable.defer {
            requestPermissionOrRationale(
                permission, requestCode, rationaleTitle, rationaleMessage
            )
        }
    }

    private fun requestPermissionOrRationale(
        permission: String, requestCode: Int, rationaleTitle: Int, rationaleMessage: Int
    ): Observable<PermissionResult> {
        val isGranted = isPermissionGranted(permission)
        if (isGranted) {
            // Already granted: emits once and completes without touching the relay or showing any
            // UI.
            return Observable.just(PermissionResult(requestCode, PermissionResult.GRANTED))
        } else {
            // The subject is registered before any prompt so that onRequestPermissionsResult can
            // later find it by request code; hide() hands out a view that callers cannot push
            // values into.
            val result = PermissionResultRelay.subjectFor(requestCode)
            // A rationale is due after an earlier plain denial; the dialog then comes first, and
            // the system prompt waits for its OK.
            if (shouldShowRationale(permission)) {
                showRationale(requestCode, permission, rationaleTitle, rationaleMessage)
            } else {
                requestPermissions(arrayOf(permission), requestCode)
            }
            return result.hide()
        }
    }

    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(), permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun shouldShowRationale(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(
            requireActivity(), permission
        )
    }

    private fun showRationale(
        requestCode: Int,
        permission: String,
        rationaleTitle: Int,
        rationaleMessage: Int
    ) {
        // Stored before the dialog appears so onButtonClicked can find the permission, also after
        // recreation through the saved state.
        pendingPermissions.put(requestCode, permission)
        MessageDialog.newInstance(
            requestCode,
            getString(rationaleMessage),
            if (rationaleTitle == Resources.ID_NULL) null else getString(rationaleTitle),
            negativeButtonText = getString(R.string.cancel)
        ).show(parentFragmentManager, RATIONALE_DIALOG_TAG)
    }

    companion object {
        const val RATIONALE_DIALOG_TAG = "rationale-dialog"
        const val KEYS_STATE_KEY = "PERMISSIONS_REQUEST_KEYS"
        const val VALUES_STATE_KEY = "PERMISSIONS_REQUEST_VALUES"
    }
}
