/*
 * Holds five mutable strings, one per named state, with equality, copy and a labelled toString.
 */
package app.valrafen

data class JsonMedicalCertificateUserGuidanceStrings(
    var startScanning: String,
    var scanning: String,
    var energySaving: String,
    var capturing: String,
    var processing: String
) {
    /**
     * Overrides the generated toString, so any added or renamed field must also be added here by
     * hand.
     */
    override fun toString(): String {
        return "JsonMedicalCertificateUserGuidanceStrings(startScanning=$startScanning, scanning=$scanning, " +
            "energySaving=$energySaving, capturing=$capturing, processing=$processing)"
    }
}
