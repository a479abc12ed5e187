/*
 * Lists info box subtypes; mcInfoBoxSubtypeFromInt maps integer codes 0 to 13 onto them in
 * declaration order, with McBoxUnknown as fallback.
 */
package io.gallero.mcscanner.model

/**
 * Medical certificate info box subtype
 */
public enum class McInfoBoxSubtype {
    McBoxUnknown,
    McBoxPatientInfo,
    McBoxWorkAccident,
    McBoxAssignedToAccidentInsuranceDoctor,
    McBoxInitialCertificate,
    McBoxRenewedCertificate,
    McBoxInsuredPayCase,
    McBoxFinalCertificate,
    McBoxRequiresCare,
    McBoxRequiresCareNo,
    McBoxAccident,
    McBoxAccidentNo,
    McBoxIntention,
    McBoxOtherAccident;
}
