/*
 * Embeds the Compose bottom navigation screen in a View hierarchy as a BottomMenu subclass. A
 * ComposeView child is added at construction and gets its content each time the view is attached
 * to a window. Selection calls from View code go to a BottomNavigationViewModel resolved lazily
 * from the activity's ViewModel store, which is the store the screen also uses, so both work on
 * one instance.
 */
package de.torvonia.amg.feature.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import androidx.compose.ui.platform.ComposeView
import de.torvonia.amg.base.compose.extensions.getCreationExtras
import de.torvonia.amg.base.core.widget.BottomMenu
import de.torvonia.amg.feature.bottomnavigation.viewmodel.BottomNavigationViewModel
import de.torvonia.common.core.android.ext.requireActivity
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * Custom View wrapper for the Bottom Navigation Bar.
 */
@OptIn(KoinInternalApi::class)
class BottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomMenu(context, attrs, defStyleAttr) {

    private val composeView = ComposeView(context, attrs, defStyleAttr)

    // The activity is looked up right away, the ViewModel is resolved on first use.
    private val viewModel: BottomNavigationViewModel by this.context.requireActivity().let { owner ->
        lazy(LazyThreadSafetyMode.NONE) {
            // LazyThreadSafetyMode.NONE means this resolution must happen on one thread, which
            // here is the main thread where View calls arrive.
            val viewModelStore = owner.viewModelStore
            val extras = getCreationExtras(owner)
            val scope = KoinJavaComponent.getKoin().scopeRegistry.rootScope
            resolveViewModel(
                BottomNavigationViewModel::class,
                viewModelStore,
                null,
                extras,
                null,
                scope
            ) {
                // The dashboard is only the starting item if this view creates the view model
                // before the screen does.
                parametersOf(BottomMenu.NavigationItem.DASHBOARD)
            }.apply {
                this.initialize()
            }
        }
    }

    init {
        addView(composeView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        composeView.setContent {
            // The default constructor makes the screen start from the dashboard.
            BottomNavigationScreen().Content()
        }
    }

    /**
     * This works before attachment too, since reading viewModel resolves and initializes it on
     * demand.
     */
    override fun setSelectedNavigationItem(selectedItem: BottomMenu.NavigationItem) {
        viewModel.selectItem(selectedItem)
    }
}
