package de.torvonia.amg.base.mvp

import messages.MessageShower

/**
 * Adds message display to MvpView. BaseNetworkPresenter relies on this for showMessage.
 */
interface MvpViewContract :
    MessageShower,
    MvpView
