/*
 * Shows one tutorial page with an animation and its description, built from the arguments that
 * newInstance stores. onAttach looks for a TutorialSliderListener in this order: parent fragment,
 * target fragment, activity, context, and finally the other fragments of the activity.
 * onViewCreated plays the animation and fills in the text, and it shows the complete button and
 * the checkbox only on the last page. onViewReady wires those controls and the close button to the
 * listener, and onResume announces the description to accessibility services.
 */
package de.torvonia.amg.library.tutorialslider

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.model.AnimationTutorial
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.library.tutorial_slider.R
import app.ui.binding.AnimationTutorialPageBinding

@AndroidEntryPoint
class AnimationTutorialFragment : InjectableTutorialFragment() {

    companion object {
        private const val ANIMATION_TUTORIAL_ARG = "ARG_ANIMATION_TUTORIAL"
        private const val LAST_PAGE_ARG = "ARG_LAST_PAGE"
        private const val CONTINUE_BUTTON_TEXT_RES_ID_ARG = "ARG_CONTINUE_BUTTON_TEXT_RES_ID"
        private const val CONTINUE_BUTTON_COLOR_RES_ID_ARG = "ARG_CONTINUE_BUTTON_COLOR_RES_ID"

        /**
         * Values go into the arguments Bundle so the system can recreate the fragment with the
         * same content; plain fields would be lost on recreation.
         */
        fun newInstance(
            animationTutorial: AnimationTutorial,
            lastPage: Boolean,
            continueButtonTextResId: Int,
            continueButtonColorResId: Int
        ): AnimationTutorialFragment {
            return AnimationTutorialFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ANIMATION_TUTORIAL_ARG, animationTutorial)
                    putBoolean(LAST_PAGE_ARG, lastPage)
                    putInt(CONTINUE_BUTTON_TEXT_RES_ID_ARG, continueButtonTextResId)
                    putInt(CONTINUE_BUTTON_COLOR_RES_ID_ARG, continueButtonColorResId)
                }
            }
        }
    }

    private var listener: TutorialSliderListener? = null
    private val binding by viewBinding(AnimationTutorialPageBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The first match wins. The last fallback picks the first fragment in the activity that is
        // a listener and is not this page. If nothing matches, listener stays null and the
        // controls do nothing.
        listener = parentFragment as? TutorialSliderListener?
            ?: targetFragment as? TutorialSliderListener
            ?: activity as? TutorialSliderListener
            ?: this.context as? TutorialSliderListener
            ?: activity?.supportFragmentManager?.fragments?.firstOrNull { it is TutorialSliderListener? && this != it } as? TutorialSliderListener?
    }

    override fun getUiState() = FragmentScreen(
        layoutId = R.layout.fragment_animation_tutorial_page,
        isPartialView = true,
        showBottomNavigation = false
    )

    // Announces the page description for accessibility services
    override fun onResume() {
        super.onResume()

        // Nothing is announced when the argument is absent; the description needs a Context to
        // turn into text.
        arguments?.getParcelable<AnimationTutorial>(ANIMATION_TUTORIAL_ARG)?.description?.let {
            val text = it.get(requireContext()).toString()
            AccessibilityUtils.announceText(requireContext(), text)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindTutorialContent()

        with(binding) {
            // Missing arguments count as not being the last page.
            val isLastPage = (arguments?.getBoolean(LAST_PAGE_ARG)) ?: false
            // isInvisible keeps the views' space, so the layout is the same on every page and only
            // the last page shows the controls.
            completeButton.isInvisible = !isLastPage
            doNotShowAnymoreCheckbox.isInvisible = !isLastPage
        }
    }

    private fun bindTutorialContent() {
        with(binding) {
            arguments?.getParcelable<AnimationTutorial>(ANIMATION_TUTORIAL_ARG)?.let { tutorial ->
                animationView.setAnimation(tutorial.animationPath)
                animationView.playAnimation()

                // This is the same text that onResume announces.
                animationText.text = tutorial.description.get(requireContext()).toString()
            }
        }
    }

    override fun onViewReady() {
        binding.completeButton.setDebouncedClickListener {
            listener?.onContinue()
        }
        // Each change is forwarded at once, and checked means the tutorial should be hidden.
        binding.doNotShowAnymoreCheckbox.setOnCheckedChangeListener { _, isChecked ->
            listener?.onPageVisibilityChanged(isChecked)
        }
        binding.animationCloseButton.setDebouncedClickListener {
            listener?.onClose()
        }

        // Only the last page replaces the button text; on earlier pages the button is invisible
        // anyway.
        arguments?.takeIf { it.getBoolean(LAST_PAGE_ARG) }
            ?.let {
                val resId = it.getInt(CONTINUE_BUTTON_TEXT_RES_ID_ARG)
                binding.completeButton.setText(resId)
            }
    }
}
