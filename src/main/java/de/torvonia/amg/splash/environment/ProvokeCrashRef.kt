package de.torvonia.amg.splash.environment

/**
 * Function-value form of viewModel.triggerTestCrash; each invocation calls it once.
 */
internal class ProvokeCrashRef(
    private val viewModel: EnvironmentViewModel
) : () -> Unit {

    override fun invoke() {
        invokeProvokeCrash()
    }

    fun invokeProvokeCrash() {
        viewModel.triggerTestCrash()
    }
}
