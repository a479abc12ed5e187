/*
 * Hosts the passport NFC scanning fragment and passes NFC tags, permission results and back
 * presses on to it. On first creation it builds a configuration map from the
 * "CUSTOM_CONFIGURATION" bundle extra, asks the subclass for the fragment and adds it under its
 * tag. After recreation it finds the restored fragment by that tag instead. While resumed,
 * foreground dispatch sends IsoDep tags back through onNewIntent. The fragment ends the flow by
 * calling finishWithResult, which returns the scan result with RESULT_OK.
 */
package io.gallero.sdk.ui.view.nfc

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import ui.passportconfig.ConfigKey
import io.gallero.sdk.exceptions.nfc.NfcScanningException
import io.gallero.sdk.ui.view.base.BaseActivity
import io.gallero.sdk.ui.view.nfc.entity.NfcPassportScanningResult
import java.io.Serializable
import res.R

/**
 * The Activity is used to scan passport using the NFC module.
 */
abstract class NfcPassportActivity : BaseActivity() {
    private var nfcAdapter: NfcAdapter? = null
    private lateinit var nfcPassportFragment: BaseNfcPassportFragment

    /**
     * Receives only those ConfigKey entries that were present in the extra bundle with a non-null
     * value, so the map may be empty.
     */
    abstract fun createNfcPassportFragment(configuration: Map<String, Serializable>): BaseNfcPassportFragment

    private fun createResultIntent(passportNfcData: NfcPassportScanningResult): Intent =
        Intent().apply {
            // The launching component finds the scan result under this key in the returned intent.
            putExtra("rtuResult", passportNfcData)
        }

    fun finishWithResult(passportNfcData: NfcPassportScanningResult) {
        setResult(Activity.RESULT_OK, createResultIntent(passportNfcData))
        finish()
    }

    override fun onBackPressed() {
        // The fragment answers with its view model's canGoBack; a true answer keeps the activity
        // open.
        if (!nfcPassportFragment.isBackHandled())
            super.onBackPressed()
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        nfcAdapter = NfcAdapter.getDefaultAdapter(this)

        setContentView(R.layout.gallero_sdk_activity_nfc_camera)

        // A non-null bundle means the fragment manager has already restored the fragment, so
        // adding another would stack a second copy.
        if (savedInstanceState == null) {
            // A bundle holding one known ConfigKey and one unrelated key yields a one-entry map; a
            // missing extra yields an empty map.
            val configurationMap: Map<String, Serializable> = intent.getBundleExtra("CUSTOM_CONFIGURATION")
                ?.let { bundle ->
                    ConfigKey.values()
                        .filter { bundle.containsKey(it.key) }
                        .mapNotNull { key -> bundle.getSerializable(key.key)?.let { key.key to it } }
                        .toMap(HashMap())
                }
                ?: mutableMapOf()

            nfcPassportFragment = createNfcPassportFragment(configurationMap)

            addFragment(R.id.fragmentContainer, nfcPassportFragment, BaseNfcPassportFragment.FRAGMENT_TAG)
        } else {
            nfcPassportFragment = supportFragmentManager.findFragmentByTag(BaseNfcPassportFragment.FRAGMENT_TAG) as BaseNfcPassportFragment
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Other actions carry no tag and are ignored.
        if (intent.action == NfcAdapter.ACTION_TECH_DISCOVERED) {
            intent.getParcelableExtra<Parcelable>(NfcAdapter.EXTRA_TAG)?.let { parcelable ->
                val tag = parcelable as? Tag
                if (tag != null) nfcPassportFragment.onTagDiscovered(tag)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Foreground dispatch may only stay enabled while the activity is resumed.
        nfcAdapter?.disableForegroundDispatch(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This forward lets the fragment dismiss its permission view model once CAMERA is granted.
        nfcPassportFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()

        enableNfcForegroundDispatch()
    }

    private fun enableNfcForegroundDispatch() {
        // Does nothing on devices without an NFC adapter.
        nfcAdapter?.let { adapter ->
            val intent = Intent(this, this.javaClass).apply {
                // SINGLE_TOP routes the dispatched tag to this instance through onNewIntent
                // instead of starting a new activity.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            // From Android 12 a PendingIntent must declare its mutability, and it must be mutable
            // so the system can add the tag extras.
            val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            val pendingIntent = PendingIntent.getActivity(this, 0, intent, pendingIntentFlags)
            // Restricts dispatch to tags that support IsoDep.
            val tech = arrayOf(arrayOf(IsoDep::class.java.name))
            val nfcIntentFilter = arrayOf(IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED))
            try {
                // A malformed MIME type is rethrown as NfcScanningException with the same message.
                nfcIntentFilter[0].addDataType("*/*")
            } catch (e: IntentFilter.MalformedMimeTypeException) {
                throw NfcScanningException(e.message)
            }
            adapter.enableForegroundDispatch(this, pendingIntent, nfcIntentFilter, tech)
        }
    }
}
