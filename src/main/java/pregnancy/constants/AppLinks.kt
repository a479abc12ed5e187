/*
 * Holds constant web addresses for pregnancy information, high-risk pregnancy, midwife search,
 * parental leave and the app's store listing, plus a help-line phone number. The values are
 * compile-time constants, so they are inlined wherever they are used, and the object is internal
 * to its module.
 */
package pregnancy.constants

internal object AppLinks {

    object PregnancyUrls {

        /** Schwangerschaftsinformationen */
        const val pregnancyUrl = "https://www.health-insurer.example/pk/leistungen/schwangerschaft-geburt/"

        /** Risikoschwangerschaft */
        const val highRiskPregnancyUrl = "https://www.health-insurer.example/pk/leistungen/schwangerschaft-geburt/risikoschwangerschaft/"

        /** Hebammensuche */
        const val midwifeSearchUrl = "https://www.health-insurer.example/pk/cl/uni/medizin-versorgung/hebammensuche/"

        /** Elternzeit */
        const val parentalLeaveUrl = "https://www.bmfsfj.de/bmfsfj/themen/familie/familienleistungen/elternzeit/elternzeit-73832"

        /** App link (Play Store) */
        const val playStoreUrl = "https://play.google.com/store/apps/details?id=com.example.pregnancy"
    }

    object HelpLine {
        const val emergencyNumber = "0800 0 000 000"
    }
}
