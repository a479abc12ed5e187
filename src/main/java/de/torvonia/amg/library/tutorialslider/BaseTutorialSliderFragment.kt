/*
 * Base fragment for a tutorial slider that pages through items of type T. The view model's
 * listeners are observed with this fragment as owner and TutorialListener, so the view model
 * drives showOrUpdate and finish. showOrUpdate installs a fresh pager adapter over the items and
 * hides the page indicator on the last page. The page fragments call back through
 * TutorialSliderListener, and those callbacks forward to the view model. Subclasses supply the
 * view model, the text resource id and the color resource ids.
 */
package de.torvonia.amg.library.tutorialslider

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import de.torvonia.amg.base.core.model.AnimationTutorial
import de.torvonia.amg.base.core.model.ImageDescriptionTutorial
import de.torvonia.amg.base.core.widget.GenericViewPager
import de.torvonia.amg.base.mvvm.MvvmFragment
import de.torvonia.amg.library.tutorial_slider.R
import de.torvonia.amg.library.tutorialslider.viewmodel.TutorialListener
import de.torvonia.amg.library.tutorialslider.viewmodel.TutorialSliderViewModel

/**
 * skipable reaches only the pages built from String items.
 */
abstract class BaseTutorialSliderFragment<T> constructor(
    private val skipable: Boolean
) : MvvmFragment(), TutorialListener<T>, TutorialSliderListener {

    abstract fun getViewModel(): TutorialSliderViewModel<T>
    abstract fun getLayoutColorResId(): Int
    abstract fun getContinueButtonTextResId(): Int
    abstract fun getContinueButtonColorResId(): Int

    /**
     * The pager is looked up from the current view on each call. requireView throws if this runs
     * while no view exists.
     */
    private fun resolveViewPager() = requireView().findViewById<GenericViewPager>(R.id.view_pager)

    /**
     * Each call builds a new adapter over the whole list instead of updating the previous one.
     */
    override fun showOrUpdate(tutorialImagePaths: List<T>) {
        val pagerAdapter = TutorialPagerAdapter(
            childFragmentManager,
            tutorialImagePaths,
            skipable,
            getContinueButtonTextResId(),
            getContinueButtonColorResId(),
            getLayoutColorResId()
        )

        resolveViewPager().setAdapter(pagerAdapter)

        // The listener reports whether the current page is the last one, and the indicator shows
        // on every other page.
        resolveViewPager().setOnPageChangeListener { _, isLastPage ->
            resolveViewPager().setPageIndicatorVisibility(!isLastPage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This needs a view, so showOrUpdate, which calls requireView, can run only after it
        // exists.
        getViewModel().listeners.observe(this, this)
    }

    override fun finish() {
        activity?.finish()
    }

    override fun onClose() {
        // Closing a page calls the view model's onResume.
        getViewModel().onResume()
    }

    override fun onContinue() {
        // Continuing calls the view model's refresh.
        getViewModel().refresh()
    }

    override fun onPageVisibilityChanged(hideTutorial: Boolean) {
        getViewModel().onVisibilityChanged(hideTutorial)
    }

    /**
     * Holds the items plus the shared flags and resource ids, and hands them to each page it
     * creates.
     */
    class TutorialPagerAdapter<T>(
        fragmentManager: FragmentManager,
        private val contentList: List<T>,
        private val skipable: Boolean,
        private val continueButtonTextResId: Int,
        private val continueButtonColorResId: Int,
        private val layoutColorResId: Int
    // behavior 1: only the current page is resumed
    ): FragmentStatePagerAdapter(fragmentManager, 1) {

        override fun getCount() = contentList.size

        /**
         * The item's runtime type chooses the page: a String is an image path, AnimationTutorial
         * and ImageDescriptionTutorial get their own fragments, and any other type throws.
         * Example: with three items, only position 2 gets lastPage = true.
         */
        override fun getItem(position: Int): Fragment {
            val content = contentList[position]
            val isLastPage = position == contentList.size - 1

            return when(content) {
                is String -> TutorialPageFragment.newInstance(
                    imageFilePath = content,
                    lastPage = isLastPage,
                    skipable = skipable,
                    continueButtonTextResId = continueButtonTextResId,
                    continueButtonColorResId = continueButtonColorResId,
                    layoutColorResId = layoutColorResId
                )

                is AnimationTutorial -> AnimationTutorialFragment.newInstance(
                    animationTutorial = content,
                    lastPage = isLastPage,
                    continueButtonTextResId = continueButtonTextResId,
                    continueButtonColorResId = continueButtonColorResId
                )

                is ImageDescriptionTutorial -> ImageDescriptionTutorialFragment.newInstance(
                    imageDescriptionTutorial = content,
                    lastPage = isLastPage,
                    continueButtonTextResId = continueButtonTextResId,
                    continueButtonColorResId = continueButtonColorResId
                )

                else -> throw IllegalArgumentException("Unknown Type.")
            }
        }
    }
}
