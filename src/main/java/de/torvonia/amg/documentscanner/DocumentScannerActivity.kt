/*
 * Hosts the document scanner flow: a Compose navigator driven by DocumentScannerViewModel, which
 * this activity builds from its launch intent extras. The activity also serves as the ScannerView.
 * It starts ScannerActivity for a result and feeds the returned ScannerParameter back to the view
 * model, or finishes when the scan is canceled. Callers enter through launch, which writes the two
 * extras that the view model factory later reads.
 */
package de.torvonia.amg.documentscanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.NavigatorDisposeBehavior
import cafe.adriel.voyager.transitions.SlideTransition
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.odatamodel.model.ScannerDocumentCategory
import de.torvonia.common.core.android.ext.toActivity
import de.torvonia.common.features.scannercore.util.result.ScannerMediaResult
import de.torvonia.common.features.scannercore.viewmodel.ScannerParameter
import de.torvonia.common.ui.compose.navigation.NavigationEventsProvider
import de.torvonia.common.ui.compose.theme.AppTheme
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@AndroidEntryPoint
class DocumentScannerActivity : DocumentScannerActivityHiltBase(), ScannerView {
  /**
   * Registered as a field initializer so the launcher exists before the activity is started, as
   * the Activity Result API requires; every result goes to onScannerResult.
   */
  private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    onScannerResult(it)
  }

  /**
   * Read once on first access; a missing extra yields false.
   */
  private val onlyBrimeTo by lazy { intent.getBooleanExtra(ONLY_SICK_REPORT_EXTRA, false) }

  private val documentCategory: ScannerDocumentCategory?
    get() = intent.let {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        it.getParcelableExtra(DOCUMENT_CATEGORY_EXTRA, ScannerDocumentCategory::class.java)
      } else {
        @Suppress("DEPRECATION")
        it.getParcelableExtra(DOCUMENT_CATEGORY_EXTRA) as? ScannerDocumentCategory
      }
    }

  /**
   * The factory runs when the view model is first created, so the intent extras at that moment
   * decide both parameters; a missing category extra becomes null inside
   * PreselectedScannerDocumentCategory.
   */
  private val viewModel by viewModel<DocumentScannerViewModel> { parametersOf(onlyBrimeTo, PreselectedScannerDocumentCategory(documentCategory)) }

  private fun onScannerResult(data: ActivityResult) {
    when (data.resultCode) {
      // Falls back to a default ScannerParameter when the result has no data or no
      // SCANNER_PARAMETER extra; result codes other than OK and CANCELED are ignored.
      Activity.RESULT_OK -> viewModel.onScannerParameterReceived(
        data.data?.let {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.getParcelableExtra(
              "SCANNER_PARAMETER",
              ScannerParameter::class.java,
            )
          } else {
            @Suppress("DEPRECATION")
            it.getParcelableExtra("SCANNER_PARAMETER")
              as? ScannerParameter
          }
        } ?: ScannerParameter(),
      )

      Activity.RESULT_CANCELED -> {
        close()
      }
    }
  }

  override fun startScanner(scannerParameter: ScannerParameter, preferredResult: ScannerMediaResult?, navigatedBack : Boolean) {
    resultLauncher.launch(
      de.torvonia.amg.documentscanner.ScannerActivity.createIntent(toActivity(), scannerParameter, preferredResult, navigatedBack),
    )
  }

  override fun close() {
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    viewModel.dialogEvents.observe(this, this)

    setContentDefaults {
      AppTheme {
        // Starts on viewModel.placeholderImage; with disposeSteps off, the navigator does not
        // dispose screens as they leave the stack.
        Navigator(viewModel.placeholderImage, disposeBehavior = NavigatorDisposeBehavior(disposeSteps = false)) { navigator ->
          NavigationEventsProvider(navigationEvents = viewModel.navigationEvents, navigator = navigator)

          SlideTransition(navigator)
        }
      }
    }
  }

  companion object {
    private const val ONLY_SICK_REPORT_EXTRA = "ONLY_SICK_REPORT"
    private const val DOCUMENT_CATEGORY_EXTRA = "EXTRA_SCANNER_DOCUMENT_CATEGORY"

    fun launch(context: Context, documentCategory: ScannerDocumentCategory?, onlyBrimeTo: Boolean) {
      Intent(context, DocumentScannerActivity::class.java).apply {
        // An existing instance of this activity in the task is brought to the front instead of a
        // new one being stacked on top.
        flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

        putExtra(DOCUMENT_CATEGORY_EXTRA, documentCategory)
        putExtra(ONLY_SICK_REPORT_EXTRA, onlyBrimeTo)
      }.also { context.startActivity(it) }
    }
  }
}
