/*
 * Keeps one kotlin Lazy per icon of the AppIcons outlined, illustrative and filled style groups,
 * each reading its property on first access to value and caching that result. Later reads of the
 * same Lazy return the cached ImageVector without reading the AppIcons property again, so every
 * caller shares one reference per icon. lazy without a mode argument uses synchronized
 * initialization, so concurrent first reads still evaluate each property once. All entries are
 * internal, so only this module can read them, and none is evaluated until someone asks for it.
 */
package de.torvonia.common.ui.compose.icons

import androidx.compose.ui.graphics.vector.ImageVector
import de.torvonia.common.ui.compose.icons.filled.Android
import de.torvonia.common.ui.compose.icons.filled.Bookmark
import de.torvonia.common.ui.compose.icons.illustrative.AuxiliaryMeans
import de.torvonia.common.ui.compose.icons.illustrative.Baby
import de.torvonia.common.ui.compose.icons.illustrative.ChildbirthPreparationCourse
import de.torvonia.common.ui.compose.icons.illustrative.DigitalHealthApps
import de.torvonia.common.ui.compose.icons.illustrative.DirectAccess
import de.torvonia.common.ui.compose.icons.illustrative.File
import de.torvonia.common.ui.compose.icons.illustrative.Files
import de.torvonia.common.ui.compose.icons.illustrative.Information
import de.torvonia.common.ui.compose.icons.illustrative.IncapacityForWork
import de.torvonia.common.ui.compose.icons.illustrative.Nourishment
import de.torvonia.common.ui.compose.icons.illustrative.Number0
import de.torvonia.common.ui.compose.icons.illustrative.PhoneWithArrow
import de.torvonia.common.ui.compose.icons.illustrative.PhoneWithSoundWaves
import de.torvonia.common.ui.compose.icons.illustrative.SecondOpinion
import de.torvonia.common.ui.compose.icons.illustrative.SelfHelpPromotion
import de.torvonia.common.ui.compose.icons.illustrative.SubmitDocuments
import de.torvonia.common.ui.compose.icons.illustrative.Sun
import de.torvonia.common.ui.compose.icons.illustrative.Video
import de.torvonia.common.ui.compose.icons.illustrative.WaitingRoom
import de.torvonia.common.ui.compose.icons.illustrative.Wardrobe
import de.torvonia.common.ui.compose.icons.outlined.ArrowRoundedRight
import de.torvonia.common.ui.compose.icons.outlined.ArrowRoundedRightDown
import de.torvonia.common.ui.compose.icons.outlined.CheckCircle
import de.torvonia.common.ui.compose.icons.outlined.Checkmark
import de.torvonia.common.ui.compose.icons.outlined.Clock
import de.torvonia.common.ui.compose.icons.outlined.Feedback
import de.torvonia.common.ui.compose.icons.outlined.FileShareCopy
import de.torvonia.common.ui.compose.icons.outlined.Filter
import de.torvonia.common.ui.compose.icons.outlined.Mail
import de.torvonia.common.ui.compose.icons.outlined.List
import de.torvonia.common.ui.compose.icons.outlined.Phone
import de.torvonia.common.ui.compose.icons.outlined.Placeholder
import de.torvonia.common.ui.compose.icons.outlined.Sign
import de.torvonia.common.ui.compose.icons.outlined.Sort
import de.torvonia.common.ui.compose.icons.outlined.WhatsApp
import de.torvonia.common.ui.compose.icons.outlined.ZoomIn
/**
 * Registry for [Lazy] instances of the icons, so that each icon is created once and
 * the same [ImageVector] instance is shared by every user.
 */
public object LazyIcons {
    // Outlined
    internal val checkCircle = lazy { AppIcons.OutlinedStyle.CheckCircle }
    /**
     * Each entry follows the same pattern: adding an icon needs its import plus one line here, and
     * the Lazy's type, Lazy of ImageVector, is inferred from the AppIcons property it wraps.
     */
    internal val arrowRoundedRight = lazy { AppIcons.OutlinedStyle.ArrowRoundedRight }
    internal val arrowRoundedRightDown = lazy { AppIcons.OutlinedStyle.ArrowRoundedRightDown }
    internal val checkmark = lazy { AppIcons.OutlinedStyle.Checkmark }
    internal val clock = lazy { AppIcons.OutlinedStyle.Clock }
    internal val placeholder = lazy { AppIcons.OutlinedStyle.Placeholder }
    internal val whatsapp = lazy { AppIcons.OutlinedStyle.WhatsApp }
    internal val feedback = lazy { AppIcons.OutlinedStyle.Feedback }
    internal val fileShareCopy = lazy { AppIcons.OutlinedStyle.FileShareCopy }
    internal val zoomIn = lazy { AppIcons.OutlinedStyle.ZoomIn }
    /**
     * The property name and the icon differ: letter wraps AppIcons.OutlinedStyle.Mail. The first
     * letter.value evaluates Mail and stores it, and a second letter.value returns that same
     * stored reference.
     */
    internal val letter = lazy { AppIcons.OutlinedStyle.Mail }
    internal val sort = lazy { AppIcons.OutlinedStyle.Sort }
    internal val list = lazy { AppIcons.OutlinedStyle.List }
    internal val filter = lazy { AppIcons.OutlinedStyle.Filter }
    internal val phone = lazy { AppIcons.OutlinedStyle.Phone }
    /**
     * This entry, like number0Icon and videoIcon, carries an Icon suffix unlike its neighbours, so
     * searching by the bare icon name misses it.
     */
    internal val signIcon = lazy { AppIcons.OutlinedStyle.Sign }

    // Illustrative
    internal val selfHelpPromotion = lazy { AppIcons.IllustrativeStyle.SelfHelpPromotion }
    /**
     * Illustrative icons are cached the same way. A Lazy that is never read costs only the Lazy
     * holder itself, since the lambda that reads the icon has not run.
     */
    internal val digitalHealthApps = lazy { AppIcons.IllustrativeStyle.DigitalHealthApps }
    internal val phoneWithSoundWaves = lazy { AppIcons.IllustrativeStyle.PhoneWithSoundWaves }
    internal val childbirthPreparationCourse = lazy { AppIcons.IllustrativeStyle.ChildbirthPreparationCourse }
    internal val secondOpinion = lazy { AppIcons.IllustrativeStyle.SecondOpinion }
    internal val information = lazy { AppIcons.IllustrativeStyle.Information }
    /**
     * file and files wrap two separate illustrative properties, each with its own cache, so
     * reading one never initializes the other.
     */
    internal val file = lazy { AppIcons.IllustrativeStyle.File }
    internal val files = lazy { AppIcons.IllustrativeStyle.Files }
    internal val waitingRoom = lazy { AppIcons.IllustrativeStyle.WaitingRoom }
    internal val submitDocuments = lazy { AppIcons.IllustrativeStyle.SubmitDocuments }
    internal val phoneWithArrow = lazy { AppIcons.IllustrativeStyle.PhoneWithArrow }
    internal val incapacityForWork = lazy { AppIcons.IllustrativeStyle.IncapacityForWork }
    internal val sun = lazy { AppIcons.IllustrativeStyle.Sun }
    internal val nourishment = lazy { AppIcons.IllustrativeStyle.Nourishment }
    internal val baby = lazy { AppIcons.IllustrativeStyle.Baby }
    internal val auxiliaryMeans = lazy { AppIcons.IllustrativeStyle.AuxiliaryMeans }
    internal val directAccess = lazy { AppIcons.IllustrativeStyle.DirectAccess }
    /**
     * Wraps IllustrativeStyle.Number0. The cached value is whatever that property returned on
     * first read, and it stays for the life of this object.
     */
    internal val number0Icon = lazy { AppIcons.IllustrativeStyle.Number0 }
    internal val videoIcon = lazy { AppIcons.IllustrativeStyle.Video }
    internal val wardrobe = lazy { AppIcons.IllustrativeStyle.Wardrobe }

    // Filled
    internal val bookmark = lazy { AppIcons.FilledStyle.Bookmark }
    /**
     * The filled group holds only bookmark and android. Once read, the value stays cached, so a
     * later change to what AppIcons.FilledStyle.Android returns is not seen through this Lazy.
     */
    internal val android = lazy { AppIcons.FilledStyle.Android }
}
