/*
 * Stores a single composable lambda, created once with the object, that draws
 * AppIcons.IllustrativeStyle.Gear as an Icon without a content description. The Composer and
 * change bits passed in decide whether the icon is drawn or the group is skipped.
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
internal object GearSingletons {
  val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(702384545, false,
      GearLambda) as Function2<Composer, Int, Unit>

  private object GearLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
      // Drawing is skipped only for p2 values whose 0xb bits equal 0x2, such as 2 or 6, and only
      // while the composer is skipping.
      if (p2 and 0xb != 0x2 || !p1.skipping) {
        if (isTraceInProgress()) {
          traceEventStart(702384545, p2, -1, "de.torvonia.common.ui.compose.icons.illustrative.ComposableSingletons${'$'}GearKt.lambda-1.<anonymous> (Gear.kt:176)")
        }
        androidx.compose.material.Icon(imageVector = AppIcons.IllustrativeStyle.Gear,
            contentDescription = null)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        // Jumping to the group end leaves the content this group emitted before as it is.
        p1.skipToGroupEnd()
      }
    }
  }
}
