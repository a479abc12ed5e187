package de.torvonia.amg.splash.environment

/**
 * Function-value form of viewModel.restartApp; each invocation calls it once.
 */
internal class StartAppRef(
    private val viewModel: EnvironmentViewModel
) : () -> Unit {

    override fun invoke() {
        invokeStartApp()
    }

    fun invokeStartApp() {
        viewModel.restartApp()
    }
}
