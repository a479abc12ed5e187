package de.torvonia.amg.base.mvp

import de.torvonia.amg.base.core.activity.ActivityScreenContract

/**
 * Screen definition of an MVP activity: its layout and bottom navigation, and the presenter it
 * attaches.
 */
interface ActivityScreenHolder : ActivityScreenContract {
    val presenterProvider: Lazy<Presenter<MvpViewContract>>
}
