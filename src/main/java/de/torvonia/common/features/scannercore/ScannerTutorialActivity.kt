/*
 * Shows the scanner tutorial screen without enter or exit animations. The TutorialViewModel state
 * is observed with this activity as its SliderListener. When a slider value is chosen, that value
 * becomes the activity's result code and the activity finishes. Back presses go to the view model,
 * which hides the sliders.
 */
package de.torvonia.common.features.scannercore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import cafe.adriel.voyager.navigator.Navigator
import de.torvonia.common.features.scannercore.screens.ScannerTutorialScreen
import de.torvonia.common.features.scannercore.viewmodel.TutorialViewModel
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.features.scannercore.util.components.activityViewModel

class ScannerTutorialActivity : AppCompatActivity(), TutorialViewModel.SliderListener {

    companion object {
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, ScannerTutorialActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Übergangsanimation beim Öffnen deaktivieren
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                BackHandler(onBack = viewModel::hideSliders)
                Navigator(ScannerTutorialScreen())
            }
        }
        // Observing state is the first guaranteed access that creates the lazily built viewModel.
        viewModel.state.observe(this, this)
    }

    override fun setSliderValue(value: Int) {
        // The value itself is the result code, and no data intent is attached.
        setResult(value)
        finish()
        // Called after finish so that the closing transition is suppressed as well.
        overridePendingTransition(0, 0)
    }

    private val viewModel: TutorialViewModel by activityViewModel()
}
