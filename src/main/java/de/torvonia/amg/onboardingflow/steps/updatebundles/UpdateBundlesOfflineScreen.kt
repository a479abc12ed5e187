/*
 * Preview that renders the update bundles screen content with its default arguments.
 */
package de.torvonia.amg.onboardingflow.steps.updatebundles

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun updateBundlesScreenPreview() = UpdateBundlesScreen.Content()
