package de.torvonia.feature.healthcard

import de.torvonia.common.core.android.Message

/**
 * Zustand der Ansicht für den Antrag auf Neuausstellung der Gesundheitskarte
 */
data class HealthCardRequestState(

    /**
     * Kontrolliert die Sichtbarkeit der Felder
     */
    var showFields: Boolean = false,

    /**
     * Adresse des Versicherten
     */
    var addressData: AddressData? = null,

    /**
     * Meldung, die als Fehlermeldung angezeigt wird
     */
    var errorMessage: Message? = null,

    /**
     * Zeigt einen globalen Progress an
     */
    var loadingProgressVisible: Boolean = false,

    /**
     * Kontrolliert die Sichtbarkeit der Adresszusatz-Information als InputField
     */
    var isDistrictVisible: Boolean = false,

    /**
     * Enthält den Anzeigenamen des gewählten Grund des Neuausstellung
     */
    var selectedOrderReason: String? = null,

    /**
     * Enthält den Schlüssel des Typen des gewählten Bestellgrundes.
     */
    var selectedOrderReasonType: String? = null,

    /**
     * Relevant ist, ob der "Weiter" Button enabled (klickbar) ist.
     */
    var isContinueButtonEnabled: Boolean = false,

    /**
     * Legt fest, ob der Button zum Ändern der Adresse aktiviert ist.
     */
    var isAddressButtonEnabled: Boolean = false,

    /**
     * Meldung, die an die Inhaltsbeschreibung des "Weiter" Buttons angehängt wird.
     */
    var continueButtonMessage: Message? = null
)
