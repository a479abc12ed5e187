/*
 * Hosts the EPQ screens in a Compose activity. A Voyager navigator starts at EpqMainScreen and
 * slides between screens.
 */
package de.torvonia.amg.epq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.transitions.SlideTransition
import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.epq.main.EpqMainScreen

class EpqActivity : ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentDefaults {
            Navigator(EpqMainScreen()) {
                SlideTransition(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume is reported to the core domain as user interaction.
        coreDomain.onUserInteraction()
    }

    companion object {
        fun start(context: Context) {
            val startActivityIntent = Intent(context, EpqActivity::class.java)
            // REORDER_TO_FRONT brings an existing instance of this activity forward instead of
            // stacking a new one.
            startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            context.startActivity(startActivityIntent)
        }
    }
}
