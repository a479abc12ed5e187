package de.torvonia.amg.library.tutorialslider

import android.content.Context
import android.os.Bundle
import android.view.View
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.model.ImageDescriptionTutorial
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvvm.MvvmFragment
import de.torvonia.amg.library.tutorial_slider.R
import app.ui.binding.ImageDescriptionTutorialPageBinding
import coil.Coil
import coil.request.ImageRequest

/**
 * Tutorial page showing one image and its description, with a close button and a complete button
 * that is visible only on the last page.
 */
class ImageDescriptionTutorialFragment : MvvmFragment() {

    companion object {
        // --- Constants ---
        private const val IMAGE_DESCRIPTION_ARG = "ARG_IMAGE_DESCRIPTION_TUTORIAL"
        private const val LAST_PAGE_ARG = "ARG_LAST_PAGE"
        private const val CONTINUE_TEXT_ARG = "ARG_CONTINUE_BUTTON_TEXT_RES_ID"
        private const val CONTINUE_COLOR_ARG = "ARG_CONTINUE_BUTTON_COLOR_RES_ID"

        // --- Factory Method ---
        /**
         * Creates a new [ImageDescriptionTutorialFragment] instance with the provided configuration.
         *
         * @param imageDescriptionTutorial The data for the tutorial page.
         * @param lastPage Whether this is the final page in the sequence.
         * @param continueButtonTextResId Resource ID for the complete button text.
         * @param continueButtonColorResId Resource ID for the complete button color.
         */
        fun newInstance(
            imageDescriptionTutorial: ImageDescriptionTutorial,
            lastPage: Boolean,
            continueButtonTextResId: Int,
            continueButtonColorResId: Int
        ): ImageDescriptionTutorialFragment {
            return ImageDescriptionTutorialFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(IMAGE_DESCRIPTION_ARG, imageDescriptionTutorial)
                    putBoolean(LAST_PAGE_ARG, lastPage)
                    putInt(CONTINUE_TEXT_ARG, continueButtonTextResId)
                    putInt(CONTINUE_COLOR_ARG, continueButtonColorResId)
                }
            }
        }
    }

    // --- Properties ---
    private val binding by viewBinding(ImageDescriptionTutorialPageBinding::bind)
    private var listener: TutorialSliderListener? = null

    override fun getUiState(): FragmentScreen = FragmentScreen(
        layoutId = R.layout.fragment_image_description_tutorial_page,
        isPartialView = true,
        showBottomNavigation = false
    )

    /**
     * The first match wins, so a listener parent fragment takes precedence over the activity. If
     * nothing matches, listener stays null and both buttons do nothing.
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
                // The page itself is left out so it never becomes its own listener.
                it is TutorialSliderListener && it != this
            } as? TutorialSliderListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindImageDescription()
        // Setup visibility based on last page status
        val isLastPage = arguments?.getBoolean(LAST_PAGE_ARG) ?: false
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
        // between pages.
        binding.completeButton.visibility = if (isLastPage.not()) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Sets up UI listeners and interactions once the view is ready and initialized.
     * Binds the close and continue buttons to their respective listener callbacks.
     */
    override fun onViewReady() {
        binding.completeButton.setDebouncedClickListener { listener?.onContinue() }
        binding.animationCloseButton.setDebouncedClickListener { listener?.onClose() }

        arguments?.let { args ->
            if (args.getBoolean(LAST_PAGE_ARG)) {
                // The text is replaced only on the last page. Other pages keep the text from the
                // layout.
                val continueButtonTextResId = args.getInt(CONTINUE_TEXT_ARG)
                binding.completeButton.setText(continueButtonTextResId)
            }
        }
    }

    /**
     * Extracts the [ImageDescriptionTutorial] object from arguments and binds it to the UI.
     * Updates the TextView with the description text and loads the image.
     */
    private fun bindImageDescription() {
        // If the argument is missing, nothing is bound and the views keep their layout defaults.
        val imageDescription = arguments?.getParcelable<ImageDescriptionTutorial>(IMAGE_DESCRIPTION_ARG)
        imageDescription?.apply {
            binding.descriptionText.text = description
            binding.imageView.apply {
                // Here context and this are the ImageView's. Loading is asynchronous, so the image
                // appears after the view is shown.
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context).data(imagePath).target(this).build()
                )
            }
        }
    }

}
