package de.torvonia.amg.base.mvp

import androidx.annotation.LayoutRes
import de.torvonia.amg.base.core.activity.BottomMenuState

/**
 * Layout, presenter and bottom navigation state of an MVP activity.
 */
data class MvpActivityScreen(
    @LayoutRes override val layoutId: Int,
    override val presenterProvider: Lazy<Presenter<MvpViewContract>>,
    val bottomMenuState: BottomMenuState,
) : ActivityScreenHolder {
    override val bottomNav: BottomMenuState
        get() = bottomMenuState
}
