/*
 * Groups fixed code strings as compile-time constants, so the compiler inlines each value wherever
 * it is used. Each name repeats its value's letters and digits with the separators dropped and the
 * case changed.
 */
package de.torvonia.amg.repositories

/**
 * Fach codes.
 */
object FachCodes {
        const val fachGkvOg40512 = "FACH-/GKV/OG40-512"
        const val fachGkvOg43065 = "FACH-/GKV/OG43-065"
        const val fachGkvOg40447 = "FACH-/GKV/OG40-447"
        const val fachGkvOg40209 = "FACH-/GKV/OG40-209"
        const val fachGkvOg25Tan036 = "FACH-/GKV/OG25_TAN-036"
        const val fachGkvOg41078 = "FACH-/GKV/OG41-078"
        const val fachGkvOg25Tan021 = "FACH-/GKV/OG25_TAN-021"
        const val fach00193 = "FACH-00-193"
        const val fach00188 = "FACH-00-188"
        const val fachGkvOg50144 = "FACH-/GKV/OG50-144"
        const val fachGkvOg50147 = "FACH-/GKV/OG50-147"
        const val fachGkvOg43032 = "FACH-/GKV/OG43-032"
        const val fachGkvOg25Tan042 = "FACH-/GKV/OG25_TAN-042"
}
