/*
 * Hosts the registration flow. On a fresh launch it starts RegistrationPresenter, which either
 * navigates back during maintenance or calls showTerms to add the terms fragment. Hilt injects the
 * presenter, which reaches the base class lazily through getMenuConfig, with the bottom menu
 * hidden.
 */
package de.torvonia.amg.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.activity.BottomMenuState
import de.torvonia.amg.base.mvp.MvpActivityScreen
import de.torvonia.amg.registration.flow.terms.TermsAndConditionsFragment
import javax.inject.Inject

@AndroidEntryPoint
class RegistrationActivity : RegistrationActivityBase(), RegistrationPresenter.RegistrationView {

    @Inject
    lateinit var presenter: RegistrationPresenter

    var pendingValues: MutableMap<String, String> = LinkedHashMap()

    companion object {
        const val REQUEST_CODE_REGISTRATION = 7

        fun start(context: Context?) {
            // With a null context the safe call skips startActivity, so nothing happens.
            context?.startActivity(
                Intent(
                    context,
                    RegistrationActivity::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is skipped on recreation. The fragment manager restores the terms fragment itself,
        // and calling add again would stack a second copy.
        if (savedInstanceState == null) {
            presenter.start()
        }
    }

    override fun showTerms() {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fragment_container,
                TermsAndConditionsFragment.create()
            )
            .commit()
    }

    override fun onMaintenanceResult() {
        finish()
    }

    override fun getMenuConfig(): MvpActivityScreen = MvpActivityScreen(
        layoutId = R.layout.activity_base_layout,
        presenterProvider = lazy { castPresenter(presenter) },
        bottomMenuState = BottomMenuState.Hidden
    )

}
