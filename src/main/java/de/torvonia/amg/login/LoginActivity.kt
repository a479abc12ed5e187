/*
 * Hosts the login screen. On a fresh start it asks the presenter to show the login, and the
 * presenter calls back through the LoginView contract so the activity puts a LoginFragment in the
 * container. Every resume asks the presenter to check for maintenance. start() builds the
 * launching intent, choosing the task flags and passing whether the login follows an app timeout.
 */
package de.torvonia.amg.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.activity.BottomMenuState
import de.torvonia.amg.base.mvp.MvpActivityScreen
import de.torvonia.amg.login.login.LoginFragment
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : InjectableLoginActivity(), LoginPresenter.LoginView {
    @Inject
    lateinit var presenter: LoginPresenter

    override fun getMenuConfig(): MvpActivityScreen =
        MvpActivityScreen(
            R.layout.activity_base_layout,
            lazy { castPresenter(presenter) },
            BottomMenuState.Hidden
        )

    override fun showLogin() {
        // Defaults to false when the activity was not launched through start().
        val onAppTimeout = intent.getBooleanExtra(ON_APP_TIMEOUT_EXTRA, false)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, LoginFragment.newInstance(onAppTimeout))
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, since the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            presenter.showLoginScreen()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.checkMaintenance()
    }

    companion object {

        private const val ON_APP_TIMEOUT_EXTRA = "EXTRA_ON_APP_TIMEOUT"

        fun start(context: Context, onAppTimeout: Boolean, clearTack: Boolean) {
            val starter = Intent(context, LoginActivity::class.java)
            // A timeout or an explicit clear wipes the whole task so login becomes its only
            // activity. Otherwise an existing LoginActivity is brought forward and the activities
            // above it are closed.
            if (onAppTimeout || clearTack) {
                starter.addFlags(
                    (Intent.FLAG_ACTIVITY_CLEAR_TASK).or(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } else {
                starter.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK).or(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
            starter.putExtra(ON_APP_TIMEOUT_EXTRA, onAppTimeout)
            context.startActivity(starter)
        }
    }
}
