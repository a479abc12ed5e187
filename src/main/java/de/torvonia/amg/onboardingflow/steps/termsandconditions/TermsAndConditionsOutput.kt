/*
 * Holds one TermsAndConditionsEvent in a Parcelable value that Parcelize serializes.
 */
package de.torvonia.amg.onboardingflow.steps.termsandconditions

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TermsAndConditionsOutput(
    val state: TermsAndConditionsEvent,
) : Parcelable
