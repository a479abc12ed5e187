package de.torvonia.amg.splash.environment

/**
 * Function-value form of viewModel.onShowAllBackends; each invocation calls it once.
 */
internal class ShowAllBackendsRef(
    private val viewModel: EnvironmentViewModel
) : () -> Unit {

    override fun invoke() {
        invokeShowAllBackends()
    }

    fun invokeShowAllBackends() {
        viewModel.onShowAllBackends()
    }
}
