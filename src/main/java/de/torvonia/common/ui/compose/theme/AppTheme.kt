/*
 * Defines the app's single light theme, in three layers. A brand palette holds the fixed colours,
 * a large tree of nested token objects maps role names onto those colours, dimensions and text
 * styles, and a composable feeds the Material colours and type scale from them. Data flows one
 * way: Palette supplies colours, token objects pick from it, and AppTheme(content) passes a subset
 * to MaterialTheme. Many names in different groups resolve to the same value, so changing one
 * palette entry moves every token that refers to it.
 */
package de.torvonia.common.ui.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Applies the app's theme to [content]: the Material slots take the brand palette and the text
 * styles of [AppTheme.typography], so Material components inside draw in the app's look.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // All twelve lightColors slots are set from Palette, so no Material default colour shows
    // through. Typography leaves out h5, h6 and overline, so those keep Material's default sizes
    // and only pick up defaultFontFamily. Material's single caption slot takes caption1, and
    // caption2 never reaches Material components.
    MaterialTheme(
        colors = lightColors(
            primary = Palette.green,
            primaryVariant = Palette.deepGreen,
            secondary = Palette.interactiveGreen,
            secondaryVariant = Palette.deepGreen,
            background = Palette.white,
            surface = Palette.white,
            error = Palette.error,
            onPrimary = Palette.white,
            onSecondary = Palette.white,
            onBackground = Palette.darkGray,
            onSurface = Palette.darkGray,
            onError = Palette.white,
        ),
        typography = Typography(
            defaultFontFamily = AppTheme.typography.fontFamily,
            h1 = AppTheme.typography.h1,
            h2 = AppTheme.typography.h2,
            h3 = AppTheme.typography.h3,
            h4 = AppTheme.typography.h4,
            subtitle1 = AppTheme.typography.subtitle1,
            subtitle2 = AppTheme.typography.subtitle2,
            body1 = AppTheme.typography.body1,
            body2 = AppTheme.typography.body2,
            button = AppTheme.typography.button,
            caption = AppTheme.typography.caption1,
        ),
        content = content,
    )
}

/**
 * The brand palette that every colour token below is taken from.
 */
internal object Palette {
    /**
     * deepGreen is Material primaryVariant and secondaryVariant, and it is the darkest green
     * reachable through colors.secondary.dark and background.deepGreen.
     */
    val deepGreen = Color(0xFF004730)
    /**
     * The most reused entry. It is Material primary, and the accent, interactive, link, badge,
     * icon-tint and several title tokens all read it, so changing it recolours most of the UI.
     */
    val green = Color(0xFF007A4D)
    /**
     * lightGreen is the selection background and secondary.light, and it is also exposed as a text
     * colour twice (lightGreen and lightGreenText).
     */
    val lightGreen = Color(0xFFB8E3C9)
    /**
     * Only colors.primary.lightGreenContrast reads this entry.
     */
    val lightGreenContrast = Color(0xFF50A773)
    /**
     * Only Material secondary and colors.primary.interactiveGreen read this. The tokens named
     * interactive elsewhere (InteractiveTokens, ElementTokens, DisabledTokens) read Palette.green
     * instead.
     */
    val interactiveGreen = Color(0xFF008A56)
    /**
     * Material onBackground and onSurface, and the default foreground for most text, icon and
     * content tokens.
     */
    val darkGray = Color(0xFF293033)
    /**
     * gray is the secondary and tertiary text colour and foreground.light.
     */
    val gray = Color(0xFF5C6366)
    /**
     * lightGray serves dividers, borders, outlines, grid lines, progress tracks and skeleton
     * backgrounds.
     */
    val lightGray = Color(0xFFE1E4E5)
    /**
     * The one non-white surface fill. Secondary and tertiary backgrounds,
     * colorScheme.surface.variant and neutral.light all read it.
     */
    val grayBackground = Color(0xFFF3F4F4)
    /**
     * Used both for disabled states and for muted fills: mutedSurface, icon.unselected,
     * accentColor.subtleBackgroundColor and the subtle badge all read it.
     */
    val disabled = Color(0xFFB4B9BB)
    val white = Color(0xFFFFFFFF)
    /**
     * The three pastels (pastelBlue, pastelGreen, sand) are repeated under several groups as card,
     * illustration and background colours. Changing one here changes all of those copies at once.
     */
    val pastelBlue = Color(0xFFDCEBF5)
    val pastelGreen = Color(0xFFE1F2E6)
    val sand = Color(0xFFF5EFE3)
    /**
     * Only colors.accent.yellow reads yellow.
     */
    val yellow = Color(0xFFFFD500)
    /**
     * blue is the info colour (icon.info, surfaceColor.info, tokens.info) and accent.blue.
     */
    val blue = Color(0xFF1A73C8)
    /**
     * orange is read by colors.accent.orange and by the warning badge in ThemeTokens.
     */
    val orange = Color(0xFFF07D00)
    /**
     * Material error, and every error or critical token in both token trees.
     */
    val error = Color(0xFFC8102E)
    /**
     * The alpha byte 0x99 is 153/255, about 60% opaque black, while scrimLight's 0x4D is 77/255,
     * about 30%. transparent.black and black2 read these, and backgroundPrimaryOverlay reads the
     * lighter one.
     */
    val scrim = Color(0x99000000)
    val scrimLight = Color(0x4D000000)
}

/**
 * The theme's tokens: colours, dimensions, spacings and text styles under the names the screens
 * read them by. They are fixed values (the app has one light theme), so they can be read inside and
 * outside composition alike.
 */
object AppTheme {
    /** The same token set under its own name, for the screens that read `AppTheme.ThemeTokens`. */
    val ThemeTokens: de.torvonia.common.ui.compose.theme.ThemeTokens
        get() = de.torvonia.common.ui.compose.theme.ThemeTokens

    /**
     * Each group accessor is a getter that returns a nested object, so a path such as
     * AppTheme.color.base.disabled resolves straight to Palette.disabled. Groups overlap: white
     * background is reachable as colorScheme.background.base, colors.background.screen and
     * colors.surface.main.
     */
    val color: ColorTokens get() = ColorTokens
    val colorScheme: ColorSchemeTokens get() = ColorSchemeTokens
    val colors: ColorsTokens get() = ColorsTokens
    val common: CommonTokens get() = CommonTokens
    val current: CurrentTokens get() = CurrentTokens
    val customColors: CustomColorsTokens get() = CustomColorsTokens
    val dimens: DimensTokens get() = DimensTokens
    val dimensions: DimensionsTokens get() = DimensionsTokens
    val dps: DpsTokens get() = DpsTokens
    val paddings: PaddingsTokens get() = PaddingsTokens
    val palette: PaletteTokens get() = PaletteTokens
    val shapes: ShapesTokens get() = ShapesTokens
    val spaces: SpacesTokens get() = SpacesTokens
    val spacing: SpacingTokens get() = SpacingTokens
    val spacings: SpacingsTokens get() = SpacingsTokens
    val style: StyleTokens get() = StyleTokens
    val textStyles: TextStylesTokens get() = TextStylesTokens
    val themeSpacing: ThemeSpacingTokens get() = ThemeSpacingTokens
    val themeTokens: ThemeTokensTokens get() = ThemeTokensTokens
    val tokens: TokensTokens get() = TokensTokens
    /**
     * typography is also what AppTheme(content) hands to MaterialTheme, so its h1–h4, subtitle,
     * body, button and caption1 styles reach Material components too.
     */
    val typography: TypographyTokens get() = TypographyTokens

    /**
     * Both grey tokens here, base.disabled and icon.unselected, are Palette.disabled.
     * content.onSecondary is white, matching Material onSecondary.
     */
    object ColorTokens {
        val base: BaseTokens get() = BaseTokens
        val content: ContentTokens get() = ContentTokens
        val icon: IconTokens get() = IconTokens
        val neutral8: Neutral8Tokens get() = Neutral8Tokens

        object BaseTokens {
            val disabled: Color = Palette.disabled
        }

        object ContentTokens {
            val onSecondary: Color = Palette.white
        }

        object IconTokens {
            val unselected: Color = Palette.disabled
        }

        /**
         * base is darkGray, the same colour as Material onSurface and onBackground.
         */
        object Neutral8Tokens {
            val base: Color = Palette.darkGray
        }
    }

    /**
     * A small group distinct from Material's colour scheme. It holds white containers and
     * backgrounds, a green brand colour in primary.main and title.highLight, and darkGray titles
     * and fade start.
     */
    object ColorSchemeTokens {
        val background: BackgroundTokens get() = BackgroundTokens
        val brand: BrandTokens get() = BrandTokens
        val fade: FadeTokens get() = FadeTokens
        val primary: PrimaryTokens get() = PrimaryTokens
        val surface: SurfaceTokens get() = SurfaceTokens
        val title: TitleTokens get() = TitleTokens

        object BackgroundTokens {
            val base: Color = Palette.white
        }

        object BrandTokens {
            val background: Color = Palette.white
        }

        object FadeTokens {
            val start: Color = Palette.darkGray
        }

        object PrimaryTokens {
            val container: Color = Palette.white
            val main: Color = Palette.green
        }

        /**
         * variant reads grayBackground, the only non-white value in this group.
         */
        object SurfaceTokens {
            val emphasized: Color = Palette.white
            val variant: Color = Palette.grayBackground
        }

        object TitleTokens {
            val emphasized: Color = Palette.darkGray
            val highLight: Color = Palette.green
        }
    }

    /**
     * The largest colour group, from which most screen colours are read. mutedSurface is the one
     * direct Color at this level; every other member is a nested group.
     */
    object ColorsTokens {
        val mutedSurface: Color = Palette.disabled
        val accent: AccentTokens get() = AccentTokens
        val accentColor: AccentColorTokens get() = AccentColorTokens
        val action: ActionTokens get() = ActionTokens
        val background: BackgroundTokens get() = BackgroundTokens
        val backgroundColors: BackgroundColorsTokens get() = BackgroundColorsTokens
        val backgrounds: BackgroundsTokens get() = BackgroundsTokens
        val badge: BadgeTokens get() = BadgeTokens
        val base: BaseTokens get() = BaseTokens
        val border: BorderTokens get() = BorderTokens
        val brand: BrandTokens get() = BrandTokens
        val button: ButtonTokens get() = ButtonTokens
        val content: ContentTokens get() = ContentTokens
        val disabled: DisabledTokens get() = DisabledTokens
        val element: ElementTokens get() = ElementTokens
        val foreground: ForegroundTokens get() = ForegroundTokens
        val icon: IconTokens get() = IconTokens
        val iconColors: IconColorsTokens get() = IconColorsTokens
        val icons: IconsTokens get() = IconsTokens
        val illustrationColors: IllustrationColorsTokens get() = IllustrationColorsTokens
        val input: InputTokens get() = InputTokens
        val interactive: InteractiveTokens get() = InteractiveTokens
        val navigation: NavigationTokens get() = NavigationTokens
        val neutral: NeutralTokens get() = NeutralTokens
        val onboardingColors: OnboardingColorsTokens get() = OnboardingColorsTokens
        val outline: OutlineTokens get() = OutlineTokens
        val palette: PaletteTokens get() = PaletteTokens
        val primary: PrimaryTokens get() = PrimaryTokens
        val secondary: SecondaryTokens get() = SecondaryTokens
        val skeleton: SkeletonTokens get() = SkeletonTokens
        val state: StateTokens get() = StateTokens
        val surface: SurfaceTokens get() = SurfaceTokens
        val surfaceColor: SurfaceColorTokens get() = SurfaceColorTokens
        val system: SystemTokens get() = SystemTokens
        val text: TextTokens get() = TextTokens
        val textColors: TextColorsTokens get() = TextColorsTokens
        val toolbar: ToolbarTokens get() = ToolbarTokens
        val transparent: TransparentTokens get() = TransparentTokens

        /**
         * Every accent except blue, orange and yellow is brand green, so fill, highlight,
         * indicator, main and primary cannot be told apart.
         */
        object AccentTokens {
            val blue: Color = Palette.blue
            val fill: Color = Palette.green
            val highlight: Color = Palette.green
            val indicator: Color = Palette.green
            val main: Color = Palette.green
            val orange: Color = Palette.orange
            val primary: Color = Palette.green
            val yellow: Color = Palette.yellow
        }

        object AccentColorTokens {
            val subtleBackgroundColor: Color = Palette.disabled
        }

        object ActionTokens {
            val primaryContainer: Color = Palette.white
        }

        /**
         * Mostly white. secondary and tertiary both read grayBackground, gray is the mid grey,
         * deepGreen and green are the brand greens, and selection is lightGreen.
         */
        object BackgroundTokens {
            val accent: Color = Palette.white
            val container: Color = Palette.white
            val deepGreen: Color = Palette.deepGreen
            val gray: Color = Palette.gray
            val green: Color = Palette.green
            val header: Color = Palette.white
            val pastelBlue: Color = Palette.pastelBlue
            val pastelGreen: Color = Palette.pastelGreen
            val primary: Color = Palette.white
            val sand: Color = Palette.sand
            val screen: Color = Palette.white
            val secondary: Color = Palette.grayBackground
            val selection: Color = Palette.lightGreen
            val skeleton: Color = Palette.lightGray
            val surface: Color = Palette.white
            val tertiary: Color = Palette.grayBackground
            val white: Color = Palette.white
        }

        /**
         * A second set of white screen and header backgrounds, with the same value as
         * background.screen and background.header above.
         */
        object BackgroundColorsTokens {
            val background: Color = Palette.white
            val headerBackground: Color = Palette.white
        }

        object BackgroundsTokens {
            val skeleton: Color = Palette.lightGray
            val toolbar: Color = Palette.white
        }

        object BadgeTokens {
            val default: Color = Palette.green
        }

        /**
         * base pairs Material-like roles: accent and primary green, surface white, onSurface
         * darkGray.
         */
        object BaseTokens {
            val accent: Color = Palette.green
            val onSurface: Color = Palette.darkGray
            val primary: Color = Palette.green
            val surface: Color = Palette.white
        }

        object BorderTokens {
            val divider: Color = Palette.lightGray
        }

        object BrandTokens {
            val green: Color = Palette.green
            val lightGreen: Color = Palette.lightGreen
            val primary: Color = Palette.green
            val tertiary: Color = Palette.darkGray
        }

        object ButtonTokens {
            val primary: Color = Palette.green
        }

        /**
         * Foreground roles. inverse and onAccent are white for content on green fills, error is
         * the error red, and every other role is darkGray.
         */
        object ContentTokens {
            val accent: Color = Palette.green
            val background: Color = Palette.white
            val error: Color = Palette.error
            val inverse: Color = Palette.white
            val onAccent: Color = Palette.white
            val onSurface: Color = Palette.darkGray
            val primary: Color = Palette.darkGray
            val regular: Color = Palette.darkGray
            val strong: Color = Palette.darkGray
            val text: Color = Palette.darkGray
        }

        /**
         * All three read Palette.green. The grey disabled colour lives under StateTokens.disabled
         * and InteractiveTokens.inactive.
         */
        object DisabledTokens {
            val green: Color = Palette.green
            val interactiveElements: Color = Palette.green
            val interactiveGreen: Color = Palette.green
        }

        /**
         * cards is white and the three pastel cards take their pastel. divider is lightGray, while
         * designElements, inputFields and listCellIcons are darkGray foregrounds.
         */
        object ElementTokens {
            val cards: Color = Palette.white
            val designElements: Color = Palette.darkGray
            val divider: Color = Palette.lightGray
            val inputFields: Color = Palette.darkGray
            val interactiveElements: Color = Palette.green
            val listCellIcons: Color = Palette.darkGray
            val pastelBlueCards: Color = Palette.pastelBlue
            val pastelGreenCards: Color = Palette.pastelGreen
            val pastelSandCards: Color = Palette.sand
        }

        /**
         * Badge content pairs: badge green with onBadge white. light is the mid grey, while dark,
         * primary and onSurface are darkGray.
         */
        object ForegroundTokens {
            val badge: Color = Palette.green
            val dark: Color = Palette.darkGray
            val light: Color = Palette.gray
            val onBadge: Color = Palette.white
            val onSurface: Color = Palette.darkGray
            val primary: Color = Palette.darkGray
        }

        /**
         * illustrative green, info blue, and primary and trailing darkGray.
         */
        object IconTokens {
            val illustrative: Color = Palette.green
            val info: Color = Palette.blue
            val primary: Color = Palette.darkGray
            val trailing: Color = Palette.darkGray
        }

        object IconColorsTokens {
            val tint: Color = Palette.green
        }

        object IconsTokens {
            val accent: Color = Palette.green
            val tint: Color = Palette.green
        }

        object IllustrationColorsTokens {
            val pastelBlue: Color = Palette.pastelBlue
            val pastelGreen: Color = Palette.pastelGreen
            val sand: Color = Palette.sand
        }

        object InputTokens {
            val background: Color = Palette.white
        }

        /**
         * A state set for interactive controls: active and default green, inactive
         * Palette.disabled, container white.
         */
        object InteractiveTokens {
            val active: Color = Palette.green
            val container: Color = Palette.white
            val default: Color = Palette.green
            val inactive: Color = Palette.disabled
        }

        object NavigationTokens {
            val background: Color = Palette.white
            val selected: Color = Palette.green
        }

        object NeutralTokens {
            val background: Color = Palette.white
            val border: Color = Palette.lightGray
            val card: Color = Palette.white
            val disabled: Color = Palette.disabled
            val icon: Color = Palette.darkGray
            val indicator: Color = Palette.green
            val light: Color = Palette.grayBackground
            val onSurface: Color = Palette.darkGray
        }

        object OnboardingColorsTokens {
            val defaultFontColor: Color = Palette.darkGray
        }

        object OutlineTokens {
            val color: Color = Palette.lightGray
        }

        /**
         * Both colorputrid and whiteColor read Palette.white.
         */
        object PaletteTokens {
            val colorputrid: Color = Palette.white
            val whiteColor: Color = Palette.white
        }

        /**
         * Shares its name with Material primary but mixes roles. main and green are the brand
         * green, text and darkGray are darkGray, border is lightGray and white is white.
         */
        object PrimaryTokens {
            val border: Color = Palette.lightGray
            val darkGray: Color = Palette.darkGray
            val deepGreen: Color = Palette.deepGreen
            val green: Color = Palette.green
            val interactiveGreen: Color = Palette.interactiveGreen
            val light: Color = Palette.lightGreen
            val lightGreenContrast: Color = Palette.lightGreenContrast
            val main: Color = Palette.green
            val text: Color = Palette.darkGray
            val white: Color = Palette.white
        }

        /**
         * A green ramp from dark (deepGreen) through main (green) to light (lightGreen).
         */
        object SecondaryTokens {
            val dark: Color = Palette.deepGreen
            val light: Color = Palette.lightGreen
            val main: Color = Palette.green
        }

        object SkeletonTokens {
            val background: Color = Palette.lightGray
        }

        object StateTokens {
            val disabled: Color = Palette.disabled
        }

        /**
         * White for every fill (background, chip, dialog, main, primary, toolbar, scrollGradient),
         * lightGray for border, gridLine, progressTrack and skeleton, grayBackground for
         * secondary, and darkGray for content.
         */
        object SurfaceTokens {
            val background: Color = Palette.white
            val border: Color = Palette.lightGray
            val chip: Color = Palette.white
            val content: Color = Palette.darkGray
            val dialog: Color = Palette.white
            val gridLine: Color = Palette.lightGray
            val main: Color = Palette.white
            val primary: Color = Palette.white
            val progressTrack: Color = Palette.lightGray
            val scrollGradient: Color = Palette.white
            val secondary: Color = Palette.grayBackground
            val skeleton: Color = Palette.lightGray
            val toolbar: Color = Palette.white
        }

        object SurfaceColorTokens {
            val info: Color = Palette.blue
            val main: Color = Palette.white
        }

        object SystemTokens {
            val surface: Color = Palette.white
        }

        /**
         * accentDanger reads darkGray; the red text colour is error. green and greenText are one
         * colour, as are lightGreen and lightGreenText, and secondary and tertiary are both gray.
         */
        object TextTokens {
            val accentDanger: Color = Palette.darkGray
            val error: Color = Palette.error
            val gray: Color = Palette.gray
            val green: Color = Palette.green
            val greenText: Color = Palette.green
            val lightGreen: Color = Palette.lightGreen
            val lightGreenText: Color = Palette.lightGreen
            val main: Color = Palette.darkGray
            val normalTextColor: Color = Palette.darkGray
            val onCard: Color = Palette.darkGray
            val onChip: Color = Palette.darkGray
            val primary: Color = Palette.darkGray
            val regular: Color = Palette.darkGray
            val secondary: Color = Palette.gray
            val tertiary: Color = Palette.gray
            val textPrimary: Color = Palette.darkGray
        }

        object TextColorsTokens {
            val link: Color = Palette.green
        }

        object ToolbarTokens {
            val icon: Color = Palette.darkGray
        }

        /**
         * black and black2 are the two translucent scrims, roughly 60% and 30% opaque black.
         */
        object TransparentTokens {
            val black: Color = Palette.scrim
            val black2: Color = Palette.scrimLight
        }
    }

    /**
     * success.bg is the brand green and action.bgCtrl is white.
     */
    object CommonTokens {
        val action: ActionTokens get() = ActionTokens
        val success: SuccessTokens get() = SuccessTokens

        object ActionTokens {
            val bgCtrl: Color = Palette.white
        }

        object SuccessTokens {
            val bg: Color = Palette.green
        }
    }

    /**
     * Its group names mirror AppTheme.colorScheme and AppTheme.colors, but it holds its own few
     * tokens. CurrentTokens.colors.primary is a Color, while AppTheme.colors.primary is a group.
     */
    object CurrentTokens {
        val colorExtensions: ColorExtensionsTokens get() = ColorExtensionsTokens
        val colorScheme: ColorSchemeTokens get() = ColorSchemeTokens
        val colors: ColorsTokens get() = ColorsTokens

        object ColorExtensionsTokens {
            val spinner: Color = Palette.green
        }

        object ColorSchemeTokens {
            val surfaceContainerHighest: Color = Palette.white
        }

        object ColorsTokens {
            val primary: Color = Palette.green
            val value: Color = Palette.darkGray
        }
    }

    /**
     * error.subtitle is the red for error text, and onError and onPrimary are white for content on
     * red or green fills.
     */
    object CustomColorsTokens {
        val error: ErrorTokens get() = ErrorTokens
        val pastelBackgrounds: PastelBackgroundsTokens get() = PastelBackgroundsTokens

        object ErrorTokens {
            val onError: Color = Palette.white
            val onPrimary: Color = Palette.white
            val subtitle: Color = Palette.error
        }

        object PastelBackgroundsTokens {
            val pastelBlue: Color = Palette.pastelBlue
            val pastelGreen: Color = Palette.pastelGreen
            val sand: Color = Palette.sand
        }
    }

    /**
     * Every Dp here is a multiple of 4 (4, 8, 16, 24, 48). titleFontSize is the one TextUnit
     * member, at 20 sp like TypographyTokens.h3.
     */
    object DimensTokens {
        val bodyPadding: Dp = 16.dp
        val cardPadding: Dp = 16.dp
        val contentPadding: Dp = 16.dp
        val cornerRadius: Dp = 8.dp
        val headerIconSize: Dp = 48.dp
        val headerPaddingBottom: Dp = 16.dp
        val headerPaddingTop: Dp = 16.dp
        val horizontalPadding: Dp = 16.dp
        val itemVerticalPadding: Dp = 8.dp
        val largePadding: Dp = 24.dp
        val mediumPadding: Dp = 16.dp
        val paddingDefault: Dp = 16.dp
        val paddingHorizontal: Dp = 16.dp
        val paddingVertical: Dp = 8.dp
        val progressBarHeight: Dp = 4.dp
        val radiusMedium: Dp = 8.dp
        val radiusSmall: Dp = 4.dp
        val screenPadding: Dp = 16.dp
        val screenPaddingHorizontal: Dp = 16.dp
        val smallPadding: Dp = 8.dp
        val spaceXS: Dp = 4.dp
        val spacingM: Dp = 16.dp
        val spacingMedium: Dp = 16.dp
        val spacingS: Dp = 8.dp
        val tabHeight: Dp = 48.dp
        val textBottomPadding: Dp = 8.dp
        val textSpacing: Dp = 8.dp
        val titleFontSize: TextUnit = 20.sp
        val verticalPadding: Dp = 8.dp
    }

    /**
     * Mostly the same 4 dp steps, but barThickness and chipTextOffset (2 dp) and lineWidth (1 dp)
     * fall below them, and textAreaMinHeight is 120 dp. The three TextUnit members are sizes in
     * sp.
     */
    object DimensionsTokens {
        val appBarStartPadding: Dp = 16.dp
        val arrow: Dp = 12.dp
        val barIndent: Dp = 16.dp
        val barThickness: Dp = 2.dp
        val buttonPadding: Dp = 12.dp
        val cardContentPadding: Dp = 16.dp
        val cardCornerRadius: Dp = 8.dp
        val cardPadding: Dp = 16.dp
        val chipPaddingBottom: Dp = 4.dp
        val chipPaddingHorizontal: Dp = 12.dp
        val chipPaddingTop: Dp = 4.dp
        val chipTextOffset: Dp = 2.dp
        val contentPadding: Dp = 16.dp
        val corner: Dp = 8.dp
        val cornerRadius: Dp = 8.dp
        val cornerRadiusLarge: Dp = 16.dp
        val cornerRadiusMedium: Dp = 8.dp
        val cornerRadiusSmall: Dp = 4.dp
        val defaultPadding: Dp = 16.dp
        val dialogHorizontalPadding: Dp = 16.dp
        val dialogPadding: Dp = 16.dp
        val elementGap: Dp = 8.dp
        val extraSmall: Dp = 4.dp
        val gridSpacing: Dp = 8.dp
        val headerTopPadding: Dp = 16.dp
        val horizontalPadding: Dp = 16.dp
        val horizontalScreenPadding: Dp = 16.dp
        val iconSize: Dp = 24.dp
        val iconSizeSmall: Dp = 16.dp
        val inputPaddingHorizontal: Dp = 16.dp
        val inputPaddingVertical: Dp = 8.dp
        val itemGap: Dp = 8.dp
        val itemHeight: Dp = 56.dp
        val itemHorizontalPadding: Dp = 16.dp
        val itemSpacing: Dp = 8.dp
        val labelHorizontalPadding: Dp = 4.dp
        val labelOffset: Dp = 4.dp
        val labelTopPadding: Dp = 4.dp
        val large: Dp = 24.dp
        /**
         * These line heights are typed as Dp, so they stay fixed when the user enlarges text,
         * unlike the sp line heights in TypographyTokens.
         */
        val lineHeightLarge: Dp = 28.dp
        val lineHeightMedium: Dp = 24.dp
        val lineWidth: Dp = 1.dp
        val listItemSpacing: Dp = 8.dp
        val medium: Dp = 16.dp
        val navigationBarHeight: Dp = 56.dp
        val paddingMedium: Dp = 16.dp
        val progressIndicatorHeight: Dp = 4.dp
        val screenHorizontalPadding: Dp = 16.dp
        val screenPadding: Dp = 16.dp
        val screenPaddingHorizontal: Dp = 16.dp
        val skeletonItemHeight: Dp = 56.dp
        val skeletonTextHeight: Dp = 16.dp
        val skeletonTitleHeight: Dp = 24.dp
        val small: Dp = 8.dp
        val spacing: Dp = 16.dp
        val spacingHuge: Dp = 48.dp
        val spacingLarge: Dp = 24.dp
        val spacingMedium: Dp = 16.dp
        val spacingSmall: Dp = 8.dp
        val standardPadding: Dp = 16.dp
        val textAreaMinHeight: Dp = 120.dp
        /**
         * subtitleTextSize, textSizeLarge and textSizeSmall are sp and scale with the user's font
         * size. The Dp members around them do not.
         */
        val subtitleTextSize: TextUnit = 14.sp
        val textSizeLarge: TextUnit = 18.sp
        val textSizeSmall: TextUnit = 12.sp
        val tiny: Dp = 4.dp
        val verticalPadding: Dp = 8.dp
    }

    /**
     * unit3 is 12 dp, the same value as DimensionsTokens.arrow and buttonPadding and
     * TokensTokens.dp12.
     */
    object DpsTokens {
        val unit3: Dp = 12.dp
    }

    object PaddingsTokens {
        val default: Dp = 16.dp
        val s: Dp = 8.dp
    }

    /**
     * Repeats the three pastels. It adds extendedColors.backgroundPrimaryOverlay, which is the
     * lighter scrim, and primary.ui, which is the brand green.
     */
    object PaletteTokens {
        val pastelBlue: Color = Palette.pastelBlue
        val pastelGreen: Color = Palette.pastelGreen
        val sand: Color = Palette.sand
        val extendedColors: ExtendedColorsTokens get() = ExtendedColorsTokens
        val primary: PrimaryTokens get() = PrimaryTokens

        object ExtendedColorsTokens {
            val backgroundPrimaryOverlay: Color = Palette.scrimLight
        }

        object PrimaryTokens {
            val ui: Color = Palette.green
        }
    }

    /**
     * Corner sizes as Dp, not Shape, so a caller wraps them.
     * RoundedCornerShape(AppTheme.shapes.corner) gives the same 8 dp rounding as
     * ThemeTokens.shape.card.
     */
    object ShapesTokens {
        val bigShape: Dp = 16.dp
        val corner: Dp = 8.dp
    }

    /**
     * space_16 is 16 dp and space_24 is 24 dp, and xxs, at 2 dp, is the smallest spacing in this
     * group.
     */
    object SpacesTokens {
        val space_16: Dp = 16.dp
        val space_24: Dp = 24.dp
        val xxs: Dp = 2.dp
    }

    /**
     * Several names share a value: base, m, md, medium, mainPadding and screenPadding are all 16
     * dp, and s, sm and small are 8 dp. An icon button of iconButtonSize 48 dp with
     * iconButtonPadding 12 dp on each side leaves 48 − 2 × 12 = 24 dp for the icon, which is
     * DimensionsTokens.iconSize.
     */
    object SpacingTokens {
        val base: Dp = 16.dp
        val cardPadding: Dp = 16.dp
        val contentPadding: Dp = 16.dp
        val dialogPadding: Dp = 16.dp
        val dialogTopSpacing: Dp = 24.dp
        val extraLarge: Dp = 32.dp
        val extraSmall: Dp = 4.dp
        val iconButtonPadding: Dp = 12.dp
        val iconButtonSize: Dp = 48.dp
        val iconPadding: Dp = 8.dp
        val large: Dp = 24.dp
        val m: Dp = 16.dp
        val mainPadding: Dp = 16.dp
        val md: Dp = 16.dp
        val medium: Dp = 16.dp
        val minTouchTarget: Dp = 48.dp
        val s: Dp = 8.dp
        val screenPadding: Dp = 16.dp
        val sm: Dp = 8.dp
        val small: Dp = 8.dp
        val top: Dp = 16.dp
    }

    /**
     * low and medium are both 16 dp, double small's 8 dp. iconTextOffset and iconTextOffsetScale
     * are the same 8 dp.
     */
    object SpacingsTokens {
        val contentPadding: Dp = 16.dp
        val dialogPadding: Dp = 16.dp
        val extraSmall: Dp = 4.dp
        val iconButtonPadding: Dp = 12.dp
        val iconButtonSize: Dp = 48.dp
        val iconTextOffset: Dp = 8.dp
        val iconTextOffsetScale: Dp = 8.dp
        val low: Dp = 16.dp
        val medium: Dp = 16.dp
        val small: Dp = 8.dp
        val xxMedium: Dp = 16.dp
    }

    /**
     * itemPadding is 16 dp and textColor is the brand green.
     */
    object StyleTokens {
        val itemPadding: Dp = 16.dp
        val textColor: Color = Palette.green
    }

    /**
     * Same sizes, weights and line heights as TypographyTokens.body1 and body2, but declared
     * separately, so changing one set leaves the other as it was.
     */
    object TextStylesTokens {
        val body1: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)
        val body2: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)
    }

    object ThemeSpacingTokens {
        val titleBottomSpacing: Dp = 16.dp
    }

    /**
     * Not the top-level ThemeTokens object. This is a nested group of AppTheme, reached as
     * AppTheme.themeTokens, with a green iconTint and a darkGray titleColor.
     */
    object ThemeTokensTokens {
        val colors: ColorsTokens get() = ColorsTokens
        val textColors: TextColorsTokens get() = TextColorsTokens

        object ColorsTokens {
            val iconTint: Color = Palette.green
        }

        object TextColorsTokens {
            val titleColor: Color = Palette.darkGray
        }
    }

    /**
     * Raw steps dp4 to dp48 sit beside named spacings that reuse them. spacingL, largePadding and
     * spaceBottomLarge equal dp24, and spacingS, smallPadding and spaceBottomSmall equal dp8.
     * skeletonWidth is 120 dp.
     */
    object TokensTokens {
        val cornerRadius: Dp = 8.dp
        val dp12: Dp = 12.dp
        val dp16: Dp = 16.dp
        val dp20: Dp = 20.dp
        val dp24: Dp = 24.dp
        val dp32: Dp = 32.dp
        val dp4: Dp = 4.dp
        val dp40: Dp = 40.dp
        val dp48: Dp = 48.dp
        val dp8: Dp = 8.dp
        val extraLargePadding: Dp = 32.dp
        val extraSmallPadding: Dp = 4.dp
        val largePadding: Dp = 24.dp
        val mediumPadding: Dp = 16.dp
        val padding: Dp = 16.dp
        val screenPadding: Dp = 16.dp
        val skeletonHeight: Dp = 16.dp
        val skeletonWidth: Dp = 120.dp
        val smallPadding: Dp = 8.dp
        val spaceBottomLarge: Dp = 24.dp
        val spaceBottomSmall: Dp = 8.dp
        val spaceSectionTop: Dp = 32.dp
        val spaceTop: Dp = 16.dp
        val spacing: Dp = 16.dp
        val spacingL: Dp = 24.dp
        val spacingM: Dp = 16.dp
        val spacingS: Dp = 8.dp
        val spacingXs: Dp = 4.dp
        val tinyPadding: Dp = 4.dp
        /**
         * Beside the Dp values, the same object offers colour groups. tokens.colors.primary is
         * green, and tokens.error.base is the error red.
         */
        val colors: ColorsTokens get() = ColorsTokens
        val colorsSemantic: ColorsSemanticTokens get() = ColorsSemanticTokens
        val container: ContainerTokens get() = ContainerTokens
        val error: ErrorTokens get() = ErrorTokens
        val info: InfoTokens get() = InfoTokens
        val infoBackground: InfoBackgroundTokens get() = InfoBackgroundTokens
        val palette: PaletteTokens get() = PaletteTokens

        /**
         * error and onError are a red fill and its white content. dialogIconColor and
         * dialogIconTint are both brand green.
         */
        object ColorsTokens {
            val dialogIconColor: Color = Palette.green
            val dialogIconTint: Color = Palette.green
            val error: Color = Palette.error
            val onError: Color = Palette.white
            val primary: Color = Palette.green
            val surface: Color = Palette.white
        }

        object ColorsSemanticTokens {
            val gradientBase: Color = Palette.green
        }

        object ContainerTokens {
            val color: Color = Palette.white
        }

        /**
         * base and content are both the error red, so text on an error base needs a different
         * colour such as ColorsTokens.onError.
         */
        object ErrorTokens {
            val base: Color = Palette.error
            val content: Color = Palette.error
        }

        /**
         * base and onSurface are both blue. Set on InfoBackgroundTokens.surface (pastelBlue), they
         * give blue content on a pale blue fill.
         */
        object InfoTokens {
            val base: Color = Palette.blue
            val onSurface: Color = Palette.blue
        }

        object InfoBackgroundTokens {
            val surface: Color = Palette.pastelBlue
        }

        object PaletteTokens {
            val pastelBlue: Color = Palette.pastelBlue
            val pastelGreen: Color = Palette.pastelGreen
            val sand: Color = Palette.sand
        }
    }

    /**
     * Line heights are font size × 1.4 rounded to whole sp: 16 → 22, 14 → 20, 12 → 17, 10 → 14, 32
     * → 45, 24 → 34, 20 → 28, 18 → 25. body, body1 and bodyRegular are one style under three
     * names. Likewise bodySmall equals body2, bodyXSmall equals caption1, and label equals
     * labelMedium.
     */
    object TypographyTokens {
        val body: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)
        val body1: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)
        val body2: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)
        val bodyRegular: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)
        val bodySmall: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)
        val bodyXSmall: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 17.sp)
        /**
         * button has the same size, weight and line height as subtitle1, so button text and
         * subtitles match.
         */
        val button: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 22.sp)
        val caption1: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 17.sp)
        /**
         * At 10 sp this is the smallest style. Material gets caption1 as its caption, so
         * components draw caption2 only when a caller applies it directly.
         */
        val caption2: TextStyle = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Normal, lineHeight = 14.sp)
        val extendedFabLabel: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)
        val fabLabel: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)
        /**
         * None of the styles here set a family. AppTheme(content) passes this as
         * defaultFontFamily, so all of them, and Material's h5, h6 and overline, render in the
         * platform default font.
         */
        val fontFamily: FontFamily = FontFamily.Default
        val h1: TextStyle = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Bold, lineHeight = 45.sp)
        val h2: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, lineHeight = 34.sp)
        val h3: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)
        val h4: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, lineHeight = 25.sp)
        val label: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp)
        val labelMedium: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp)
        val subtitle1: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 22.sp)
        val subtitle2: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)
    }
}

/**
 * Further tokens of the theme (colour roles, spacings, shapes and text styles of single
 * components), also reachable as [AppTheme.ThemeTokens].
 */
object ThemeTokens {
    /**
     * Four direct Dp tokens sit beside the groups. cornerRadius, at 8 dp, also appears as
     * dimens.cornerRadius and dimensions.cornerRadius here and again under AppTheme.
     */
    val cornerRadius: Dp = 8.dp
    val spacingExtraSmall: Dp = 4.dp
    val spacingMedium: Dp = 16.dp
    val spacingSmall: Dp = 8.dp
    /**
     * As in AppTheme, each getter returns a nested object, but these groups differ from AppTheme's
     * groups of the same name. ThemeTokens.colors.primary is a Color, while
     * AppTheme.colors.primary is a group.
     */
    val color: ColorTokens get() = ColorTokens
    val colorScheme: ColorSchemeTokens get() = ColorSchemeTokens
    val colors: ColorsTokens get() = ColorsTokens
    val components: ComponentsTokens get() = ComponentsTokens
    val current: CurrentTokens get() = CurrentTokens
    val dimens: DimensTokens get() = DimensTokens
    val dimensions: DimensionsTokens get() = DimensionsTokens
    val primary: PrimaryTokens get() = PrimaryTokens
    val screenPadding: ScreenPaddingTokens get() = ScreenPaddingTokens
    val shape: ShapeTokens get() = ShapeTokens
    val spacing: SpacingTokens get() = SpacingTokens
    val tokens: TokensTokens get() = TokensTokens
    val typeScale: TypeScaleTokens get() = TypeScaleTokens
    val typography: TypographyTokens get() = TypographyTokens

    object ColorTokens {
        val backgrounds: BackgroundsTokens get() = BackgroundsTokens
        val badges: BadgesTokens get() = BadgesTokens
        val lines: LinesTokens get() = LinesTokens
        val texts: TextsTokens get() = TextsTokens

        /**
         * error and onError are a red fill and its white content. onSurface is darkGray, a
         * foreground colour even though it sits under backgrounds.
         */
        object BackgroundsTokens {
            val error: Color = Palette.error
            val neutral: Color = Palette.grayBackground
            val onError: Color = Palette.white
            val onSurface: Color = Palette.darkGray
        }

        /**
         * warning is orange and subtle is Palette.disabled.
         */
        object BadgesTokens {
            val subtle: Color = Palette.disabled
            val warning: Color = Palette.orange
        }

        object LinesTokens {
            val primary: Color = Palette.lightGray
        }

        object TextsTokens {
            val highlight: Color = Palette.green
        }
    }

    object ColorSchemeTokens {
        val palette: PaletteTokens get() = PaletteTokens

        object PaletteTokens {
            val screenBackground: Color = Palette.white
            val surface: Color = Palette.white
        }
    }

    /**
     * mainText reads brand green, while text.primary is darkGray, so these similar names give
     * different text colours. criticalAction and criticalText are both the error red.
     */
    object ColorsTokens {
        val criticalAction: Color = Palette.error
        val criticalText: Color = Palette.error
        /**
         * debugBackground is pastelBlue, the same colour as the pastel info and card backgrounds.
         */
        val debugBackground: Color = Palette.pastelBlue
        val mainText: Color = Palette.green
        val primary: Color = Palette.green
        val surface: Color = Palette.white
        val accent: AccentTokens get() = AccentTokens
        val background: BackgroundTokens get() = BackgroundTokens
        val header: HeaderTokens get() = HeaderTokens
        val pastelColors: PastelColorsTokens get() = PastelColorsTokens
        val primaryButton: PrimaryButtonTokens get() = PrimaryButtonTokens
        val secondaryButton: SecondaryButtonTokens get() = SecondaryButtonTokens
        val text: TextTokens get() = TextTokens

        object AccentTokens {
            val main: Color = Palette.green
        }

        object BackgroundTokens {
            val primary: Color = Palette.white
        }

        object HeaderTokens {
            val background: Color = Palette.white
        }

        object PastelColorsTokens {
            val pastelBlue: Color = Palette.pastelBlue
            val pastelGreen: Color = Palette.pastelGreen
            val sand: Color = Palette.sand
        }

        /**
         * A filled button has a green background and a white title, and its title turns
         * Palette.disabled when inactive. No inactive background colour is given here.
         */
        object PrimaryButtonTokens {
            val background: Color = Palette.green
            val inactiveTitleColor: Color = Palette.disabled
            val titleColor: Color = Palette.white
        }

        object SecondaryButtonTokens {
            val background: Color = Palette.white
        }

        object TextTokens {
            val primary: Color = Palette.darkGray
            val secondary: Color = Palette.gray
        }
    }

    object ComponentsTokens {
        val button: ButtonTokens get() = ButtonTokens

        /**
         * All three are 16 dp. They are Dp values, not colours, unlike the colour groups around
         * them.
         */
        object ButtonTokens {
            val critical: Dp = 16.dp
            val primaryFilled: Dp = 16.dp
            val secondary: Dp = 16.dp
        }
    }

    object CurrentTokens {
        val colors: ColorsTokens get() = ColorsTokens

        object ColorsTokens {
            val primary: Color = Palette.green
        }
    }

    object DimensTokens {
        val cornerRadius: Dp = 8.dp
    }

    /**
     * tabHeight, at 48 dp, matches AppTheme.dimens.tabHeight. The padding and spacing members are
     * all 16 dp.
     */
    object DimensionsTokens {
        val bottomPadding: Dp = 16.dp
        val cornerRadius: Dp = 8.dp
        val horizontalPadding: Dp = 16.dp
        val paragraphSpacing: Dp = 16.dp
        val tabHeight: Dp = 48.dp
    }

    /**
     * color and onColor are the green fill and its white content.
     */
    object PrimaryTokens {
        val color: Color = Palette.green
        val onColor: Color = Palette.white
    }

    object ScreenPaddingTokens {
        val medium: Dp = 16.dp
    }

    /**
     * card is a Shape object created when ShapeTokens is first initialised.
     * RoundedCornerShape(8.dp) rounds all four corners by 8 dp.
     */
    object ShapeTokens {
        val card: Shape = RoundedCornerShape(8.dp)
    }

    /**
     * indent and contentPadding are 16 dp, itemGap 8 dp, and large 24 dp, the same steps as
     * AppTheme.spacing.
     */
    object SpacingTokens {
        val contentPadding: Dp = 16.dp
        val indent: Dp = 16.dp
        val itemGap: Dp = 8.dp
        val large: Dp = 24.dp
    }

    /**
     * ThemeTokens.tokens.colors.primary and AppTheme.tokens.colors.primary both resolve to brand
     * green, through different nested objects.
     */
    object TokensTokens {
        val colors: ColorsTokens get() = ColorsTokens

        object ColorsTokens {
            val primary: Color = Palette.green
        }
    }

    /**
     * body matches AppTheme.typography.body, and title2 matches h3 (20/28 sp Bold). largeLabel has
     * h4's 18/25 sp size but Medium weight instead of SemiBold.
     */
    object TypeScaleTokens {
        val body: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)
        val largeLabel: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium, lineHeight = 25.sp)
        val title2: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)
    }

    /**
     * Holds only body, the 16/22 sp style. The full type scale is under AppTheme.typography.
     */
    object TypographyTokens {
        val body: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)
    }
}
