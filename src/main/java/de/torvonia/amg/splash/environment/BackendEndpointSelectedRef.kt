/*
 * Wraps an EnvironmentViewModel as a (String) -> Unit, so a chosen backend endpoint can be passed
 * around as a plain callback.
 */
package de.torvonia.amg.splash.environment

/**
 * Function-value form of viewModel.selectPrimaryEndpoint, passing the endpoint through.
 */
internal class BackendEndpointSelectedRef(
    private val viewModel: EnvironmentViewModel
) : (String) -> Unit {

    override fun invoke(endpoint: String) {
        invokeBackendEndpointSelected(endpoint)
    }

    fun invokeBackendEndpointSelected(endpoint: String) {
        viewModel.selectPrimaryEndpoint(endpoint)
    }
}
