/*
 * Keeps a single composable lambda instance that renders
 * AppIcons.IllustrativeStyle.ChildrenSickPay as an Icon without a content description. The lambda
 * is built once and shared by every caller of lambda-1.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import de.torvonia.common.ui.compose.icons.AppIcons
import kotlin.jvm.internal.Lambda

@Suppress("ConstPropertyName")
internal object ChildrenSickPaySingletons {
  /**
   * It is registered under key 94581867, the same key that its trace event reports.
   */
  val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(94581867,
      false, ChildrenSickPayLambda) as Function2<Composer, Int, Unit>

  private object ChildrenSickPayLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
      // Skipping happens only when p2 masked with 0xb is exactly 0x2 and the composer reports
      // skipping. For example, p2 = 10 gives 10 and 11 = 10, which is not 2, so the icon is drawn.
      if (p2 and 0xb != 0x2 || !p1.skipping) {
        if (isTraceInProgress()) {
          traceEventStart(94581867, p2, -1, "de.torvonia.common.ui.compose.icons.illustrative.ComposableSingletons${'$'}ChildrenSickPayKt.lambda-1.<anonymous> (ChildrenSickPay.kt:230)")
        }
        androidx.compose.material.Icon(imageVector =
                AppIcons.IllustrativeStyle.ChildrenSickPay, contentDescription =
                null)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        p1.skipToGroupEnd()
      }
    }
  }
}
