/*
 * Routes navigation within the My Data area. Most open methods replace the contents of
 * R.id.fragment_container in the current activity with a slide animation and add a back-stack
 * entry. Opening a URL, opening the document scanner and going back are handed to the main
 * Navigator. The current activity comes from an ActivityTracker fetched from Koin on first use.
 */
package de.torvonia.amg.mydata

import androidx.fragment.app.Fragment
import de.torvonia.amg.base.core.activity.ActivityTracker
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.extensions.commitTransaction
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.mydata.address.AddressFragment
import de.torvonia.amg.mydata.contact.MyDataContactFragment
import de.torvonia.amg.mydata.copaymentexemption.CopaymentExemptionFragment
import de.torvonia.amg.mydata.membership.MembershipFragment
import de.torvonia.amg.mydata.profilesettings.ProfileSettingsFragment
import de.torvonia.amg.mydata.profilesettingsv27.ProfileSettingsFragment as ProfileSettingsFragmentV27
import de.torvonia.amg.mydata.personaldetails.PersonalDetailsFragment
import de.torvonia.amg.odatamodel.model.ScannerDocumentCategory
import de.torvonia.amg.repositories.selfservice.activefeature.ActiveFeaturesRepository
import de.torvonia.common.core.android.Message
import org.koin.java.KoinJavaComponent

class MyDataNavigator(
    private val mainNavigator: Navigator,
    private val activeFeaturesRepository: ActiveFeaturesRepository,
) {
    /**
     * The tracker is fetched from Koin on the first showFragment call, not at construction.
     */
    private val activityLazy: Lazy<ActivityTracker> = lazy { KoinJavaComponent.getKoin().get<ActivityTracker>() }
    private val currentActivityManager get() = activityLazy.value

    /**
     * Every screen replaces the container and is added to the back stack, so back returns to the
     * previous screen. Only openAddress passes a tag; all other callers add an untagged entry.
     */
    private fun showFragment(fragment: Fragment, tag: String? = null) {
        val fm = currentActivityManager.requireFragmentActivity().supportFragmentManager
        fm.commitTransaction {
            withSlideAnimation()
            replace(R.id.fragment_container, fragment)
            addToBackStack(tag)
        }
    }

    /**
     * The class's simple name is used as the back-stack name for the address screen.
     */
    fun openAddress() = showFragment(AddressFragment.newInstance(), AddressFragment::class.java.simpleName)
    fun openBankConnections() = showFragment(BankConnectionFragment.newInstance())
    fun openContacts() = showFragment(MyDataContactFragment.newInstance())
    fun openCopaymentExemption() = showFragment(CopaymentExemptionFragment.newInstance())
    fun openWebLink(webLink: String) { mainNavigator.openUrl(webLink) }
    /**
     * The category may be null and is passed on unchanged, together with the fixed flag true.
     */
    fun openScanner(category: ScannerDocumentCategory?) { mainNavigator.navigateToDocumentScanner(category, true) }
    fun openDataOverview() = showFragment(MyDataFamilyWelreniaFragment.newInstance())
    fun goBack() { mainNavigator.navigateBack() }
    fun openCategoryDetails() = showFragment(MyDataWelreniaDataFragment.newInstance())
    fun openMembership() = showFragment(MembershipFragment.newInstance())
    fun openServices() = showFragment(PersonalDataFragment.newInstance())
    fun openPersonalDetails() = showFragment(PersonalDetailsFragment.newInstance())
    /**
     * An active-features check picks the screen: ProfileSettingsFragment from profilesettings when
     * hasCrNumber("19666") is true, otherwise the profilesettingsv27 variant.
     */
    fun openProfileSettings() = if (activeFeaturesRepository.hasCrNumber("19666")) showFragment(ProfileSettingsFragment.newInstance()) else showFragment(ProfileSettingsFragmentV27.newInstance())
    /**
     * The message is handed to ChangeAddressSuccessFragment, which is put on the back stack like
     * the other screens.
     */
    fun showMessage(message: Message) = showFragment(ChangeAddressSuccessFragment.newInstance(message))
}
