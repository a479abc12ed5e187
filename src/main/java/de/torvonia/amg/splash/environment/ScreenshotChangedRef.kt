package de.torvonia.amg.splash.environment

/**
 * Function-value form of viewModel.toggleDebugFlag; each invocation calls it once.
 */
internal class ScreenshotChangedRef(
    private val viewModel: EnvironmentViewModel
) : () -> Unit {

    override fun invoke() {
        invokeScreenshotChanged()
    }

    fun invokeScreenshotChanged() {
        viewModel.toggleDebugFlag()
    }
}
