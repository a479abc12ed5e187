package de.torvonia.amg.splash.environment

/**
 * Function-value form of viewModel.verifyUniversalLinks; each invocation calls it once.
 */
internal class VerifyUniversalLinksRef(
    private val viewModel: EnvironmentViewModel
) : () -> Unit {

    override fun invoke() {
        invokeVerifyUniversalLinks()
    }

    fun invokeVerifyUniversalLinks() {
        viewModel.verifyUniversalLinks()
    }
}
