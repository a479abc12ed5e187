/*
 * Composable factories that remember a SnapperState for a LazyListState and build fling behaviors
 * on top of it. rememberSnapperFlingBehavior delegates to the snap-index variant with the default
 * snapIndex. The deprecated variant bounds the fling with a MaximumFlingDistance instead. Both
 * build functions first obtain their state through rememberSnapperState, which keeps one instance
 * per list state and offset pair and refreshes its pixel fling distance on each recomposition.
 */
package dev.chrisbanes.snapper

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Create and remember a [SnapperState] for the given [LazyListState] and [snapOffsetForItem].
 *
 * @param maxFlingDistance converted to pixels with the current density on every recomposition.
 */
@Composable
@ExperimentalSnapperApi
fun rememberSnapperState(
    lazyListState: LazyListState,
    snapOffsetForItem: LazyListSnapOffsetForItem = SnapOffsets.Start,
    maxFlingDistance: Dp = 0.dp,
): SnapperState {
    // Only lazyListState and snapOffsetForItem are keys, so changing either one creates a fresh
    // state. maxFlingDistance is not a key, so a change to it updates the existing state instead
    // of replacing it.
    val snapperState = remember(lazyListState, snapOffsetForItem) {
        SnapperState(lazyListState, snapOffsetForItem)
    }
    // This assignment sits outside remember so that density or Dp changes take effect without
    // losing the state. For example, 16.dp at density 2 becomes 32f, while the default 0.dp stays
    // 0f at any density.
    snapperState.maxFlingDistance = with(LocalDensity.current) {
        maxFlingDistance.toPx()
    }

    return snapperState
}

/**
 * Create and remember a [SnapperFlingBehavior] for the given [LazyListState],
 * using the default snap index.
 */
@Composable
@ExperimentalSnapperApi
fun rememberSnapperFlingBehavior(
    lazyListState: LazyListState,
    snapOffsetForItem: LazyListSnapOffsetForItem = SnapOffsets.Start,
    maxFlingDistance: Dp = 0.dp,
    decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    springAnimationSpec: AnimationSpec<Float> = SnapperFlingBehaviorDefaults.SpringAnimationSpec,
): SnapperFlingBehavior {
    // This forwards every argument unchanged and adds only the default snapIndex, so both entry
    // points share one code path.
    return rememberSnapperFlingBehaviorWithSnapIndex(
        lazyListState,
        snapOffsetForItem,
        maxFlingDistance,
        decayAnimationSpec,
        springAnimationSpec,
        SnapperFlingBehaviorDefaults.snapIndex,
    )
}

/**
 * Create and remember a [SnapperFlingBehavior] for the given [LazyListState] and [maxDistance].
 */
@Deprecated("The maximumFlingDistance parameter has been replaced with snapIndex")
@Composable
@ExperimentalSnapperApi
fun rememberSnapperFlingBehaviorWithMaxDistance(
    lazyListState: LazyListState,
    snapOffsetForItem: LazyListSnapOffsetForItem = SnapOffsets.Start,
    maxFlingDistance: Dp = 0.dp,
    decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    springAnimationSpec: AnimationSpec<Float> = SnapperFlingBehaviorDefaults.SpringAnimationSpec,
    maxDistance: MaximumFlingDistance = SnapperFlingBehaviorDefaults.maxDistance,
): SnapperFlingBehavior {
    // The fling distance limit from maxDistance is applied by the builder on top of the state's
    // own maxFlingDistance.
    val snapperState = rememberSnapperState(lazyListState, snapOffsetForItem, maxFlingDistance)
    return snapperFlingBehaviorWithMaxDistance(
        state = snapperState,
        decayAnimationSpec = decayAnimationSpec,
        springAnimationSpec = springAnimationSpec,
        maxDistance = maxDistance,
    )
}

/**
 * Create and remember a [SnapperFlingBehavior] for the given
 * [LazyListState] and [snapIndex].
 */
@Composable
@ExperimentalSnapperApi
fun rememberSnapperFlingBehaviorWithSnapIndex(
    lazyListState: LazyListState,
    snapOffsetForItem: LazyListSnapOffsetForItem = SnapOffsets.Start,
    maxFlingDistance: Dp = 0.dp,
    decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    springAnimationSpec: AnimationSpec<Float> = SnapperFlingBehaviorDefaults.SpringAnimationSpec,
    snapIndex: LazyListSnapIndex,
): SnapperFlingBehavior {
    val snapperState = rememberSnapperState(lazyListState, snapOffsetForItem, maxFlingDistance)
    // snapIndex has no default in this variant, so callers must always supply one.
    return snapperFlingBehaviorWithSnapIndex(
        state = snapperState,
        decayAnimationSpec = decayAnimationSpec,
        springAnimationSpec = springAnimationSpec,
        snapIndex = snapIndex,
    )
}
