/*
 * Stores consent-related TermsAndConditions lists and a selected insurance company identifier as
 * Moshi JSON strings in the injected SharedPreferences, and extends PreferenceStore. Each setter
 * writes its key through the KTX edit block, which applies the change asynchronously, and then
 * calls removeFromFallback for that same key. Getters read back through PreferenceStore's
 * getString and decode the JSON, so a missing key gives an empty list or null. On logout,
 * editForLogout drops only the insurance-terms and data-protection entries, which leaves root
 * terms, root privacy policy and the selected company in place.
 */
package app.consent

import android.content.SharedPreferences
import androidx.core.content.edit
import app.preferences.PreferenceStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import de.torvonia.amg.libraries.jalsaria.BundleConfig.TermsAndConditions
import de.torvonia.amg.libraries.jalsaria.RootConfigJson.InsuranceCompanyIdentifier
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class ConsentPreferences @Inject constructor(
    @Named("sharedPreferencesAmg") private val preferences: SharedPreferences,
    @Named("common") moshi: Moshi,
) : PreferenceStore(preferences) {

    /**
     * Built with newParameterizedType so Moshi keeps the TermsAndConditions element type, which a
     * raw List class would lose.
     */
    private val termsAdapter: JsonAdapter<List<TermsAndConditions>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TermsAndConditions::class.java))

    private val insuranceCompanyAdapter =
        moshi.adapter(InsuranceCompanyIdentifier::class.java)

    /**
     * Serializes the whole list and replaces any earlier value under this key. The next three
     * setters follow the same order: write first, then removeFromFallback once edit has returned.
     */
    fun setAcceptedDataProtection(termsAndConditions: List<TermsAndConditions>) {
        preferences.edit {
            putString(KEY_ACCEPTED_DATA_PROTECTION, termsAdapter.toJson(termsAndConditions))
        }.also {
            removeFromFallback(KEY_ACCEPTED_DATA_PROTECTION)
        }
    }

    fun setAcceptedInsuranceTerms(termsAndConditions: List<TermsAndConditions>) {
        preferences.edit {
            putString(KEY_ACCEPTED_INSURANCE_TERMS, termsAdapter.toJson(termsAndConditions))
        }.also {
            removeFromFallback(KEY_ACCEPTED_INSURANCE_TERMS)
        }
    }

    fun setRootPrivacyPolicy(termsAndConditions: List<TermsAndConditions>) {
        preferences.edit {
            putString(KEY_ROOT_PRIVACY_POLICY, termsAdapter.toJson(termsAndConditions))
        }.also {
            removeFromFallback(KEY_ROOT_PRIVACY_POLICY)
        }
    }

    fun setAcceptedRootTerms(termsAndConditions: List<TermsAndConditions>) {
        preferences.edit {
            putString(KEY_ACCEPTED_ROOT_TERMS, termsAdapter.toJson(termsAndConditions))
        }.also {
            removeFromFallback(KEY_ACCEPTED_ROOT_TERMS)
        }
    }

    /**
     * Wraps the raw identifier before encoding, so getSelectedInsuranceCompany can decode the same
     * InsuranceCompanyIdentifier type back.
     */
    fun setSelectedInsuranceCompany(identifier: String) {
        preferences.edit {
            putString(
                KEY_SELECTED_INSURANCE_COMPANY,
                insuranceCompanyAdapter.toJson(InsuranceCompanyIdentifier(identifier))
            )
        }.also {
            removeFromFallback(KEY_SELECTED_INSURANCE_COMPANY)
        }
    }

    /**
     * Returns the same editor so the caller can keep chaining. Only these two keys are removed
     * here.
     */
    override fun SharedPreferences.Editor.editForLogout(): SharedPreferences.Editor {
        remove(KEY_ACCEPTED_INSURANCE_TERMS)
        remove(KEY_ACCEPTED_DATA_PROTECTION)
        return this
    }

    fun getAcceptedDataProtection(): List<TermsAndConditions> {
        return loadTermsAndConditions(KEY_ACCEPTED_DATA_PROTECTION)
    }

    fun getAcceptedInsuranceTerms(): List<TermsAndConditions> {
        return loadTermsAndConditions(KEY_ACCEPTED_INSURANCE_TERMS)
    }

    fun getRootPrivacyPolicy(): List<TermsAndConditions> {
        return loadTermsAndConditions(KEY_ROOT_PRIVACY_POLICY)
    }

    fun getAcceptedRootTerms(): List<TermsAndConditions> {
        return loadTermsAndConditions(KEY_ACCEPTED_ROOT_TERMS)
    }

    /**
     * runCatching turns a decoding exception into null, so hasSelectedInsuranceCompany reports
     * false for unreadable data as well as for a missing key.
     */
    fun getSelectedInsuranceCompany(): InsuranceCompanyIdentifier? =
        runCatching { getString(KEY_SELECTED_INSURANCE_COMPANY)?.let { insuranceCompanyAdapter.fromJson(it) } }.getOrNull()

    fun hasSelectedInsuranceCompany(): Boolean = getSelectedInsuranceCompany() != null

    fun clearAcceptedInsuranceTerms() {
        remove(KEY_ACCEPTED_INSURANCE_TERMS)
    }

    fun clearAcceptedDataProtection() {
        remove(KEY_ACCEPTED_DATA_PROTECTION)
    }

    fun clearSelectedInsuranceCompany() {
        remove(KEY_SELECTED_INSURANCE_COMPANY)
    }

    /**
     * A missing key or a null result from fromJson gives an empty list. Unlike
     * getSelectedInsuranceCompany, this method does not catch exceptions from fromJson, so they
     * reach the caller.
     */
    private fun loadTermsAndConditions(key: String): List<TermsAndConditions> {
        return getString(key)?.let { termsAdapter.fromJson(it) }.orEmpty()
    }

    companion object {
        private const val KEY_ACCEPTED_ROOT_TERMS = "ACCEPTED_ROOT_TERMS"
        private const val KEY_ACCEPTED_INSURANCE_TERMS = "ACCEPTED_INSURANCE_TERMS"
        private const val KEY_ACCEPTED_DATA_PROTECTION = "ACCEPTED_DATA_PROTECTION"
        private const val KEY_ROOT_PRIVACY_POLICY = "ROOT_PRIVACY_POLICY"
        /**
         * Unlike the other keys, this one is public, so code outside this class can refer to it.
         */
        const val KEY_SELECTED_INSURANCE_COMPANY = "SELECTED_INSURANCE_COMPANY"
    }
}
