package io.gallero.mcscanner.model

/**
 * Medical certificate insured person type
 */
public enum class MedicalCertificateInsuredPersonType {
    /**
     * Declaration order fixes ordinals, so reordering changes ordinal() and compareTo results.
     */
    CertificateInsuredPersonTypeAdult,
    CertificateInsuredPersonTypeChild,
    CertificateInsuredPersonTypeUnknown;
}
