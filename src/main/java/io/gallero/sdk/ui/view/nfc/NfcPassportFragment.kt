/*
 * Fragment that carries a configuration map in its arguments and, on creation, pushes the
 * recognized entries into scanController. It then builds the NFC dependency component and injects
 * itself. The order matters: configuration is applied first, the component is built from
 * scanController.photoSaveCallbackClass, and injection finishes before the base class's onCreate
 * runs.
 */
package io.gallero.sdk.ui.view.nfc

import android.os.Bundle
import app.di.factory.NfcViewModelModule
import io.gallero.sdk.ui.di.components.AppComponent
import io.gallero.sdk.ui.di.components.NfcComponent
import io.gallero.sdk.ui.di.components.NfcViewComponent
import ui.passportconfig.ConfigKey
import java.io.Serializable

class NfcPassportFragment : BaseNfcPassportFragment() {
    private lateinit var nfcPassportComponent: NfcViewComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the component is built, so the module is created after scanController has
        // received the custom values.
        applyCustomConfiguration()
        nfcPassportComponent = NfcComponent
            .builder()
            .setApplicationComponent(getSDKUIComponent(AppComponent::class.java))
            .setNfcSourceModule(NfcViewModelModule(scanController.photoSaveCallbackClass))
            .build()
        nfcPassportComponent.inject(this)

        // Injection is already done here, so injected members are set when the base onCreate runs.
        super.onCreate(savedInstanceState)
    }

    // Copies the known configuration keys from the fragment arguments into the scan controller
    private fun applyCustomConfiguration() {
        // With no arguments, or no configuration bundle in them, nothing is applied.
        arguments?.getBundle("CUSTOM_CONFIGURATION")?.let { bundle ->
            val customConfig = hashMapOf<String, Serializable>()
            // Bundle keys that match no ConfigKey are ignored.
            ConfigKey.values()
                .filter { bundle.containsKey(it.key) }
                .forEach { configKey ->
                    customConfig[configKey.key] = bundle.getSerializable(configKey.key)!!
                }
            scanController.setValues(customConfig)
        }
    }

    companion object {
        fun newInstance(configuration: Map<String, Serializable>) = NfcPassportFragment().apply {
            val bundle = Bundle()
            val configurationParams = Bundle()
            // An empty map still stores an empty bundle, which leads to setValues being called
            // with an empty map.
            configuration.forEach { configurationParams.putSerializable(it.key, it.value) }
            bundle.putBundle("CUSTOM_CONFIGURATION", configurationParams)
            arguments = bundle
        }
    }
}
