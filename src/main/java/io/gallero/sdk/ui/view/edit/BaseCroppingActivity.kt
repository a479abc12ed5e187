/*
 * Hosts the polygon cropping screen. An optional configuration Bundle from the launching intent is
 * filtered to the known configuration keys and handed to a configuration applier, then the layout
 * is inflated and the license is checked. Events from the edit view model are collected on the
 * lifecycle scope and turned into activity results, and the cropping view uses that same view
 * model as its presenter. A save event returns the page under the "rtuResult" extra with
 * RESULT_OK, and an invalid license sets result code 501.
 */
package io.gallero.sdk.ui.view.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import databinding.CroppingActivityBinding
import io.gallero.sap.SapManager
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.base.BaseCameraActivity
import io.gallero.sdk.ui.view.edit.configuration.ConfigurationKey
import io.gallero.sdk.ui.view.edit.configuration.CroppingConfigurationApplier
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.Serializable
import javax.inject.Inject

/**
 * Base class for the cropping activity.
 * Use it as a base class for your custom cropping activity implementation.
 */
abstract class BaseCroppingActivity : BaseCameraActivity() {

    @Inject
    lateinit var viewModelFactory: @JvmSuppressWildcards ViewModelProvider.Factory

    @Inject
    lateinit var sapManager: SapManager

    private lateinit var binding: CroppingActivityBinding

    private val viewModel: EditPolygonViewModel by viewModels { viewModelFactory }

    // Configurator. This delegate class sets up the CroppingActivity's UI and functionality based on the
    // provided configuration Bundle.
    private val configurator = CroppingConfigurationApplier()

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // Check if the configuration is set via Bundle.
        val customConfig = intent.getBundleExtra("CUSTOM_CONFIGURATION")
        // Only keys listed in ConfigurationKey are copied, and a key that is present but whose
        // value reads back as null is skipped, so the applier receives only values that are set.
        customConfig?.let { config ->
            val configurationMap = hashMapOf<String, Serializable>()
            ConfigurationKey.values().map { configKey ->
                if (config.containsKey(configKey.key)) {
                    val configValue = config.getSerializable(configKey.key)
                    configValue?.let { configurationMap[configKey.key] = it }
                }
            }
            // The configuration is stored here, before the layout exists, and is applied to the
            // binding at the end of this method.
            configurator.setConfiguration(configurationMap)
        }

        super.onCreate(savedInstanceState)
        binding = CroppingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (!sapManager.licenseInfo.isValid) {
            finishWithError()
        }
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed.
        viewModel.events
            .onEach { handleAction(it) }
            .launchIn(lifecycleScope)

        configurator.apply(binding, this)
        binding.croppingView.setPresenter(viewModel)
    }

    private fun finishWithPage(page: Page) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("rtuResult", page as Parcelable)
        })
        finish()
    }

    private fun finishWithError() {
        setResult(501)
        finish()
    }

    /**
     * observing the edit actions to handle.
     */
    private fun handleAction(action: Event) {
        when (action) {
            is SealedEvent.Dismissed -> cancel()
            is SealedEvent.Confirmed -> onLicenseError()
            is EditAction.Save -> finishWithPage(action.page)
        }
    }
}
