package io.gallero.sdk.ui.view.multiple_objects

import android.os.Bundle
import io.gallero.sdk.ui.di.components.AppComponent
import io.gallero.sdk.ui.di.components.DaggerMultipleObjectsComponent
import io.gallero.sdk.ui.di.components.MultipleObjectsInjectorComponent
import java.io.Serializable

class ScannerFragment : BaseMultipleObjectsDetectorFragment() {
    private lateinit var component: MultipleObjectsInjectorComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        component = DaggerMultipleObjectsComponent.builder()
            .setApplicationComponent(getSDKUIComponent(AppComponent::class.java))
            .build()
        // Injection runs before super.onCreate, so members are set when the base onCreate runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun newInstance(scannerConfiguration: Map<String, Serializable>): ScannerFragment {
            val scannerFragment = ScannerFragment()
            scannerFragment.arguments = Bundle().apply {
                val configurationBundle = Bundle()
                // Each entry goes into a nested bundle under CUSTOM_CONFIGURATION; an empty map
                // gives an empty bundle.
                for ((key, value) in scannerConfiguration) {
                    configurationBundle.putSerializable(key, value)
                }
                putBundle("CUSTOM_CONFIGURATION", configurationBundle)
            }
            return scannerFragment
        }
    }
}
