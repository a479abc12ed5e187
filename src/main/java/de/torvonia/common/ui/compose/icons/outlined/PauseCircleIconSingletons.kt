/*
 * Exposes a public, reassignable reference that starts as the shared PauseCircle icon lambda.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.runtime.Composable

public object PauseCircleIconSingletons {
  public var lambda_1: @Composable () -> Unit = PauseCircleIconLambda.INSTANCE
}
