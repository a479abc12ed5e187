package de.torvonia.amg.epq.main

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import de.torvonia.amg.epq.viewmodel.EpqData
import de.torvonia.common.ui.compose.components.AppDivider
import de.torvonia.common.ui.compose.components.DonutChart
import de.torvonia.common.ui.compose.components.SkeletonColumn
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.theme.AppTheme

import java.math.BigDecimal

class EpqMainScreen {
    @Composable
    @Suppress("LongMethod", "LongParameterList", "FunctionNaming")
    fun MainScreen(
        epqData: EpqData,
        onOpenCourse: () -> Unit = {},
        onRefresh: () -> Unit = {},
        onToggleCompleted: (Int) -> Unit = {},
        onProgressChange: () -> Unit = {},
    ) {
        // Full opacity while progress is shown, otherwise fully transparent. The value is read by
        // LoadingScreen's layer alpha and by the check below.
        val loadingAlpha =
            derivedStateOf {
                if (epqData.showProgress) 1f else 0f
            }

        // Main content is only visible once quarters are loaded and no progress is shown
        val dataScreenAlpha =
            derivedStateOf {
                if (epqData.quarterList.isNotEmpty() && !epqData.showProgress) 1f else 0f
            }
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            Scaffold { padding ->
                MainContent(
                    innerPadding = padding,
                    stateFloat = dataScreenAlpha,
                    epqData = epqData,
                    onOpenCourse = onOpenCourse,
                    onRefresh = onRefresh,
                    onToggleCompleted = onToggleCompleted,
                    onProgressChange = onProgressChange,
                )
            }

            // Box draws later children on top, so the skeleton overlays the Scaffold while
            // progress is shown. Once the alpha drops to 0 it leaves composition entirely.
            if (loadingAlpha.value > 0f) {
                LoadingScreen(
                    stateFloat = loadingAlpha,
                )
            }
        }
    }

    @Suppress("FunctionNaming", "LongParameterList", "Unused")
    @Composable
    private fun MainContent(
        innerPadding: PaddingValues,
        stateFloat: State<Float>,
        epqData: EpqData,
        onOpenCourse: () -> Unit = {},
        onRefresh: () -> Unit = {},
        onToggleCompleted: (Int) -> Unit = {},
        onProgressChange: () -> Unit = {},
    ) {
        val screenPadding = AppTheme.spacing.medium
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .graphicsLayer {
                        // Reading the state inside the graphicsLayer block means an alpha change
                        // only updates the layer instead of recomposing the column. The Scaffold
                        // insets are applied outside the fade and the horizontal screen padding
                        // inside it.
                        alpha = stateFloat.value
                    }.padding(horizontal = screenPadding),
        ) {
            MainHeaderSection(
                epqData = epqData,
                onOpenCourse = onOpenCourse,
                onProgressChange = onProgressChange,
            )
            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
            EventListSection(
                epqData = epqData,
                onRefresh = onRefresh,
                onToggleCompleted = onToggleCompleted,
            )
        }
    }

    @Suppress("FunctionNaming", "LongMethod", "LongParameterList")
    @Composable
    @VisibleForTesting
    fun MainHeaderSection(
        epqData: EpqData,
        onOpenCourse: () -> Unit,
        onProgressChange: () -> Unit,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)) {
            HeadlineSection(epqData = epqData)
            WelcomeCard(epqData = epqData)

            // The progress slot exists only when no event is needed.
            if (!epqData.needEvent) {
                val modifier = Modifier.fillMaxWidth().wrapContentHeight()

                if (epqData.progressData != null) {
                    Box(modifier = modifier) {
                        ProgressBar(
                            progressData = epqData.progressData,
                            dateFormat = epqData.dateFormat,
                            semanticsDescription = epqData.progressSemanticDescription,
                            onProgress = false,
                            onOpenProgress = { onProgressChange() },
                        )
                    }
                } else {
                    // An empty placeholder of zero height. Inside the spacedBy column it still
                    // adds one extra medium gap where the bar would be.
                    Spacer(modifier = modifier)
                }
            }
            CourseSection(
                epqData = epqData,
                onOpenCourse = onOpenCourse,
            )

            // Only shown when the flag is set, as the last item of the header.
            if (epqData.showLastModuleCompletedCard) {
                LastModuleCompletedCard(epqData = epqData)
            }
        }
    }

    @Composable
    @VisibleForTesting
    fun LoadingScreen(stateFloat: State<Float>) {
        val color = AppTheme.colors.mutedSurface
        val skeletonModifier =
            Modifier
                .clip(shape = RoundedCornerShape(8.dp))
        val headlineModifier = skeletonModifier.height(AppTheme.spacing.medium)

        // Same alpha pattern as the main content, so the skeleton and the content fade by opposite
        // values of the same progress flag.
        SkeletonColumn(
            modifier =
                Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        alpha = stateFloat.value
                    },
        ) {
            Row(
                modifier = Modifier.padding(vertical = AppTheme.spacing.small),
            ) {
                // The weights sum to 100: a 75% headline bar, a 10% gap and a 15% trailing bar.
                Spacer(modifier = skeletonModifier.weight(75f))
                Spacer(modifier = Modifier.weight(10f))
                Spacer(modifier = skeletonModifier.weight(15f))
            }
            Spacers.SectionSpacer()
            Box(
                contentAlignment = Alignment.Center,
            ) {
                DonutChart(
                    segments = listOf(BigDecimal.ZERO to color),
                    modifier =
                        Modifier
                            .padding(AppTheme.spacing.medium)
                            .fillMaxWidth(1f)
                            .aspectRatio(1f),
                    progress = 1f,
                )
                // Centred over the ring, 40% of the row wide. The lines use full, full and half of
                // that width.
                Column(
                    modifier = Modifier.fillMaxWidth(0.4f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacers.ItemSpacer()
                    Spacer(modifier = headlineModifier.fillMaxWidth())
                    Spacers.ItemSpacer()
                    Spacer(modifier = skeletonModifier.fillMaxWidth())
                    Spacers.ItemSpacer()
                    Spacer(modifier = skeletonModifier.fillMaxWidth(0.5f))
                }
            }
            Spacers.ItemSpacer()
            // Three list placeholders, each followed by a divider. The weights again sum to 100
            // (10 + 5 + 60 + 10 + 15), with the plain Modifier weights left as gaps.
            repeat(3) {
                Row(
                    modifier = Modifier.padding(vertical = AppTheme.spacing.large),
                ) {
                    Spacer(modifier = skeletonModifier.weight(10f))
                    Spacer(modifier = Modifier.weight(5f))
                    Spacer(modifier = skeletonModifier.weight(60f))
                    Spacer(modifier = Modifier.weight(10f))
                    Spacer(modifier = skeletonModifier.weight(15f))
                }
                AppDivider(
                    color = color,
                    thickness = 0.dp,
                )
            }
        }
    }
}
