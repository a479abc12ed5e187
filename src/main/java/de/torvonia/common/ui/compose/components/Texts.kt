/*
 * Texts bundles a composable text style, an optional default alignment, a base modifier and
 * optional semantics, and renders text through the material Text with those defaults. Every
 * composable except TextWithHyperlinks chains the base modifier and semantics ahead of the
 * caller's modifier, and lets a non-null caller alignment win over the instance's. Resource and
 * alias overloads all funnel into TextString. TextWithHyperlinks builds an annotated string with
 * URL annotations and opens the tapped one through the URI handler. The companion holds lazily
 * built shared variants, one per typography slot, plus alias getters that return those same
 * instances.
 */
package de.torvonia.common.ui.compose.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * a collection of pre-defined text-composables to be used throughout an app, each with
 * a pre-defined set of defaults (e.g. TextStyle)
 */
data class Texts(
    val style: @Composable () -> TextStyle,
    val textAlign: TextAlign? = null,
    val baseModifier: Modifier = Modifier,
    val semantics: (SemanticsPropertyReceiver.() -> Unit)? = null
) {
    /**
     * start-aligned copy of this instance that fills the available width
     */
    val defaultInstance: Texts by lazy {
        // copy keeps style and semantics and appends fillMaxWidth after the existing base
        // modifier; the lazy body runs once per instance on first read, and the copy gets its own
        // separate lazy.
        copy(
            textAlign = TextAlign.Start,
            baseModifier = baseModifier.fillMaxWidth()
        )
    }

    /**
     * stringResource resolves the id during composition, so configuration changes recompose with
     * the new string; no style is passed, so TextString falls back to this instance's style.
     */
    @Composable
    @UiComposable
    fun TextResource(
        @StringRes id: Int,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        lineHeight: TextUnit = TextUnit.Unspecified,
        onTextLayout: (TextLayoutResult) -> Unit = {},
    ) =
        TextString(
            text = stringResource(id = id),
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign,
            maxLines = maxLines,
            lineHeight = lineHeight,
            onTextLayout = onTextLayout,
        )

    /**
     * Unlike TextString there is no style parameter, so the instance style always applies;
     * overflow is fixed to Clip, so text beyond maxLines is cut rather than ellipsized.
     */
    @UiComposable
    @Composable
    fun TextAnnotated(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        lineHeight: TextUnit = TextUnit.Unspecified,
        onTextLayout: (TextLayoutResult) -> Unit = {},
    ) =
        androidx.compose.material.Text(
            text = text,
            modifier = baseModifier.applySemantics().then(modifier),
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign ?: this.textAlign,
            lineHeight = lineHeight,
            overflow = TextOverflow.Clip,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
            style = style(),
        )

    /**
     * A non-null style replaces the instance style outright rather than merging with it; a null
     * textAlign falls back to the instance's, which may itself be null.
     */
    @UiComposable
    @Composable
    fun TextString(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        lineHeight: TextUnit = TextUnit.Unspecified,
        onTextLayout: (TextLayoutResult) -> Unit = {},
        style: TextStyle? = null,
    ) =
        androidx.compose.material.Text(
            text = text,
            modifier = baseModifier.applySemantics().then(modifier),
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign ?: this.textAlign,
            lineHeight = lineHeight,
            overflow = TextOverflow.Clip,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
            style = style ?: this.style(),
        )

    /** [TextString] under the short name that the screens call. */
    @UiComposable
    @Composable
    fun Text(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        lineHeight: TextUnit = TextUnit.Unspecified,
        onTextLayout: (TextLayoutResult) -> Unit = {},
    ) = TextString(text, modifier, color, fontSize, fontWeight, textAlign, maxLines, lineHeight, onTextLayout)

    /** [TextResource] under the name that some screens call. */
    @UiComposable
    @Composable
    fun ResourceText(@StringRes id: Int, modifier: Modifier = Modifier) = TextResource(id, modifier)

    /** [TextResource] under the short name that the screens call. */
    @UiComposable
    @Composable
    fun Text(
        @StringRes id: Int,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        lineHeight: TextUnit = TextUnit.Unspecified,
        onTextLayout: (TextLayoutResult) -> Unit = {},
    ) = TextResource(id, modifier, color, fontSize, fontWeight, textAlign, maxLines, lineHeight, onTextLayout)

    /**
     * Each entry of links is both the visible substring and the URI opened on tap; this composable
     * applies only the caller's modifier, not the base modifier, semantics or default alignment.
     */
    @Composable
    @UiComposable
    fun TextWithHyperlinks(
        modifier: Modifier = Modifier,
        fullText: String,
        links: List<String> = emptyList(),
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        linkColor: Color = AppTheme.palette.primary.ui,
        textDecoration: TextDecoration = TextDecoration.Underline,

    ) {
        // The whole-text span sets color and fontSize; Unspecified values leave the values from
        // style() in effect.
        val annotatedText = buildAnnotatedString {
            append(fullText)
            addStyle(
                SpanStyle(
                    color = color,
                    fontSize = fontSize
                ), 0, fullText.length
            )

            // Only the first occurrence of each link is marked, because indexOf is used; for
            // fullText "see a.com and b.com" and link "b.com", startIndex is 14 and endIndex is 19
            // (exclusive).
            links.forEach { link ->
                val startIndex = fullText.indexOf(link)
                // A link absent from fullText is skipped rather than causing an out-of-range span.
                if (startIndex < 0) return@forEach
                // Overlapping links stack their styles, with later entries applied over earlier
                // ones.
                val endIndex = startIndex + link.length
                // fontWeight is applied only to link spans, not to the rest of the text.
                addStyle(
                    SpanStyle(
                        color = linkColor,
                        fontSize = fontSize,
                        fontWeight = fontWeight,
                        textDecoration = textDecoration
                    ), startIndex, endIndex
                )
                // The annotation stores the link text itself, which the click handler later passes
                // to openUri, so it must be a complete URI.
                addStringAnnotation(
                    tag = "URL",
                    annotation = link,
                    start = startIndex,
                    end = endIndex
                )
            }
        }

        // This holds the UriHandler read from composition locals during composition, not an
        // Android Context.
        val context = LocalUriHandler.current
        // onClick receives the tapped character offset; querying the range [offset, offset]
        // returns annotations covering that character, firstOrNull picks one when links overlap,
        // and taps outside any link do nothing.
        ClickableText(modifier = modifier, text = annotatedText, style = style()) { offset ->
            annotatedText.getStringAnnotations(tag = "URL", start = offset, end = offset)
                .firstOrNull()?.let { annotation ->
                    context.openUri(annotation.item)
                }
        }
    }

    /**
     * With no semantics set, the receiver is returned unchanged; otherwise the stored lambda is
     * run with the semantics receiver as its this.
     */
    private fun Modifier.applySemantics(): Modifier =
        semantics?.let {
            // it here is the let parameter (the stored lambda), because the properties block has a
            // receiver rather than a parameter.
            this.semantics(
                properties = { it() }
            )
        } ?: this

    /**
     * Each variant is created on first access and then shared; its style lambda reads
     * AppTheme.typography at composition time, so theme changes still take effect.
     */
    companion object {
        /**
         * h1 through h4 carry heading semantics so accessibility services can navigate between
         * them.
         */
        val h1 by lazy {
            Texts(
                style = { AppTheme.typography.h1 },
                semantics = { heading() }
            )
        }

        val h2 by lazy {
            Texts(
                style = { AppTheme.typography.h2 },
                semantics = { heading() }
            )
        }

        val h3 by lazy {
            Texts(
                style = { AppTheme.typography.h3 },
                semantics = { heading() }
            )
        }

        val h4 by lazy {
            Texts(
                style = { AppTheme.typography.h4 },
                semantics = { heading() }
            )
        }

        /**
         * Caption, subtitle, body, button and label variants set no semantics, so applySemantics
         * leaves their modifiers untouched.
         */
        val caption1 by lazy {
            Texts(
                style = { AppTheme.typography.caption1 },
            )
        }

        val caption2 by lazy {
            Texts(
                style = { AppTheme.typography.caption2 }
            )
        }

        val subtitle1 by lazy {
            Texts(
                style = { AppTheme.typography.subtitle1 }
            )
        }

        val subtitle2 by lazy {
            Texts(
                style = { AppTheme.typography.subtitle2 }
            )
        }

        val body1 by lazy {
            Texts(
                style = { AppTheme.typography.body1 }
            )
        }

        val body2 by lazy {
            Texts(
                style = { AppTheme.typography.body2 }
            )
        }

        val button by lazy {
            Texts(
                style = { AppTheme.typography.button }
            )
        }

        val label by lazy {
            Texts(
                style = { AppTheme.typography.label }
            )
        }

        // Names the screens give to the same variants.
        val instance get() = body1
        /**
         * These getters return the existing lazy instance on each call and create no new objects.
         */
        val bodyM get() = body1
        val default get() = body1
        /**
         * The JvmName is needed because Default and default would both compile to getDefault and
         * clash on the JVM; Body and Label use the same approach.
         */
        @get:JvmName("getDefaultVariant") val Default get() = body1
        val defaultTexts get() = body1
        val regular get() = body1
        val body get() = body1
        @get:JvmName("getBodyVariant") val Body get() = body1
        val Value get() = body1
        val info get() = body2
        val small get() = caption1
        val subhead get() = subtitle1
        val headline get() = h2
        val header get() = h2
        val title get() = h3
        /**
         * TITLE compiles to getTITLE, which does not clash with getTitle, so no JvmName is needed
         * here.
         */
        val TITLE get() = h3
        @get:JvmName("getLabelVariant") val Label get() = label
    }
}
