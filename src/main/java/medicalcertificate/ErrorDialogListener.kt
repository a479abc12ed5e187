package medicalcertificate

/**
 * A callback interface for identifying when [MedicalCertificateErrorDialog] is dismissed.
 */
interface ErrorDialogListener {
    /**
     * The dialog calls this on confirm or on cancel, never both.
     */
    fun onDialogClosed()
}
