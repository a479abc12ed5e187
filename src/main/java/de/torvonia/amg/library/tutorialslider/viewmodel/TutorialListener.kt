/*
 * Callback for a tutorial slider to show images or finish.
 */
package de.torvonia.amg.library.tutorialslider.viewmodel

interface TutorialListener<T> {
    fun showOrUpdate(images: List<T>)
    fun finish()
}
