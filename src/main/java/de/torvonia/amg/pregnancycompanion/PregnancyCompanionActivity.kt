/*
 * Hosts the pregnancy companion screens: a Koin-resolved view model supplies the home screen and
 * navigation events to a Voyager navigator inside AppTheme. The activity also observes the model's
 * screen events and handles the callbacks for closing and picking a date. The view model is
 * created on first access, which happens in onCreate after super.onCreate, so its observation and
 * initialize run once there.
 */
package de.torvonia.amg.pregnancycompanion

import android.content.Context
import android.content.Intent
import android.os.Bundle

import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.transitions.SlideTransition

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

import dagger.hilt.android.AndroidEntryPoint

import de.torvonia.common.ui.compose.navigation.NavigationEventsProvider
import de.torvonia.common.ui.compose.theme.AppTheme

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@AndroidEntryPoint
class PregnancyCompanionActivity : PregnancyCompanionActivityBase(), PregnancyCompanionCallbacks {

    // Resolved through Koin, then registered with this activity and initialized.
    @OptIn(KoinInternalApi::class)
    private val viewModel: PregnancyCompanionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val viewModel = resolveViewModel(
            PregnancyCompanionViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null
        )
        observeViewModel(viewModel)
        viewModel.initialize()
        viewModel
    }

    /**
     * A null calendarSelection opens the picker with no preselected day, and onPositiveClick
     * receives the chosen selection only when the user confirms.
     */
    override fun showDatePicker(
        calendarSelection: Long?,
        calendarConstraints: CalendarConstraints,
        onPositiveClick: (selection: Long) -> Unit
    ) {
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.ThemeOverlay_MAC_MaterialCalendar)
            .setTitleText(getString(R.string.pregnancy_companion_setup_date_picker_title))
            .setSelection(calendarSelection)
            .setCalendarConstraints(calendarConstraints)
            .build()
            .apply { addOnPositiveButtonClickListener(onPositiveClick) }
        datePicker.show(supportFragmentManager, DATE_PICKER_TAG)
    }

    override fun onClose() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is both the lifecycle owner and the observer, so delivery is tied to its
        // lifecycle.
        viewModel.screenEvents.observe(this, this)
        setContentDefaults {
            AppTheme {
                // The home screen is the navigator's root. NavigationEventsProvider feeds navigation events
                // into it, and SlideTransition draws the current screen.
                Navigator(screen = viewModel.homeScreen) { navigator ->
                    NavigationEventsProvider(viewModel.navigationEvents, navigator = navigator)
                    SlideTransition(navigator = navigator)
                }
            }
        }
    }

    companion object {
        /**
         * Tag under which the picker dialog is added to the fragment manager.
         */
        private const val DATE_PICKER_TAG =
            "TAG_DIALOG_FRAGMENT_PREGNANCY_DATE_OF_BIRTH_PICKER"

        fun launch(context: Context) {
            val intent = Intent(context, PregnancyCompanionActivity::class.java)
            context.startActivity(intent)
        }
    }
}
