/*
 * Shows scanned barcodes in a bottom sheet list. The list is fed by the attached
 * WelbeRenContract.View2's barcodeItemsFlow, newest item first, and swiping an item left reports
 * it back through onBarcodeDeselected. attachView must run before any button press, swipe or sheet
 * state change, because those handlers all call the lateinit viewModel. Colour and text setters
 * store values on the view or the adapter; some take effect only on later view holders or later
 * flow emissions.
 */
package io.gallero.sdk.ui.view.barcode.batch

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import app.brarotec.BraroTecItemBinding
import app.brarotec.BraroTecListBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.gallero.sdk.barcode.entity.BarcodeItem
import resources.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BraroTecListView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs), WelbeRenContract {

    internal var listBinding: BraroTecListBinding
    private val bottomSheetBehavior: BottomSheetBehavior<View>
    private val adapter: BarcodeItemAdapter

    /**
     * Set only by attachView; any handler that fires before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: WelbeRenContract.View2
    /**
     * When null, the count uses the plural resource instead of this format string.
     */
    private var itemsCountPlaceholder: String? = null

    init {
        val inflater = LayoutInflater.from(context)
        listBinding = BraroTecListBinding.inflate(inflater, this, true)
        listBinding.clearButton.setOnClickListener { viewModel.onCameraReady() }
        listBinding.submitButton.setOnClickListener { viewModel.resumeScanning() }
        val recyclerView = listBinding.braroTecVerticalRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = BarcodeItemAdapter(context)
        recyclerView.adapter = adapter
        // SimpleCallback(0, LEFT) allows no dragging and swiping to the left only. All drawing is
        // handed to the inner swipeableView, so only that child slides while the row itself stays
        // in place.
        val itemTouchHelper = ItemTouchHelper(
            object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder,
                ): Boolean = false

                override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                    (viewHolder as SwipeableViewHolder?)?.apply {
                        ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(swipeableView)
                    }
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // Swipes are resolved against the adapter's current list, which is the list
                    // shown on screen.
                    viewModel.onBarcodeDeselected(adapter.currentList[viewHolder.adapterPosition])
                }

                override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                    (viewHolder as SwipeableViewHolder).apply {
                        ItemTouchHelper.Callback.getDefaultUIUtil().clearView(swipeableView)
                    }
                }

                override fun onChildDraw(
                    canvas: Canvas,
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    dX: Float,
                    dY: Float,
                    actionState: Int,
                    isCurrentlyActive: Boolean,
                ) {
                    (viewHolder as SwipeableViewHolder).apply {
                        ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(canvas, recyclerView, swipeableView, dX, dY, actionState, isCurrentlyActive)
                    }
                }

                override fun onChildDrawOver(
                    canvas: Canvas,
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    dX: Float,
                    dY: Float,
                    actionState: Int,
                    isCurrentlyActive: Boolean,
                ) {
                    (viewHolder as SwipeableViewHolder).apply {
                        ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(canvas, recyclerView, swipeableView, dX, dY, actionState, isCurrentlyActive)
                    }
                }
            },
        )
        itemTouchHelper.attachToRecyclerView(recyclerView)

        // Every insert scrolls to the top, where the newest item sits because the list is
        // reversed.
        adapter.registerAdapterDataObserver(ScrollToTopObserver(recyclerView))

        // Throws if bottomSheet is not a CoordinatorLayout child whose behavior is a
        // BottomSheetBehavior.
        bottomSheetBehavior = (listBinding.bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only expanded, collapsed and hidden trigger calls; dragging, settling and
                // half-expanded are ignored.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        viewModel.onPause()
                    }
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                        viewModel.clearOverlay()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // nothing to do here
            }
        })
    }

    override fun attachView(viewModel: WelbeRenContract.View2) {
        this.viewModel = viewModel
        updateState()
    }

    /**
     * Returns true only when it actually asked the sheet to collapse, and false if it was already
     * collapsed.
     */
    fun collapseBottomSheet(): Boolean {
        return if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            true
        } else {
            false
        }
    }

    internal fun updateState() {
        // With no lifecycle owner in the view tree, nothing is collected. Otherwise collection
        // runs in that owner's lifecycleScope, and each call starts another collector there.
        findViewTreeLifecycleOwner()?.lifecycleScope?.let { scope ->
            viewModel.barcodeItemsFlow
                .onEach { items ->
                    adapter.submitList(items.reversed())
                    with(listBinding) {
                        // An empty list shows the empty view and disables both buttons, so neither
                        // button can fire with no items.
                        if (items.isEmpty()) {
                            verticalEmptyView.visibility = VISIBLE
                            submitButton.isEnabled = false
                            clearButton.isEnabled = false
                        } else {
                            verticalEmptyView.visibility = GONE
                            submitButton.isEnabled = true
                            clearButton.isEnabled = true
                        }
                        // The placeholder is passed to String.format with the count, so "%d codes"
                        // with 3 items gives "3 codes". It is read on each emission, so a newly
                        // set placeholder appears only at the next one.
                        codesCount.text = itemsCountPlaceholder?.let { format ->
                            String.format(format, items.size)
                        } ?: context.resources.getQuantityString(
                            R.plurals.batch_barcode_items_count,
                            items.size,
                            items.size,
                        )
                    }
                }
                .launchIn(scope)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setBottomSheetBackgroundColor(backgroundColor: Int) {
        // The adapter stores the colour but applies it only in onCreateViewHolder, so rows that
        // already exist keep their old tint.
        listBinding.bottomSheet.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        adapter.apply {
            this.backgroundColor = backgroundColor
        }
    }

    fun setBottomSheetPrimaryColor(color: Int) {
        with(listBinding) {
            // The state list is matched in order. Disabled text gets the colour at alpha
            // DISABLED_TEXT_ALPHA, and every other state falls through to the empty set and gets
            // the full colour.
            clearButton.setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_enabled),
                        intArrayOf(),
                    ),
                    intArrayOf(
                        Color.argb(DISABLED_TEXT_ALPHA, Color.red(color), Color.green(color), Color.blue(color)),
                        color,
                    ),
                ),
            )
            peekArrow.imageTintList = ColorStateList.valueOf(color)
            verticalEmptyView.setTextColor(color)
        }
        adapter.apply {
            primaryColor = color
            // Rebinding alone does not recolour rows, because onBindViewHolder sets no colours;
            // these colours are applied in onCreateViewHolder.
            notifyDataSetChanged()
        }
    }

    fun setItemsCountTextColor(@ColorInt color: Int) {
        listBinding.codesCount.setTextColor(color)
    }

    fun setItemsCountTextPlaceholder(placeholder: String) {
        itemsCountPlaceholder = placeholder
    }

    /**
     * Sets the text shown for an item while its data is still being fetched
     */
    fun setItemsLoadingText(text: String) {
        // Read only in onBindViewHolder for items without formattedData, so rows already bound
        // keep the earlier text until they are bound again.
        adapter.itemsLoadingText = text
    }

    class BarcodeItemAdapter(val context: Context) :
        ListAdapter<BarcodeItem, ItemViewHolder>(BarcodeItemDiffCallback()) {

        @ColorInt
        var primaryColor: Int? = null

        @ColorInt
        var backgroundColor: Int? = null

        var itemsLoadingText: String = context.getString(R.string.batch_barcode_item_fetching)

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = getItem(position)
            holder.binding.image.setImageBitmap(item.image)
            // Once formattedData exists, the spinner is hidden but, being INVISIBLE, still keeps
            // its space. Until then, the raw text and the loading text are shown.
            item.formattedData?.let { formattedData ->
                holder.binding.progressBar.visibility = View.INVISIBLE
                holder.binding.title.text = formattedData.title
                holder.binding.subtitle.text = formattedData.subtitle
            } ?: run {
                holder.binding.progressBar.visibility = View.VISIBLE
                holder.binding.title.text = item.text
                holder.binding.subtitle.text = itemsLoadingText
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = BraroTecItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false,
            )
            // Colours are applied once per new holder, and a null colour leaves the layout's own
            // styling. The image background uses the primary colour at alpha
            // IMAGE_BACKGROUND_ALPHA.
            return ItemViewHolder(binding).apply {
                primaryColor?.let {
                    binding.title.setTextColor(it)
                    binding.subtitle.setTextColor(it)
                    binding.progressBar.indeterminateTintList = ColorStateList.valueOf(it)
                    binding.image.backgroundTintList = ColorStateList.valueOf(
                        Color.argb(IMAGE_BACKGROUND_ALPHA, Color.red(it), Color.green(it), Color.blue(it)),
                    )
                }
                backgroundColor?.let {
                    swipeableView.backgroundTintList = ColorStateList.valueOf(it)
                }
            }
        }
    }

    class ItemViewHolder(val binding: BraroTecItemBinding) :
        SwipeableViewHolder(binding)

    /**
     * Exposes the inner view that the swipe callbacks move and draw, as opposed to the whole row.
     */
    open class SwipeableViewHolder(viewBinding: BraroTecItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        val swipeableView: View = viewBinding.braroTecSwipeable
    }

    private class BarcodeItemDiffCallback : DiffUtil.ItemCallback<BarcodeItem>() {
        /**
         * formattedData counts toward identity. When an item's formatted data arrives, DiffUtil
         * treats it as a removal plus an insertion, and that insertion triggers
         * ScrollToTopObserver.
         */
        override fun areItemsTheSame(oldItem: BarcodeItem, newItem: BarcodeItem): Boolean =
            oldItem.text == newItem.text &&
                oldItem.barcodeFormat == newItem.barcodeFormat &&
                oldItem.formattedData == newItem.formattedData

        /**
         * Only called after areItemsTheSame is true, when formattedData is already equal, so text
         * and format are the only fields left to compare.
         */
        override fun areContentsTheSame(oldItem: BarcodeItem, newItem: BarcodeItem): Boolean =
            oldItem.text == newItem.text &&
                oldItem.barcodeFormat == newItem.barcodeFormat
    }

    private class ScrollToTopObserver(private val recyclerView: RecyclerView) : RecyclerView.AdapterDataObserver() {
        /**
         * Scrolls to position 0 for any insertion, whatever positionStart is.
         */
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            recyclerView.scrollToPosition(0)
        }
    }

    companion object {
        /**
         * Alpha uses the 0–255 scale of Color.argb, so 100 is roughly 39% opacity.
         */
        private const val DISABLED_TEXT_ALPHA = 100
        private const val IMAGE_BACKGROUND_ALPHA = 100
    }
}
