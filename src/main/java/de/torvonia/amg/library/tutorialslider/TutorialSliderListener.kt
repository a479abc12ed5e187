/*
 * Host callbacks for tutorial pages: close, continue and page visibility changes.
 */
package de.torvonia.amg.library.tutorialslider

interface TutorialSliderListener {
    fun onClose()
    fun onPageVisibilityChanged(isVisible: Boolean)
    fun onContinue()
}
