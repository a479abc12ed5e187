/*
 * Holds one terms-and-conditions config in a Parcelable data class that Parcelize serializes for
 * Android Bundles.
 */
package de.torvonia.amg.onboardingflow.steps.termsandconditions

import android.os.Parcelable

import de.torvonia.amg.libraries.jalsaria.BundleConfig

import kotlinx.parcelize.Parcelize

@Parcelize
data class TermsAndConditionsInput(val termsAndConditions: BundleConfig.TermsAndConditions) :
    Parcelable
