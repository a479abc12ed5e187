package de.torvonia.amg.splash.environment

/**
 * Function-value form of viewModel.onVerifyUniversalLinks; each invocation calls it once.
 */
internal class VerifyUniversalLinksRef(
    private val viewModel: EnvironmentViewModel
) : () -> Unit {

    override fun invoke() {
        invokeVerifyUniversalLinks()
    }

    fun invokeVerifyUniversalLinks() {
        viewModel.onVerifyUniversalLinks()
    }
}
