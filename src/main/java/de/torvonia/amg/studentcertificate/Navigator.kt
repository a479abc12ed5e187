package de.torvonia.amg.studentcertificate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import de.torvonia.amg.base.core.extensions.commitTransaction
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.odatamodel.model.University
import de.torvonia.amg.studentcertificate.universityinput.UniversityInputFragment
import de.torvonia.amg.studentcertificate.universityinput.UniversityInputFormFragment
import de.torvonia.amg.studentcertificate.universitysearch.UniversitySearchFragment
import de.torvonia.amg.studentcertificate.universityselection.UniversitySelectionFragment

class Navigator(activity: StudentCertificateActivity) {

    private val fragmentManager = activity.supportFragmentManager

    fun showUniversitySelection(clearBackStack: Boolean = false) {
        if (clearBackStack) {
            // Popping with a null name and INCLUSIVE removes every entry. The replace below is
            // queued after the pop, so the selection screen ends up with an empty back stack.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // The first screen is shown without the slide, so it appears in place rather than sliding
        // in.
        replaceFragment(
            fragment = UniversitySelectionFragment.create(),
            animated = false,
            addToBackStack = false
        )
    }

    fun showUniversityInput(
        input: University,
        suggestion: University
    ) {
        replaceFragment(
            fragment = UniversityInputFragment.newInstance(
                input = input,
                suggestion = suggestion
            ),
            tag = UniversityInputFragment::class.java.simpleName
        )
    }

    fun showInputForm() {
        replaceFragment(
            fragment = UniversityInputFormFragment.newInstance(),
            tag = UniversityInputFormFragment::class.java.simpleName
        )
    }

    fun showUniversitySearch() {
        replaceFragment(
            fragment = UniversitySearchFragment.newInstance(),
            tag = UniversitySearchFragment::class.java.simpleName
        )
    }

    fun showSuccess() {
        replaceFragment(
            fragment = UniversitySuccessFragment.newInstance(),
            tag = UniversitySuccessFragment::class.java.simpleName
        )
    }

    /**
     * Every screen except the selection screen is put on the back stack under its class's simple
     * name, so hardware back returns to the previous screen, or leaves the flow from the selection
     * screen. A null tag is allowed and only leaves the entry unnamed.
     */
    private fun replaceFragment(fragment: Fragment, tag: String? = null, animated: Boolean = true, addToBackStack: Boolean = true) {
        fragmentManager.commitTransaction {
            if (animated) {
                withSlideAnimation()
            }
            replace(R.id.fragment_container, fragment)
            if (addToBackStack) {
                addToBackStack(tag)
            }
        }
    }
}
