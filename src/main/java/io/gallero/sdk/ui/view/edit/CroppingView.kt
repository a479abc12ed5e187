package io.gallero.sdk.ui.view.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import databinding.CroppingViewBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The cropping screen's view: shows the page with its polygon, and hands the buttons' clicks to
 * the [CroppingContract.CroppingPresenter]. The presenter's state is observed from setPresenter on,
 * for as long as the view's lifecycle owner lives.
 */
class CroppingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), CroppingContract {

    val binding: CroppingViewBinding = CroppingViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setPresenter(presenter: CroppingContract.CroppingPresenter) {
        binding.cancelButton.setOnClickListener { presenter.finishEditing() }
        binding.doneButton.setOnClickListener {
            // The polygon as the user left it is what gets cropped.
            presenter.setPolygon(binding.polygonView.polygon)
            presenter.extractCrop()
        }
        binding.rotateButton.setOnClickListener { presenter.rotate() }
        // Detect and reset take turns: detect finds the page's edges again, reset goes back to
        // the full page.
        binding.detectButton.setOnClickListener {
            presenter.restoreDefaults()
            showResetInsteadOfDetect(true)
        }
        binding.resetButton.setOnClickListener {
            presenter.reset()
            showResetInsteadOfDetect(false)
        }

        val scope = findViewTreeLifecycleOwner()?.lifecycleScope ?: return
        presenter.observeImage().onEach { bitmap -> binding.polygonView.setImageBitmap(bitmap) }.launchIn(scope)
        presenter.observePoints().onEach { points -> binding.polygonView.setPolygon(points) }.launchIn(scope)
        presenter.observeLines().combine(presenter.observeDetectedLines()) { horizontal, vertical -> horizontal to vertical }
            .onEach { (horizontal, vertical) -> binding.polygonView.setLines(horizontal, vertical) }
            .launchIn(scope)
        presenter.observeDetectionResult()
            .onEach { rotation -> binding.polygonView.setRotationAnimated(rotation.degrees.toFloat()) }
            .launchIn(scope)
        presenter.observeBusy().onEach { busy ->
            binding.progressBar.visibility = if (busy) View.VISIBLE else View.GONE
            binding.doneButton.isEnabled = !busy
        }.launchIn(scope)
    }

    private fun showResetInsteadOfDetect(showReset: Boolean) {
        // A button that the configuration disabled (hidden) stays hidden.
        if (!binding.detectButton.isEnabled || !binding.resetButton.isEnabled) return
        binding.detectButton.visibility = if (showReset) View.GONE else View.VISIBLE
        binding.resetButton.visibility = if (showReset) View.VISIBLE else View.GONE
    }

    /** Moves the top bar's buttons to the bottom bar and the bottom bar's to the top. */
    fun swapTopBottomButtons() {
        val top = (0 until binding.topBar.childCount).map { binding.topBar.getChildAt(it) }
        val bottom = (0 until binding.bottomBar.childCount).map { binding.bottomBar.getChildAt(it) }
        binding.topBar.removeAllViews()
        binding.bottomBar.removeAllViews()
        bottom.forEach { binding.topBar.addView(it) }
        top.forEach { binding.bottomBar.addView(it) }
    }
}
