/*
 * Ends the flow by navigating back and then hiding the keyboard when the success screen's button
 * is tapped.
 */
package de.torvonia.amg.more.settings.securityquestion

class SecurityQuestionSuccessPresenter :
    SecurityQuestionPresenter<SecurityQuestionPresenter.SecurityQuestionView>() {

    companion object {

        const val DEFAULT_LIMIT = 100
    }

    fun finishSuccess() {
        view?.navigateBack()
        view?.hideKeyboard()
    }
}
