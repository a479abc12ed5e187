package de.torvonia.amg.splash.environment

/**
 * Function-value form of viewModel.showAll2ndEndpoints; each invocation calls it once.
 */
internal class ShowAllCustomizingRef(
    private val viewModel: EnvironmentViewModel
) : () -> Unit {

    override fun invoke() {
        invokeShowAllCustomizing()
    }

    fun invokeShowAllCustomizing() {
        viewModel.showAll2ndEndpoints()
    }
}
