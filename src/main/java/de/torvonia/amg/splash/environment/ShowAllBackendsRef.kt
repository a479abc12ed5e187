package de.torvonia.amg.splash.environment

/**
 * Function-value form of viewModel.showAllEndpoints; each invocation calls it once.
 */
internal class ShowAllBackendsRef(
    private val viewModel: EnvironmentViewModel
) : () -> Unit {

    override fun invoke() {
        invokeShowAllBackends()
    }

    fun invokeShowAllBackends() {
        viewModel.showAllEndpoints()
    }
}
