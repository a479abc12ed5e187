/*
 * Enumerates certificate intentions: employer, insurance company or insured person, plus
 * CertificateIntentionUnknown.
 */
package io.gallero.mcscanner.model

/**
 * Medical certificate intention.
 */
public enum class MedicalCertificateIntention {
    CertificateIntentionUnknown,
    CertificateIntentionEmployer,
    CertificateIntentionInsuranceCompany,
    CertificateIntentionInsuredPerson;
}
