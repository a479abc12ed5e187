/*
 * Drives the camera tutorial: slider commands go through the ViewBroadcaster as setSliderValue
 * calls on SliderListener, with 0 to reset and -1 to hide, and the checkbox choice is saved in
 * ScannerDataStore.
 */
package de.torvonia.common.features.scannercore.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.features.scannercore.domain.ScannerDataStore
import kotlinx.coroutines.launch

class TutorialViewModel(private val scannerDataStore: ScannerDataStore) : ViewModel() {

    val state = ViewBroadcaster<SliderListener>()


    fun resetSliders() {
        state.dispatch {
            setSliderValue(0)
        }
    }

    fun onDoNotShowAgainClick(doNotShowAgain: Boolean) {
        viewModelScope.launch {
            // The value is stored inverted, so ticking do-not-show saves false; because it is
            // launched in viewModelScope, the write is cancelled if the ViewModel is cleared.
            scannerDataStore.setShowCameraTutorial(doNotShowAgain.not())
        }
    }

    interface SliderListener {
        fun setSliderValue(progress: Int)
    }

    fun hideSliders() {
        state.dispatch {
            setSliderValue(-1)
        }
    }


    companion object {
        const val POSITION_SLIDER_STATE_KEY = "position_slider_state"
        const val PAGES_SLIDER_STATE_KEY = "pages_slider_state"
        const val LIGHTING_SLIDER_STATE_KEY = "lighting_slider_state"
    }
}
