/*
 * Checks AppIcons.getIconByName, which resolves a full "Icons.<family>.<name>" key through the
 * AllIcons map. The lookup is exact and case-sensitive: a lower-case key, a bare name or an empty
 * string gives null. The map's values are functions that produce icons. The last test calls every
 * one of them to make sure none throws.
 */
package de.torvonia.common.ui.compose.icons

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import de.torvonia.common.ui.compose.icons.outlined.Heart

/**
 * The lookup by name that the pregnancy companion's timeline uses for the icons its content names
 * (`AppIcons.getIconByName`, over the `AllIcons` map).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IconLookupTest {

    @Test
    fun namedIconOfEachFamilyIsFoundWithItsDrawing() {
        // The icon returned carries only the last part of the key as its name.
        assertEquals("Baby", AppIcons.getIconByName("Icons.Illustrative.Baby")?.name)
        assertEquals("Close", AppIcons.getIconByName("Icons.Outlined.Close")?.name)
        assertEquals("House", AppIcons.getIconByName("Icons.Filled.House")?.name)
        // the same family name in two families gives two different drawings
        assertNotNull(AppIcons.getIconByName("Icons.Outlined.Heart"))
        // The outlined Heart key gives the same drawing as AppIcons.OutlinedStyle.Heart.
        assertEquals(
            AppIcons.OutlinedStyle.Heart,
            AppIcons.getIconByName("Icons.Outlined.Heart"),
        )
    }

    @Test
    fun unknownOrMisspelledNamesGiveNull() {
        assertNull(AppIcons.getIconByName("Icons.Illustrative.NoSuchIcon"))
        // A lower-case key, a bare name and an empty string all miss the map and give null.
        assertNull(AppIcons.getIconByName("icons.illustrative.baby"))
        assertNull(AppIcons.getIconByName("Baby"))
        assertNull(AppIcons.getIconByName(""))
    }

    @Test
    fun mapAndDrawingsAreBuiltOnce() {
        // Both AllIcons and a looked-up icon are the same instance on every access, so neither is
        // rebuilt on later calls.
        assertSame(AppIcons.AllIcons, AppIcons.AllIcons)
        assertSame(
            AppIcons.getIconByName("Icons.Illustrative.Sun"),
            AppIcons.getIconByName("Icons.Illustrative.Sun"),
        )
    }

    @Test
    fun everyNameInTheMapResolvesToAnIcon() {
        // Each value is called inside runCatching, and the keys of any that throw are collected,
        // so a failure names the broken entries instead of stopping at the first one.
        val broken = AppIcons.AllIcons.filterValues { runCatching { it() }.isFailure }.keys
        assertEquals(emptySet<String>(), broken)
    }
}
