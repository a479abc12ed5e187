package de.torvonia.amg.base.core.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import app.messages.ActivityMessageHandler
import app2.BackPressHandler
import de.torvonia.amg.R
import de.torvonia.common.core.android.Message
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.activity.BottomMenuState
import de.torvonia.amg.base.core.domain.PushNotificationDialogHandler
import de.torvonia.amg.base.core.extensions.concat
import de.torvonia.amg.base.core.extensions.getBackgroundColor
import androidx.core.view.children
import androidx.core.view.isNotEmpty
import de.torvonia.amg.base.core.extensions.getTintedDrawable
import de.torvonia.amg.base.core.extensions.hideKeyboard
import de.torvonia.amg.base.core.extensions.makeErrorSnackbar
import de.torvonia.amg.base.core.extensions.makeNoticeSnackbar
import de.torvonia.amg.base.core.extensions.popBackStack
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.base.core.extensions.setStatusBarColor
import de.torvonia.amg.base.core.extensions.setupForAccessibility
import de.torvonia.amg.base.core.extensions.transaction
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.widget.BottomMenu
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * This fragment base class eases the logic of showing error and success messages to the user.
 *
 * It is used by simply extending this base class without having to implement
 * all its functions manually.
 *
 * Toolbar, progress bar and bottom menu are configured from [getUiState];
 * changes are transmitted via [FragmentEvent].
 */

abstract class BaseFragment : Fragment(), ActivityMessageHandler, FragmentEventListener, BackPressHandler {
    abstract fun getUiState(): FragmentView

    var snackbar: Snackbar? = null
    var appBarLayout : AppBarLayout? = null
    var toolbar : Toolbar? = null
    private var progressBar : ProgressBar? = null
    private var bottomMenu : BottomMenu? = null
    private var spacerView : View? = null
    private var isSuspended = false
    private var isBottomMenuHidden = false
    private var statusBarColorRes: Int? = null
    var composeView: ComposeView? = null
    private val dialogHandler by inject<PushNotificationDialogHandler>()
    private val backStackListener = FragmentManager.OnBackStackChangedListener { onBackStackChanged() }
    /**
     * Apply the declared UI state to the fragment
     */
    private fun applyUiState() {
        getUiState().title?.let { setToolbarTitle(it) }
        getUiState().progress?.let { updateProgress(true,it) }

        if (getUiState().isInteractive) {
            view?.let { ViewCompat.requestApplyInsets(it) }
        }
        // Order matters here. The footer menu is inflated first, then the base menu and nav icon.
        // The click listener is set next. The "." suffix is added to every item present at that
        // point. Focusability is decided last, against the final menu and title.
        applyMenuItemTints()
        refreshToolbarState()
        setupMenuClickListener()
        appendMenuTitleSuffix()
        updateAppBarVisibility()
    }

     private var editButtonState : ScreenState = ScreenState.ScreenVisible
     private var closeButtonState : ScreenState = ScreenState.ScreenVisible


    /**
     * Calculates the state of the action buttons.
     */
    private fun computeNavButtonState(): ScreenState = when {
        // ToolbarEmpty means no navigation icon at all. Otherwise suspension disables it, and only
        // the unsuspended case is clickable.
        getUiState().toolbarState is ToolbarState.ToolbarEmpty -> ScreenState.ScreenVisible
        isSuspended -> ScreenState.ScreenHidden
        else -> ScreenState.ScreenDefault
    }


    private fun computeCloseButtonState(): ScreenState {
        return when {
            getUiState().dialog is DialogState.DialogClosed -> ScreenState.ScreenVisible
            // While suspended, a Default close button becomes Hidden. Visible and Hidden pass
            // through unchanged. DialogClosed always wins and forces Visible, whether or not the
            // fragment is suspended.
            isSuspended -> when (closeButtonState) {
                is ScreenState.ScreenDefault -> ScreenState.ScreenHidden
                else -> closeButtonState
            }
            else -> closeButtonState
        }
    }

    private fun computeEditButtonState(): ScreenState =  when {
        getUiState().menu is MenuState.MenuHidden -> ScreenState.ScreenVisible
        // This mirrors the close button. MenuHidden forces Visible, and suspension turns only
        // Default into Hidden.
        isSuspended -> when (editButtonState) {
            is ScreenState.ScreenDefault -> ScreenState.ScreenHidden
            else -> editButtonState
        }
        else -> editButtonState
    }

    /**
     * Lazy reference to [PushNotificationDialogHandler].
     */
    private fun getDomain(): PushNotificationDialogHandler {
        return dialogHandler
    }

    /**
     * A progress declared in uiState wins over progressValue. If neither is given, the description
     * part is empty.
     */
    private fun getProgressBarContentDescription(progressValue: Progress? = null): String {
        val progress = getUiState().progress
        return when {
            progress != null -> buildProgressDescription(progress)
            progressValue != null -> buildProgressDescription(progressValue)
            else -> ""
        }
    }

    /**
     * StepProgress is read as "step of maxStep". Any other progress is announced by its value.
     */
    private fun buildProgressDescription(progress: Progress): String {
        return when (progress) {
            is StepProgress -> requireContext().getString(
                R.string.accessibility_step_of_steps,
                progress.step,
                progress.maxStep,
            )

            else -> requireContext().getString(
                R.string.accessibility_progressbar_status,
                progress.value,
            )
        }
    }

    /**
     * Returns the tint color resource for a toolbar button in the given state.
     *
     * @param state Associated button state.
     */
    private fun getIconTint(state: ScreenState): Int {
        // Only ScreenDefault gets the interactive tint. Hidden and Visible both get the disabled
        // tint.
        return if (state is ScreenState.ScreenDefault)
            R.color.element_color_interactive_elements
        else
            R.color.disabled_color_interactive_elements
    }

    private fun getToolbarContentDescription(title: Message, progressValue : Progress? = null): String {
        // This builds "<title>. <toolbar description>. <progress description>" for screen readers.
        return title.get(requireContext()).toString()
            .concat(". ")
            .concat(context?.getString(R.string.accessibility_toolbar_description))
            .concat(". ")
            .concat(getProgressBarContentDescription(progressValue))!!
    }

    /**
     * Macro function.
     *
     * Function to handle the click action on the toolbar back button.
     *
     * @param toolbarState Associated toolbar state.
     */
    private fun handleBackAction(toolbarState: ToolbarState) {
        // This is reached only with a Default nav state, which excludes ToolbarEmpty. Any other
        // unlisted toolbar state fails here.
        when {
            toolbarState is ToolbarState.ToolbarSimple -> popBackStack()
            toolbarState is ToolbarState.ToolbarBasic -> activity?.finish()
            toolbarState is ToolbarState.ToolbarWithClick -> toolbarState.onClick()
            else -> error("Missing back-button action.")
        }
    }

    /**
     * Macro function.
     *
     * Handles the action on the close button in the Toolbar.
     *
     * @param dialogState Dialog state
     */
    private fun handleCancelAction(dialogState: DialogState) {
        when {
            dialogState is DialogState.DialogAction -> dialogState.onClick()
            // A custom question takes precedence over the generic cancel_process text.
            dialogState is DialogState.DialogQuestion -> showErrorMessage(dialogState.customQuestion ?: R.string.cancel_process)
            dialogState is DialogState.DialogConfirmQuestion -> showErrorMessage(dialogState.customQuestion ?: R.string.cancel_process)
            dialogState == DialogState.DialogClosed -> {}
        }
    }

    /**
     * Macro function.
     *
     * Handles the action on the edit button in the Toolbar.
     *
     * @param menuRes Menu state
     */
    private fun handleEditAction(menuRes: MenuState) {
        // This is called only when the edit state is Default. Any menu state other than MenuItem2
        // fails.
        val checkCallback = when (menuRes) {
            is MenuState.MenuItem2 -> menuRes
            else -> error("Shouldn't be called.")
        }
        checkCallback.onClick()
    }

    open fun onTopFragmentReached() {
        // Do nothing
    }

    /**
     * This is true for every dialog state except DialogClosed.
     */
    private fun getDialogConfig() = getUiState().dialog != DialogState.DialogClosed

    /**
     * Listener function for changes in the parent fragment stack.
     */
    private fun onBackStackChanged() {
        val fragments = activity?.supportFragmentManager?.fragments
        val topFragment = fragments?.lastOrNull()
        // "Top" means the last fragment in the activity's fragment manager. Nested or child
        // fragments never match.
        if ( topFragment == this) onTopFragmentReached()
    }

    /**
     * Macro function.
     * iterates through the footerMenu and setting the icons color,if any.
     */
    private fun applyMenuItemTints() {
        val menu = getUiState().footer ?: return
        // A footer declared without a toolbar in the layout throws IllegalArgumentException.
        val toolbar = toolbar ?: throw IllegalArgumentException("Required value was null.")
        toolbar.inflateMenu(menu.getMenuResId())
        toolbar.menu.children.forEach { menuItem ->


            // Get the tint color from menuConfig or use default if not provided
            val tintColorRes = getUiState().footer
                ?.getMenuItems()
                ?.find { it.getItemId() == menuItem.itemId }
                ?.getTintColor()

            // If tintColorRes is null, skip setting the tint
            val tintColor = tintColorRes?.let {
                ContextCompat.getColor(toolbar.context, it)
            }


            // Apply the tint color to the menu item icon only if tintColor is available
            val icon = menuItem.icon
            // Items without an icon, or without a configured tint, keep their inflated appearance.
            if (icon != null && tintColor != null) {
                icon.setTint(tintColor)
            }
        }
    }


    private fun updateCloseMenuItem(state: ScreenState) {
        // This returns silently when there is no toolbar, no menu, or no close item, for example
        // when menu_base was not inflated.
        val menuResID = toolbar ?: return
        val defaultResID = menuResID.menu ?: return
        val item = defaultResID.findItem(R.id.action_close) ?: return

        item.setIcon(
                requireContext().getTintedDrawable(R.drawable.ic_outlined_close, getIconTint(state))
            )
            // ScreenVisible hides the item. ScreenHidden shows it disabled. Only ScreenDefault
            // shows it enabled.
            item.isVisible = state !is ScreenState.ScreenVisible
            item.isEnabled = state is ScreenState.ScreenDefault
        }

    private fun addComposeView(container: ViewGroup?) {
        // The fragment keeps one ComposeView, with the screen's dialogs set on it, and moves it
        // into the container of each new view: a new one would render no dialogs for a view
        // model bound once per fragment, and one per view would render them as often.
        composeView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        composeView = composeView ?: ComposeView(requireContext()).apply {
            // This is a zero-size ComposeView added to the container, not to the inflated view.
            // With a null container it is created but never attached.
            layoutParams = ViewGroup.LayoutParams(0, 0)
        }
        container?.addView(composeView)
    }

    private fun updateMenuState() {
        val editButtonStatus = computeEditButtonState()
        val closeButtonStatus = computeCloseButtonState()
        // menu_base is inflated only if the edit or close button must appear, and only once: each
        // update finds its items. If neither appears, findItem finds nothing and both return early.
        if ((editButtonStatus !is ScreenState.ScreenVisible || closeButtonStatus !is ScreenState.ScreenVisible) &&
            requireNotNull(toolbar).menu.findItem(R.id.action_close) == null)
        requireNotNull(toolbar).inflateMenu(R.menu.menu_base)

        updateEditMenuItem(editButtonStatus)
        updateCloseMenuItem(closeButtonStatus)
    }



    private fun updateEditMenuItem(state: ScreenState) {
        val menuResID = toolbar ?: return
        val defaultResID = menuResID.menu ?: return
        val item = defaultResID.findItem(R.id.action_edit) ?: return

        // Only update properties if we have a MenuItem2
        val menuItem = getUiState().menu as? MenuState.MenuItem2
        if (menuItem != null) {
            item.setShowAsAction(menuItem.showAsAction)
            // The visible title reads "<title>. <button>.". The description is set separately.
            item.title = getString(menuItem.title) + ". " + getString(R.string.button) + "."
            item.contentDescription = getString(menuItem.description)
        }

        // These updates happen for both MenuItem and MenuItem2
        item.icon = requireContext().getTintedDrawable(R.drawable.ic_outlined_pen, getIconTint(state))
        item.isVisible = state !is ScreenState.ScreenVisible
        item.isEnabled = state is ScreenState.ScreenDefault
    }

    private fun observeLayoutChanges(view: View) {
        // Listen for layout changes to manage BottomMenu visibility while the view is on the window, and only the
        // fragment that is shown sets the menu (else two screens flip it each layout).
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            if (isVisible) updateBottomMenuVisibility(view)
        }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnGlobalLayoutListener(listener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        })
    }

    private fun updateBottomMenuVisibility(view: View) {
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        val screenHeight = view.rootView.height
        val keypadHeight = screenHeight - rect.bottom

        // The keyboard counts as open when the gap between the root view's bottom and the visible
        // frame's bottom is more than 15% of the root height. For example, a root 2000 px tall
        // with a visible bottom at 1400 px gives a 600 px gap, which is over 300, so the bottom
        // menu is hidden.
        val isKeypadVisible = keypadHeight > screenHeight * 0.15
        // The bottom menu shows only when all three hold: getUiState().isLoading is set, no ResetEvent
        // has hidden it, and the keyboard is closed. Any one of them failing means GONE.
        bottomMenu?.visibility = if (getUiState().isLoading && !isBottomMenuHidden && !isKeypadVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Append a dot at the end of menuItems
     */
    private fun appendMenuTitleSuffix() {
        toolbar?.menu?.children?.forEach { menuItem ->
            val title = menuItem.title
            // Runs once per applyUiState. Items inflated afterwards get no suffix.
            menuItem.title = "$title."
        }
    }

    /**
     * Set a listener for footerMenu item interaction.
     */
    private fun setupMenuClickListener() {
        toolbar?.setOnMenuItemClickListener { menuItem: MenuItem ->
            onMenuItemClicked(menuItem)
        }
    }

    /**
     * Handle footerMenu item interactions based on the associated logic.
     *
     * @param menuItem The clicked [MenuItem].
     * @return `true` if the footerMenu item matches a predefined behavior, otherwise `false`.
     */
    private fun onMenuItemClicked(menuItem: MenuItem): Boolean {
        val menuItemConfig = getUiState().footer?.getMenuItems()?.find { it.getItemId() == menuItem.itemId }

        when {
            menuItem.itemId == R.id.action_close -> {
                // Close and edit clicks are consumed even when their button is not Default. In
                // that case no action runs.
                if (computeCloseButtonState() == ScreenState.ScreenDefault) handleCancelAction(
                    getUiState().dialog
                )
                return true
            }

            menuItem.itemId == R.id.action_edit -> {
                if (computeEditButtonState() == ScreenState.ScreenDefault) handleEditAction(getUiState().menu)
                return true
            }

            // Footer items are matched by itemId only after close and edit, so those two ids take
            // precedence over a footer entry with the same id.
            menuItemConfig != null -> {
                menuItemConfig.getActionCallback().invoke()
                return true
            }
        }

        // Returning false leaves the click unhandled by this fragment.
        return false
    }


    /**
     * Updates the progress bar state and toolbar accessibility content description
     * based on a given condition. If no progress bar is provided, logs a message.
     *
     * This method:
     * - If `hasProgress` is true and a non-null [progress] value is provided,
     *   the progress bar is shown and updated proportionally.
     * - If `hasProgress` is true but [progress] is null, the progress bar is hidden
     *   and a message is logged.
     * - If `hasProgress` is false, the progress bar is hidden.
     * - Updates the toolbar's content description for accessibility purposes.
     * - Logs a message if no progress bar is available to display.
     *
     * @param show Boolean indicating whether to show or hide the progress bar.
     * @param progress A [Progress] object specifying the progress as a percentage (0-100).
     */
    private fun updateProgress(show: Boolean, progress: Progress?) {
        var didSomething = false

        progressBar?.let { bar ->
            when {
                show && progress != null -> {
                    // Show and update the progress bar
                    bar.visibility = View.VISIBLE
                    // The progress value is a percentage scaled to the bar's max and truncated.
                    // For example, a value of 40 with max 1000 gives 400.
                    bar.progress = ((progress.value / 100f) * bar.max).toInt()
                }

                show && progress == null -> {
                    // Hide the progress bar and log missing progress value
                    bar.visibility = View.GONE
                    Timber.v("${this::class.java.simpleName}: trying to show progress without giving the value.")
                }

                else -> {
                    // Hide the progress bar when not shown
                    bar.visibility = View.GONE
                }
            }

            // Update accessibility content description if applicable
            getUiState().title?.let { mT ->
                toolbar?.contentDescription = getToolbarContentDescription(mT, progress)
                didSomething = true
            }
        }

        // Log if no progress bar is available to show progress
        if (!didSomething) {
            Timber.v("${this::class.java.simpleName}: no ProgressBar available to set progress.")
        }
    }

    /**
     * Macro function.
     */
    private fun refreshToolbarState() {
        updateNavigationIcon()
        updateMenuState()
    }

    fun isNavigationBlocked(): Boolean {
        // Navigation is blocked if any one of these is true: the toolbar is not empty, a dialog is
        // configured, or hardware back is not disabled.
        return getUiState().toolbarState !is ToolbarState.ToolbarEmpty ||
                getUiState().dialog !is DialogState.DialogClosed ||
                getUiState().navigation !is HardwareBackAction.BackDisabled
    }

    /**
     * Applies the stored status bar color, falling back to the background color of the app bar.
     */
    private fun applyStatusBarColor() {
        // A color set through setStatusBarColor wins over the app bar background. With neither,
        // the status bar is left untouched.
        val color = statusBarColorRes ?: appBarLayout?.getBackgroundColor() ?: return
        activity?.let { context ->
            context.setStatusBarColor(color)
        }
    }

    /**
     * Display the Toolbar title if available.
     * Update the contentDescription with the current toolbar title and configured.
     *
     * @param message The title message to display.
     */
    private fun setToolbarTitle(message: Message) {
        when (val toolbar = toolbar) {
            null -> Timber.v("${this::class.java.simpleName}: title provided, but no toolbar available.")
            else -> {
                toolbar.setTitle(message.get(requireContext()))

                // Apply custom accessibility behavior to the spacer, if available
                spacerView?.setupForAccessibility()

                // Update the toolbar content description for screen readers
                toolbar.contentDescription = getToolbarContentDescription(message)


                // Focus moves to the app bar only when a screen reader is running and the app bar
                // is not already focused, so the new title gets read.
                if (AccessibilityUtils.isScreenReaderActive(requireContext())) {
                    appBarLayout?.takeIf { !it.hasFocus() }?.requestFocus()
                }
            }
        }
    }

    /**
     * Determines whether the current AppBarLayout should be focusable.
     *
     * The AppBarLayout and the toolbar will be made non-focusable if there are
     * neither menu items nor a title in the toolbar.
     * This helps improve accessibility by preventing unnecessary focus on empty navigation elements.
     */
    private fun updateAppBarVisibility() {
        val hasMenuItems = toolbar?.menu?.isNotEmpty() == true
        // A missing toolbar counts as having no title and no menu items.
        val hasTitle = !toolbar?.title.isNullOrEmpty()

        // AppBarLayout should be focusable if there are menu items or a title
        if (!hasMenuItems && !hasTitle) {
            // This only ever turns focusability off. Nothing here turns it back on.
            appBarLayout?.let { with(AccessibilityUtils) { it.setFocusable(isFocusable = false) } }
            toolbar?.let { with(AccessibilityUtils) { it.setFocusable(isFocusable = false) } }
        }
    }

    /**
     * Updates the navigation icon of the toolbar based on the screen state.
     *
     * If the current screen state is not [ScreenState.ScreenVisible],
     * this method applies a tinted icon to the navigation button, sets a
     * content description for accessibility, and assigns a click listener
     * to execute the back action.
     */
    private fun updateNavigationIcon() {
        val buttonState = computeNavButtonState()
        when (buttonState) {
            is ScreenState.ScreenVisible -> {}
            else -> {
                // This throws IllegalArgumentException if the layout has no toolbar while a
                // navigation icon is required.
                val mToolbar = requireNotNull(toolbar)
                mToolbar.navigationIcon = mToolbar.context.getTintedDrawable(R.drawable.ic_outlined_arrow_rounded_left, getIconTint(buttonState))
                mToolbar.setNavigationContentDescription(R.string.back)
                // The listener captures buttonState as it was at this moment. refreshToolbarState
                // must run again after isSuspended changes, or clicks act on the old state.
                mToolbar.setNavigationOnClickListener {
                    onNavigationClick(buttonState, it)
                }
            }
        }
    }
    /**
     * Handles navigation click events for navigation button.
     *
     * If the current button state is [ScreenState.ScreenDefault],
     * it triggers the default back action. Other states are ignored.
     *
     * @param state The current state of the screen.
     */
    private fun onNavigationClick(state: ScreenState, view: View) {
        when (state) {
            is ScreenState.ScreenDefault -> handleBackAction(getUiState().toolbarState)
            else -> {}
        }
    }

    /**
     * Only the icon tint is redrawn. The click listener and content description set by
     * updateNavigationIcon stay as they were. This throws if there is no toolbar.
     */
    fun resetNavigationIcon() {
        val state = computeNavButtonState()
        val mToolbar = requireNotNull(toolbar)
        mToolbar.navigationIcon = mToolbar.context.getTintedDrawable(R.drawable.ic_outlined_arrow_rounded_left, getIconTint(state))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached to the container here. The fragment manager attaches it later.
        val view: View? = inflater.inflate(getUiState().layoutId, container, false)
        view?.let { observeLayoutChanges(it) }
        childFragmentManager.setupForAccessibility()
        addComposeView(container)
        return view
    }

    override fun onStop() {
        // A snackbar still on screen is dismissed before the superclass call.
        snackbar?.dismiss()
        super.onStop()
    }

    override fun showMessage(message: Message,@StringRes res :Int) {
        view?.let { view ->
            view.makeErrorSnackbar(
                message = message
            ).show()
        }
    }
    override fun showMessageRes(message: Int) {
        // Suspend the fragment and refresh the toolbar state
        isSuspended = true
        refreshToolbarState()
        super.showMessageRes(message)
    }

    override fun hideMessage() {
        isSuspended = false
        refreshToolbarState()
        super.hideMessage()
    }

    override fun onEvent(action: FragmentEvent) {
        when (action) {
            // UI Action Events
            is FragmentEvent.NewTitle -> setToolbarTitle(action.text)
            is FragmentEvent.ShowProgressIndicator -> updateProgress(true, action.newProgressValue ?: getUiState().progress)
            is FragmentEvent.DismissEvent -> updateProgress(false, null)

            is FragmentEvent.BackEvent -> {
                // BackEvent suspends the toolbar buttons the same way showMessageRes does.
                // CancelEvent lifts the suspension.
                isSuspended = true
                refreshToolbarState()
            }

            is FragmentEvent.CancelEvent -> {
                isSuspended = false
                refreshToolbarState()
            }

            is FragmentEvent.RetryEvent -> {
                // Retry enables the edit button. Refresh hides it. Only the menu is redrawn and
                // the nav icon is untouched.
                editButtonState = ScreenState.ScreenDefault
                updateMenuState()
            }

            is FragmentEvent.RefreshEvent -> {
                editButtonState = ScreenState.ScreenVisible
                updateMenuState()
            }

            is FragmentEvent.CloseEvent -> {
                // Close enables the close button. Save hides it.
                closeButtonState = ScreenState.ScreenDefault
                updateMenuState()
            }

            is FragmentEvent.SaveEvent -> {
                closeButtonState = ScreenState.ScreenVisible
                updateMenuState()
            }

            is FragmentEvent.ConfirmEvent -> {
                // The flag is stored as well so the layout listener does not reverse this on the
                // next layout pass.
                isBottomMenuHidden = false
                bottomMenu?.visibility = View.VISIBLE
            }

            is FragmentEvent.ResetEvent -> {
                isBottomMenuHidden = true
                bottomMenu?.visibility = View.GONE
            }

            is FragmentEvent.LoadEvent -> {
                // LoadEvent finishes the whole hosting activity, not just this fragment.
                requireActivity().finish()
            }
        }
    }

    override fun showSnackbar(message: Message) {
        view?.let { view ->
            view.makeNoticeSnackbar(message).show()
        }
    }

    /**
     * Tells the user that no installed app can handle the request.
     */
    fun showNoAppAvailableMessage() {
        showMessage(Message.Id(R.string.no_intent_found_error_message))
    }
    override fun onResume() {
        super.onResume()
        applyStatusBarColor()
        // The handler is told a dialog is visible whenever getUiState().dialog is anything other than
        // DialogClosed.
        getDomain().isVisible = getDialogConfig()
        getDomain().showProcessDialog()
    }

    abstract fun showErrorMessage(@StringRes message: Int)
    override fun onNetworkStateChanged(isOffline: Boolean, @StringRes actionRes:Int, showRetry: Boolean) {
        if (isOffline) {
            // One indefinite snackbar is created on the first offline report and shown again on
            // later ones. Without a view, nothing is shown.
            if(snackbar != null)
                snackbar!!.show()
            else{
                snackbar = view?.let { view ->
                    view.makeErrorSnackbar(
                        message = Message.Id(
                            R.string.network_no_connection_error
                        ),
                        duration = Snackbar.LENGTH_INDEFINITE,
                    )
                }
                snackbar?.show()
            }
        } else {
            // Restoration is announced only if an offline snackbar exists and showRetry is set.
            // The reference is kept after dismiss so it can be shown again.
            snackbar?.let { snackbar ->
                if (showRetry) {
                    requireContext().let { context ->
                        AccessibilityUtils.announceMessage(
                            context = context,
                            message = Message.Id(R.string.network_connection_restored)
                        )
                    }
                }
                snackbar.dismiss()

            }
        }

    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            it.hideKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For dismissible states no views are looked up. The toolbar, app bar, progress bar,
        // spacer and bottom menu stay null.
        if(!getUiState().isDismissible) {
            appBarLayout = this.view?.findViewById<AppBarLayout>(R.id.app_bar)
            toolbar = this.view?.findViewById<Toolbar>(R.id.toolbar)
            progressBar = this.view?.findViewById<ProgressBar>(R.id.progress_indicator)
            spacerView = this.view?.findViewById<View>(R.id.spacer)
            // The bottom menu comes from the hosting BaseActivity. It stays null for other
            // activities or other bottom nav configs.
            bottomMenu =
                (((activity as? BaseActivity)?.getMenuConfig()
                    ?.bottomNav) as? BottomMenuState.Config)?.item?.value
        }
        // Button states are taken from uiState before applyUiState, because the compute methods
        // fall back to these fields.
        closeButtonState = getUiState().dialog.initialState
        editButtonState = getUiState().menu.initialState
        applyUiState()
        onViewReady()
        activity?.supportFragmentManager?.addOnBackStackChangedListener(backStackListener)
    }

    override fun onDestroyView() {
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }
    open fun onViewReady() {
    }
    /**
     * Set the color of status bar of the fragment
     */
    protected fun setStatusBarColor(@ColorInt colorId: Int){
        // Stored so the color is applied again together with the dialog handler update.
        statusBarColorRes = colorId
        activity?.let { a ->
            a.setStatusBarColor(colorId)
        }
    }

    fun replaceFragment(fragment: Fragment) {
        activity?.supportFragmentManager?.let { manager ->
            manager.transaction {
                withSlideAnimation()
                    replace(
                        R.id.fragment_container,
                        fragment,
                        fragment.javaClass.name
                    )
                // The entry has no name, so a back press reverses this transaction.
                addToBackStack(null)
            }


        }
    }

    override fun onUserInteraction(){
        activity?.onUserInteraction()
    }
    override val isBackPressHandled: Boolean get() {
        // Dismissible states never handle back. BackEnabled, or a navigation action returning
        // true, counts as handled. action() is called only when the state is not BackEnabled.
        if(getUiState().isDismissible) return false
        if(getUiState().navigation is HardwareBackAction.BackEnabled || getUiState().navigation.action())
            return true
        // Next the nav back action runs if enabled, otherwise the cancel action. Either one
        // reports true, and with neither the result is false.
        return when {
            computeNavButtonState() is ScreenState.ScreenDefault -> handleBackAction(getUiState().toolbarState)
            computeCloseButtonState() is ScreenState.ScreenDefault -> handleCancelAction(getUiState().dialog)
            else -> return false
        }.let {
            true
        }
    }
}
