package de.torvonia.amg.mydata.changeable

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.activity.ActivityScreen
import de.torvonia.amg.base.core.activity.BottomMenuState
import de.torvonia.amg.base.core.fragment.BaseFragment
import de.torvonia.amg.mydata.R
import de.torvonia.amg.mydata.address.AddressFragment
import de.torvonia.amg.mydata.contact.MyDataContactFragment
import de.torvonia.amg.mydata.personaldetails.PersonalDetailsFragment

/**
 * Arguments key under which the my-data forms are told to open in edit mode.
 */
const val START_FOR_EDIT_MODE_EXTRA = "START_FOR_EDIT_MODE_EXTRA"

/**
 * Hosts one my-data form (personal details, address or contact data) in edit mode, without the
 * bottom navigation.
 */
@AndroidEntryPoint
class DataChangeActivity : HiltDataChangeActivity() {

    object LAUNCHER {
        fun launchFromContext(context: Context, useCase: UseCase) = start(context, useCase)
    }

    /**
     * The use case this activity was started for; personal details when the intent names none.
     */
    val useCase: UseCase
        get() = intent.getStringExtra(USE_CASE_EXTRA)?.let { UseCase.valueOf(it) } ?: UseCase.PersonalDetailsChange

    override fun getMenuConfig(): ActivityScreen =
        ActivityScreen(R.layout.activity_data_change, BottomMenuState.Hidden)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the form itself.
        if (savedInstanceState == null) {
            val fragment: BaseFragment = when (useCase) {
                UseCase.PersonalDetailsChange -> PersonalDetailsFragment.newInstance(startForEditMode = true)
                UseCase.AddressChange,
                UseCase.HealthCardAddressChange -> AddressFragment.newInstance(startForEditMode = true)
                UseCase.ContactChange -> MyDataContactFragment.newInstance(startForEditMode = true)
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }
    }

    companion object {
        private const val USE_CASE_EXTRA = "USE_CASE_EXTRA"

        private fun createIntent(context: Context, useCase: UseCase): Intent =
            Intent(context, DataChangeActivity::class.java).putExtra(USE_CASE_EXTRA, useCase.name)

        fun start(context: Context, useCase: UseCase) {
            context.startActivity(createIntent(context, useCase))
        }

        /**
         * The activity sets a result only for [UseCase.HealthCardAddressChange].
         */
        fun startForResult(activity: FragmentActivity, useCase: UseCase, requestCode: Int) {
            activity.startActivityForResult(createIntent(activity, useCase), requestCode)
        }
    }
}
