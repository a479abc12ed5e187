/*
 * Runs the scanner flow. The launching intent supplies a ScannerParameter, an optional media
 * result and a navigated-back flag, and the parameter is used to build the ScannerViewModel. The
 * UI is a Voyager navigator that starts on the overview or the document screen, with view-model
 * navigation events and dialogs layered on top. View events come back to this activity through its
 * ScannerCallbacks methods, which finish with a result, close, or open the cropping editor, and
 * the crop result is passed back to the view model.
 */
package de.torvonia.common.features.scannercore

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.transitions.SlideTransition
import de.torvonia.common.features.scannercore.screens.ScannerDocumentScreen
import de.torvonia.common.features.scannercore.screens.ScannerOverviewScreen
import de.torvonia.common.features.scannercore.util.result.ScannerMediaResult
import de.torvonia.common.features.scannercore.viewmodel.ScannerCallbacks
import de.torvonia.common.features.scannercore.viewmodel.ScannerParameter
import de.torvonia.common.features.scannercore.viewmodel.ScannerViewModel
import de.torvonia.common.ui.compose.navigation.NavigationHost
import de.torvonia.common.ui.compose.theme.AppTheme
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.view.edit.CroppingActivity
import de.torvonia.common.features.scannercore.util.components.activityViewModel
import org.koin.core.parameter.parametersOf
import app.scanner.PageEditConfigFactory

open class ScannerCoreActivity : AppCompatActivity(), ScannerCallbacks {

    companion object {

        const val PARAMETER_EXTRA = "SCANNER_PARAMETER"
        const val MEDIA_RESULT_EXTRA = "SCANNER_MEDIA_RESULT"
        const val NAVIGATED_BACK_EXTRA = "SCANNER_NAVIGATED_BACK"

        /**
         * Builds a Bundle of extras under the keys this activity reads; a null mediaResult is
         * stored as a null value, and the getters then read it back as null.
         */
        fun buildArguments(scannerParameter: ScannerParameter, mediaResult: ScannerMediaResult? = null, navigatedBack: Boolean): Bundle {
            return bundleOf(
                    PARAMETER_EXTRA to scannerParameter,
                    MEDIA_RESULT_EXTRA to mediaResult,
                    NAVIGATED_BACK_EXTRA to navigatedBack
            )
        }
    }

    /**
     * Created lazily on first access, from the scanner core's own Koin. The parameter is read from
     * the intent at that moment.
     */
    private val viewModel: ScannerViewModel by activityViewModel(parameters = {
        parametersOf(scannerParameter)
    })

    /**
     * Re-reads the intent on every access and falls back to a default ScannerParameter when the
     * extra is absent or of another type.
     */
    private val scannerParameter: ScannerParameter
        get() = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later use the typed overload; older releases use the untyped call with a
            // safe cast.
            intent.getParcelableExtra(PARAMETER_EXTRA, ScannerParameter::class.java)
        } else intent.getParcelableExtra(PARAMETER_EXTRA) as? ScannerParameter)
                ?: ScannerParameter()

    private val isNavigatedBack: Boolean
        get() = intent.getBooleanExtra(NAVIGATED_BACK_EXTRA, false)

    private val mediaResult: ScannerMediaResult?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(MEDIA_RESULT_EXTRA, ScannerMediaResult::class.java)
        } else intent.getParcelableExtra(MEDIA_RESULT_EXTRA) as? ScannerMediaResult

    /**
     * Both flags must be true: with navigatedBack=false the document screen is shown whatever the
     * parameter says.
     */
    private val showOverviewScreen: Boolean
        get() = isNavigatedBack && scannerParameter.showOverviewScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The media result goes to the view model before any content is set, so it is already
        // there when the UI is first composed.
        mediaResult?.let(viewModel::onMediaResult)
        setContent {
            AppTheme {
                // Back presses that the navigator does not consume go to the view model's close
                // handling.
                BackHandler(onBack = viewModel::onCloseClick)
                // The lambda returns false for ScannerDocumentScreen, so the navigator never pops
                // that screen on back.
                Navigator(
                        if (showOverviewScreen) ScannerOverviewScreen() else ScannerDocumentScreen(),
                        onBackPressed = { screen -> screen !is ScannerDocumentScreen }
                ) { navigator ->
                    NavigationHost(viewModel.navigationEvents, navigator)
                    SlideTransition(navigator)
                }
                // When the dialog LiveData holds null, no dialog is drawn.
                viewModel.dialog.observeAsState().value?.render()
            }
        }
        // The activity is both lifecycle owner and observer, so events stop arriving once it is
        // destroyed.
        viewModel.viewEvents.observe(this, this)
    }

    override fun startScan(scannerParameter: ScannerParameter, resultCode: Int) {
        val intent = Intent()
        // The parameter goes back under the same key that is used to read it at launch.
        intent.putExtra(PARAMETER_EXTRA, scannerParameter)
        setResult(resultCode, intent)
        close()
    }

    override fun close() {
        finish()
    }

    /**
     * Opens the cropping editor configured for this page; its result is handled by cropLauncher.
     */
    override fun addPage(page: Page) {
        cropLauncher.launch(
                PageEditConfigFactory.createEditConfiguration(
                        this,
                        page
                )
        )
    }

    /**
     * Registered as a property initializer, which runs during construction, before the activity is
     * started; registration after that is rejected.
     */
    private val cropLauncher = registerForActivityResult(CroppingActivity.Contract()) { result ->
        viewModel.onCropResult(result.result)
    }
}
