/*
 * Wraps an EnvironmentViewModel as a (String) -> Unit; both invoke and the named method hand the
 * version string to setFixedSelriraVersion unchanged.
 */
package de.torvonia.amg.splash.environment

/**
 * Function-value form of viewModel.setFixedSelriraVersion, passing the version through.
 */
internal class FixedSelriraVersionRef(
    private val viewModel: EnvironmentViewModel
) : (String) -> Unit {

    override fun invoke(version: String) {
        invokeFixedSelriraVersionChanged(version)
    }

    fun invokeFixedSelriraVersionChanged(version: String) {
        viewModel.setFixedSelriraVersion(version)
    }
}
