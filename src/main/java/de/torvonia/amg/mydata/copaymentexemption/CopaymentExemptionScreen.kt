/*
 * Builds a Jetpack Compose screen for a copayment exemption: a header with the holder's name and
 * issue date, a card with the insurance, data.kvNr, birthday and validity date, and a block of
 * notes with a legal paragraph and five bullet points. Data arrives either as a LiveData, which is
 * observed and rendered once it holds a value, or directly as CopaymentExemptionData. Both paths
 * end in the plain-data Content, which opens AppTheme before any child reads theme colors or
 * dimensions. Each visual group is merged into one semantics node, so a screen reader reads it as
 * a unit.
 */
package de.torvonia.amg.mydata.copaymentexemption

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.mydata.R
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.theme.AppTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

internal object CopaymentExemptionScreen {
    @Composable
    fun AokCard(data: CopaymentExemptionData) {
        // The card padding value also serves as the corner radius, so the corners curve by as much
        // as the content is inset.
        val shape = RoundedCornerShape(AppTheme.dimens.cardPadding)
        val density = LocalDensity.current.density
        // Measured widths (in dp) of the card and of its key/value block
        var cardWidth by remember { mutableStateOf(0f) }
        var contentWidth by remember { mutableStateOf(0f) }
        // The background is drawn with the same shape before clipping, so its fill already has the
        // rounded outline. The empty merging semantics block makes the whole card one
        // accessibility node.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface.main, shape)
                .clip(shape)
                .onSizeChanged {
                    // The size is reported in pixels, and dividing by density gives dp. For
                    // example, 840 px at density 2.625 gives 320 dp.
                    cardWidth = it.width / density
                }
                .semantics(mergeDescendants = true) { },
        ) {
            // The material Text calls in CardKeyValue set no color, so they take this content
            // color. The insurance line overrides it with its own color.
            CompositionLocalProvider(LocalContentColor provides AppTheme.colors.primary.light) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    Column(
                        modifier = Modifier.padding(AppTheme.dimens.cardPadding),
                    ) {
                        Texts.body1.TextResource(R.string.my_data_copayment_exemption_card_exemption)

                        Spacers.verticalSpacer4dp()

                        // Long insurance names are cut to a single line.
                        Texts.h1.TextString(
                            data.insurance,
                            color = AppTheme.colors.secondary.dark,
                            maxLines = 1
                        )

                        Spacers.verticalSpacerMedium()

                        Column(
                            modifier = Modifier.onSizeChanged {
                                // Only the key/value column is measured here, not the title rows
                                // above it.
                                contentWidth = it.width / density
                            },
                        ) {
                            CardKeyValue(
                                R.string.my_data_copayment_exemption_card_kvnr,
                                data.kvNr,
                                R.string.my_data_copayment_exemption_card_kvnr_description
                            )

                            Spacers.verticalSpacer4dp()

                            CardKeyValue(
                                R.string.my_data_copayment_exemption_card_birthday,
                                DateTimeUtils.format(data.birthday)
                            )

                            // This larger gap separates the validity date from the two identity
                            // rows above it.
                            Spacer(modifier = Modifier.height(40.dp))

                            CardKeyValue(
                                R.string.my_data_copayment_exemption_card_valid_until,
                                DateTimeUtils.format(data.copaymaneExceptionValidUntil)
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun Content(data: LiveData<CopaymentExemptionData>) {
        // The state stays null until the LiveData emits, and nothing is drawn until then.
        val value = data.observeAsState().value
        if (value != null) {
            // This calls the plain-data overload, which wraps everything in AppTheme.
            Content(value)
        }
    }

    @Composable
    fun Content(data: CopaymentExemptionData) {
        val context = LocalContext.current
        // AppTheme wraps the whole tree, so AokCard and AdditionalNotes read their theme values
        // inside it.
        AppTheme {
            // Padding comes after verticalScroll, so it sits inside the scrolling area and scrolls
            // away with the content.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(dimensionResource(R.dimen.grid_two)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacers.verticalSpacer8dp()

                Column(
                    modifier = Modifier.semantics(mergeDescendants = true) { },
                ) {
                    Texts.h1.bold.TextString(data.name)

                    Spacers.verticalSpacer4dp()

                    Texts.caption1.bold.TextString(
                        stringResource(
                            R.string.my_data_copayment_exemption_issued_at,
                            DateTimeUtils.format(data.copaymaneExceptionIssuedAt)
                        )
                    )
                }

                Spacers.verticalSpacer16dp()

                AokCard(data)

                Spacers.verticalSpacerLarge()

                // The Context is taken from LocalContext here because the semantics lambdas
                // further down need getString and cannot call stringResource.
                AdditionalNotes(context)
            }

        }
    }

    @Composable
    private fun AdditionalNotes(context: Context) {
        // The notes form one merged accessibility node, and the column centres the 90%-wide bullet
        // rows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) { },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Texts.caption2.bold.TextResource(R.string.my_data_copayment_exemption_additional_notes)

            Spacers.verticalSpacer8dp()

            // The contentDescription replaces the displayed legal text for screen readers with a
            // separate resource string.
            Texts.body1.TextResource(
                R.string.my_data_copayment_exemption_legal,
                modifier = Modifier.semantics(mergeDescendants = false) {
                    contentDescription =
                        context.getString(R.string.my_data_copayment_exemption_legal_description)
                })

            Spacers.verticalSpacer16dp()
            // The five bullets are fixed resources with 8dp between them; adding or removing one
            // means editing this list.
            BulletPoint(R.string.my_data_copayment_exemption_info_point_1)
            Spacers.verticalSpacer8dp()
            BulletPoint(R.string.my_data_copayment_exemption_info_point_2)
            Spacers.verticalSpacer8dp()
            BulletPoint(R.string.my_data_copayment_exemption_info_point_3)
            Spacers.verticalSpacer8dp()
            BulletPoint(R.string.my_data_copayment_exemption_info_point_4)
            Spacers.verticalSpacer8dp()
            BulletPoint(R.string.my_data_copayment_exemption_info_point_5)
        }
    }

    @Composable
    private fun BulletPoint(@StringRes text: Int) {
        // Each row takes 90% of the available width. On a 328dp column that is 295.2dp, centred by
        // the parent.
        Row(
            modifier = Modifier.fillMaxWidth(0.9f),
        ) {
            // The bullet glyph uses the primary main color, while the text beside it keeps the
            // body style.
            Texts.body1.TextString("•", color = AppTheme.colors.primary.main)
            Spacers.horizontalSpacer8dp()
            Texts.body1.TextResource(text)
        }
    }

    @Composable
    private fun CardKeyValue(@StringRes labelRes: Int, value: String, descriptionRes: Int? = null) {
        val context = LocalContext.current
        Row(
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(text = stringResource(labelRes), modifier = Modifier.semantics(
                mergeDescendants = false
            ) {
                // A description is set only when a resource id was given; the kvNr row is the only
                // caller that passes one.
                descriptionRes?.let { contentDescription = context.getString(it) }
            })
            Spacers.horizontalSpacer4dp()
            // The value stays on one line and ends in an ellipsis when it runs out of room in the
            // row.
            Text(text = value, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
    }
}

/**
 * Renders the screen with fixed sample data, so only layout and text wrapping are shown here.
 */
@Preview(showSystemUi = true, name = "Copayment Excemption")
@Composable
private fun MyDataCopaymentExemptionScreenPreview() {
    // The white Surface gives the preview a fixed backdrop.
    Surface(color = Color.White) {
        ComposableSingletons.lambda1()
    }
}

/**
 * Same dates as the preview above with very long texts, so any difference comes from the text
 * lengths alone.
 */
@Preview(showSystemUi = true, name = "Copayment Excemption BreakIt")
@Composable
private fun MyDataCopaymentExemptionScreenBreakItPreview() {
    Surface(color = Color.White) {
        ComposableSingletons.lambda2()
    }
}

/**
 * The same text style in bold.
 */
private val Texts.bold: Texts
    get() {
        // style is a function producing a TextStyle. The new function calls the captured original
        // each time and changes only the font weight, so size and color stay as they were.
        val baseStyle = style
        return copy(style = { baseStyle().copy(fontWeight = FontWeight.Bold) })
    }
