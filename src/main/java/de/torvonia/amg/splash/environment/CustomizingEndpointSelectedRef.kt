/*
 * Wraps an EnvironmentViewModel as a (String) -> Unit; both invoke and the named method pass the
 * customizing endpoint to select2ndEndpoint unchanged.
 */
package de.torvonia.amg.splash.environment

/**
 * Function-value form of viewModel.select2ndEndpoint, passing the endpoint through.
 */
internal class CustomizingEndpointSelectedRef(
    private val viewModel: EnvironmentViewModel
) : (String) -> Unit {

    override fun invoke(endpoint: String) {
        invokeCustomizingEndpointSelected(endpoint)
    }

    fun invokeCustomizingEndpointSelected(endpoint: String) {
        viewModel.select2ndEndpoint(endpoint)
    }
}
