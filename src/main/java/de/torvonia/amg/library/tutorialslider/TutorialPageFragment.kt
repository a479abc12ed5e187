/*
 * Shows one page of a tutorial slider: an image loaded with Coil, plus skip and complete buttons
 * whose visibility, text and colors come from the fragment arguments. newInstance packs the page
 * settings into the arguments bundle. onAttach resolves a TutorialSliderListener from the
 * surrounding fragments, activity or context. onViewCreated starts the image load, and onViewReady
 * sets the background, the buttons and their accessibility role text. Both buttons report back
 * only through listener.onContinue, so the host decides what skipping or completing means.
 */
package de.torvonia.amg.library.tutorialslider

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.library.tutorial_slider.R
import app.ui.binding.TutorialPageBinding
import coil.Coil
import coil.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TutorialPageFragment : InjectableTutorialPagerFragment() {

    companion object {

        private const val IMAGE_PATH_ARG = "ARG_IMAGE_FILE_PATH"
        private const val LAST_PAGE_ARG = "ARG_LAST_PAGE"
        private const val SKIPABLE_ARG = "ARG_SKIPABLE"
        private const val CONTINUE_TEXT_ARG = "ARG_CONTINUE_BUTTON_TEXT_RES_ID"
        private const val CONTINUE_COLOR_ARG = "ARG_CONTINUE_BUTTON_COLOR_RES_ID"
        private const val LAYOUT_COLOR_ARG = "ARG_LAYOUT_COLOR_RES_ID"

        /**
         * Every setting goes into the arguments bundle so it survives fragment recreation;
         * onViewReady and loadImage read it back under the same keys.
         */
        fun newInstance(
            imageFilePath: String,
            lastPage: Boolean,
            skipable: Boolean,
            continueButtonTextResId: Int,
            continueButtonColorResId: Int,
            layoutColorResId: Int
        ): TutorialPageFragment {
            return TutorialPageFragment().apply {
                arguments = bundleOf(
                    IMAGE_PATH_ARG to imageFilePath,
                    LAST_PAGE_ARG to lastPage,
                    SKIPABLE_ARG to skipable,
                    CONTINUE_TEXT_ARG to continueButtonTextResId,
                    CONTINUE_COLOR_ARG to continueButtonColorResId,
                    LAYOUT_COLOR_ARG to layoutColorResId
                )
            }
        }
    }

    // --- Properties ---
    private val binding by viewBinding(TutorialPageBinding::bind)
    private var listener: TutorialSliderListener? = null

    override fun getUiState(): FragmentScreen = FragmentScreen(
        layoutId = R.layout.fragment_tutorial_page,
        isPartialView = true,
        showBottomNavigation = false
    )

    /**
     * The first candidate in the elvis chain that implements TutorialSliderListener wins; if none
     * does, listener stays null and the button clicks call nothing because of the safe calls.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Discover the listener: parent fragment, target fragment, activity, context,
        // and finally any other fragment of the activity.
        listener = parentFragment as? TutorialSliderListener
            ?: targetFragment as? TutorialSliderListener
            ?: activity as? TutorialSliderListener
            ?: this.context as? TutorialSliderListener
            ?: activity?.supportFragmentManager?.fragments?.firstOrNull {
                it is TutorialSliderListener && it != this
            } as? TutorialSliderListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadImage()
    }


    /**
     * Sets up UI listeners and interactions once the view is ready and initialized.
     * Configures the layout background color, button visibility (skip vs. complete),
     * and click actions based on the fragment's arguments and position in the slider.
     */
    override fun onViewReady() {
        arguments?.let { args ->
            val isLastPage = args.getBoolean(LAST_PAGE_ARG)
            // getBoolean returns false for a missing key, so a page whose arguments lack the flags
            // counts as neither last nor skipable.
            val isSkipable = args.getBoolean(SKIPABLE_ARG)

            val layoutColorResId = args.getInt(LAYOUT_COLOR_ARG)
            binding.container.setBackgroundResource(layoutColorResId)
            // Skipping reports onContinue, the same callback the complete button uses, so the
            // listener cannot tell the two actions apart.
            binding.skipButton.setDebouncedClickListener { listener?.onContinue() }

            // Hide the skip button on the last page or when the page is not skipable
            if (!isLastPage && !isSkipable || isLastPage) {
                // Nothing here sets the skip button back to visible, so on a skipable middle page
                // (isLastPage=false, isSkipable=true) it keeps whatever visibility the layout
                // gives it.
                binding.skipButton.isVisible = false
            }

            binding.completeButton.isVisible = isLastPage

            // The complete button's text, color and click handler are applied only on the last
            // page, where it is the only visible button.
            if(isLastPage) {
                val continueButtonTextResId = args.getInt(CONTINUE_TEXT_ARG)
                binding.completeButton.setText(continueButtonTextResId)

                val continueButtonColorResId = args.getInt(CONTINUE_COLOR_ARG)
                binding.completeButton.setBackgroundResource(continueButtonColorResId)

                binding.completeButton.setDebouncedClickListener { listener?.onContinue() }
            }

            // with brings the AccessibilityUtils extension setRoleDescription into scope for
            // both buttons.
            with(AccessibilityUtils) {
                binding.completeButton.setRoleDescription(R.string.button)
                binding.skipButton.setRoleDescription(R.string.button)
            }

        }
    }

    /**
     * Retrieves the image file path from arguments and loads it into the [ImageView].
     */
    private fun loadImage() {
        // A missing path skips the load and leaves the ImageView as inflated; otherwise Coil loads
        // the path asynchronously into binding.imageView.
        arguments?.getString(IMAGE_PATH_ARG)?.let { imagePath ->
            binding.imageView.apply {
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context).data(imagePath).target(this).build()
                )
            }
        }
    }

}
