/*
 * Animates a Voyager navigator's top screen with a transition spec chosen from the current
 * TransitionType, or from a caller-supplied selector. DynamicTransition turns the state value into
 * a transitionSpec lambda and hands it to AnimatedContent, keyed on the navigator's last item. The
 * scale and slide specs check the last stack event, so a pop plays the push animation in reverse.
 */
package de.torvonia.common.ui.compose.navigation.transition

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.stack.StackEvent
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.core.screen.Screen

/**
 * First value is the entering screen's start scale, second the leaving screen's end scale: on push
 * the new screen shrinks in from 110% and the old one shrinks to 95%.
 */
private val scaleValues = 1.1f to 0.95f

private val reverseScaleValues = scaleValues.second to scaleValues.first

/**
 * Both functions take the full width n in pixels; for n = 1080 the first gives -1080 (off the left
 * edge) and the second 1080 (off the right edge).
 */
private val slideOffsets = { n: Int -> -n } to { n: Int -> n }

private val reverseSlideOffsets = slideOffsets.second to slideOffsets.first

/** Animates between the navigator's screens with the transition selected by [state]. */
@ExperimentalAnimationApi
@Composable
public fun DynamicTransition(
    navigator: Navigator,
    state: State<TransitionType>,
    modifier: Modifier = Modifier,
    transitionSelector:
    (Navigator) -> AnimatedContentTransitionScope<Screen>.() -> ContentTransform = { fadeTransition() },
    content: @Composable AnimatedVisibilityScope.(Screen) -> Unit = { it.Content() },
) {
    // This when covers every TransitionType, so a new enum entry will not compile until it gets a
    // branch here.
    val transition: AnimatedContentTransitionScope<Screen>.() -> ContentTransform =
        when (state.value) {
            TransitionType.Slide -> slideTransition(navigator = navigator)
            TransitionType.Scale -> scaleTransition(navigator = navigator)
            TransitionType.Fade -> fadeTransition()
            TransitionType.None -> noneTransition()
            TransitionType.Default -> transitionSelector(navigator)
        }
    // A new animation starts whenever navigator.lastItem changes; saveableState keeps each
    // screen's saved state under its own screen.key.
    AnimatedContent(
        targetState = navigator.lastItem,
        modifier = modifier,
        transitionSpec = transition,
    ) { screen: Screen ->
        navigator.saveableState(
            key = screen.key,
            screen = screen,
            content = {
                content(screen)
            },
        )
    }
}

/**
 * lastEvent is read inside the returned lambda, so the direction is taken each time a transition
 * runs, not when the spec is built.
 */
@ExperimentalAnimationApi
public fun scaleTransition(navigator: Navigator): AnimatedContentTransitionScope<Screen>.() -> ContentTransform = {
    val (initialScale, targetScale) =
        if (navigator.lastEvent == StackEvent.Pop) {
            // On pop the revealed screen grows in from 95% and the removed one grows out to 110%.
            reverseScaleValues
        } else {
            scaleValues
        }
    scaleIn(initialScale = initialScale) togetherWith scaleOut(targetScale = targetScale)
}

@ExperimentalAnimationApi
public fun slideTransition(navigator: Navigator): AnimatedContentTransitionScope<Screen>.() -> ContentTransform = {
    val (initialOffset, targetOffset) =
        if (navigator.lastEvent == StackEvent.Pop) {
            // On pop the returning screen enters from the left and the popped one leaves to the
            // right; other events reverse this.
            slideOffsets
        } else {
            reverseSlideOffsets
        }
    slideInHorizontally(initialOffsetX = initialOffset) togetherWith slideOutHorizontally(targetOffsetX = targetOffset)
}

@ExperimentalAnimationApi
public fun fadeTransition(): AnimatedContentTransitionScope<Screen>.() -> ContentTransform = {
    fadeIn() togetherWith fadeOut()
}

@ExperimentalAnimationApi
public fun noneTransition(): AnimatedContentTransitionScope<Screen>.() -> ContentTransform = {
    EnterTransition.None togetherWith ExitTransition.None
}
