package de.torvonia.amg.splash.environment

/**
 * Function-value form of viewModel.toggleDevelopmentBundles; each invocation calls it once.
 */
internal class ErrorAnalysisChangedRef(
    private val viewModel: EnvironmentViewModel
) : () -> Unit {

    override fun invoke() {
        invokeErrorAnalysisChanged()
    }

    fun invokeErrorAnalysisChanged() {
        viewModel.toggleDevelopmentBundles()
    }
}
