package de.torvonia.amg.base.mvp

import de.torvonia.amg.base.core.fragment.FragmentView

/**
 * Screen definition of an MVP fragment that provides its presenter.
 * */
interface MvpScreen : FragmentView {
    /**
     * Lazy, so the presenter is built on first access and one instance serves attach and detach.
     */
    val presenter: Lazy<Presenter<MvpViewContract>>
}
