/*
 * Shows the fields of generic documents inside a bottom sheet, as a RecyclerView list, along with
 * a confidence badge and an item count. bindViewModel stores the presenter and subscribes to its
 * three flows on the lifecycle scope of the view tree. The documents flow is filtered by
 * shouldShowField and flattened by buildItems. The progress flow restyles the badge, and the
 * loading flow expands or collapses the sheet. The init block wires the click listeners, loads the
 * configuration, creates the adapter and registers a sheet callback that reports state changes
 * back to the presenter.
 */
package io.gallero.sdk.ui.view.genericdocument.list

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.transition.Fade
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import genericDocument.GenericDocumentListViewBinding
import io.gallero.genericdocument.entity.Field
import io.gallero.genericdocument.entity.FieldProperties
import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.genericdocument.entity.ValidationStatus
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resources.R

class GenericDocumentFieldListView(
  context: Context,
  attrs: AttributeSet,
) : FrameLayout(context, attrs), GenericDocumentListView {

  /**
   * Stays null until bindViewModel runs; every listener and callback uses a safe call, so events
   * that arrive before binding are dropped.
   */
  private var viewModel: GenericDocumentListView.Presenter? = null

  internal val binding = GenericDocumentListViewBinding.inflate(LayoutInflater.from(context), this, true)
  /**
   * The adapter reads this through a lambda on each use, so changes made later, such as
   * primaryColor, show up on the next redraw.
   */
  internal var configuration: GenericDocumentViewConfiguration

  private val adapter: GenericDocumentFieldAdapter

  /**
   * Cast from the layout params of the bottom sheet in init; this fails at runtime if the layout
   * attaches no BottomSheetBehavior to that view.
   */
  private val bottomSheetBehavior: BottomSheetBehavior<View>

  override fun bindViewModel(viewModel: GenericDocumentListView.Presenter) {
    this.viewModel = viewModel
    subscribeViews(viewModel)
  }

  /**
   * Flattens depth first: each document adds a header and its visible fields, then everything from
   * its descendants. A nested header joins the immediate parent's title and its own, giving "A —
   * B". A document with no visible field adds no header, but its children still appear.
   */
  private fun buildItems(childrenDocuments: List<GenericDocument>, parent: GenericDocument? = null): List<ListItem> {
    val items = mutableListOf<ListItem>()

    childrenDocuments.forEach { doc ->
      val unfilteredFields = doc.fields
      val fields = unfilteredFields.filter(::shouldShowField)

      val fieldItems = mutableListOf<ListItem>()
      fields.forEach {
        fieldItems.add(FieldItem(it))
      }

      val childItems = buildItems(doc.children, doc)

      if (fieldItems.isNotEmpty()) {
        when (parent) {
          null -> items.add(SectionHeaderItem(getDocumentTitle(doc)))
          else -> items.add(SectionHeaderItem("${getDocumentTitle(parent)} — ${getDocumentTitle(doc)}"))
        }

        items.addAll(fieldItems)
      }

      items.addAll(childItems)
    }

    return items
  }

  /**
   * Looks up the display text by the normalized type name and falls back to the raw type name.
   */
  private fun getDocumentTitle(document: GenericDocument) =
    configuration.documentDisplayMap[document.type.normalizedName]?.defaultDisplayText ?: document.type.name

  /**
   * Exclusion or Invalid status hides a field first. A field missing from fieldsDisplayMap is
   * hidden. VisibleIfNotEmpty needs non-null, non-blank text.
   */
  private fun shouldShowField(field: Field): Boolean {
    val fieldProperties = configuration.fieldsDisplayMap[field.type.normalizedName]
    val excluded = configuration.excludedFields.contains(field.type.normalizedName)

    return when {
      excluded || field.validationStatus == ValidationStatus.Invalid -> false
      fieldProperties?.defaultDisplayState == FieldProperties.DisplayState.AlwaysVisible -> true
      fieldProperties?.defaultDisplayState == FieldProperties.DisplayState.VisibleIfNotEmpty -> field.value?.text?.isNotBlank() == true
      else -> false
    }
  }

  private fun subscribeViews(viewModel: GenericDocumentListView.Presenter) {
    // Returns silently when no lifecycle owner is found, for example before the view is attached;
    // bindViewModel then only stores the presenter.
    val lifecycleScope = findViewTreeLifecycleOwner()?.lifecycleScope ?: return

    viewModel.observeDocuments()
      .onEach { docs ->
        val fields = docs.flatMap { it.fields }.filter(::shouldShowField).map(::FieldItem)

        val items = fields + buildItems(docs.flatMap { it.children })
        // The callback runs once the diffed list is committed, so the scroll goes to the top of
        // the new content.
        adapter.submitList(items) {
          binding.verticalRecyclerView.scrollToPosition(0)
        }
        binding.clearButton.isEnabled = docs.isNotEmpty()

        binding.fieldsCountView.setTextColor(configuration.fieldsCountTextColor)
        // The count includes header items: three top-level fields plus one child section with two
        // fields gives 6.
        binding.fieldsCountView.text = String.format(configuration.fieldsCountText, items.size)
        binding.submitButton.isEnabled = docs.isNotEmpty()
      }
      .launchIn(lifecycleScope)

    viewModel.observeProgress()
      .onEach { progress ->
        if (progress > 0.0) {
          // A value of 0.934 shows 93. Exactly 0.9 falls to moderate, and 0.5 falls to low.
          binding.confidenceView.text = String.format(configuration.confidenceValue, (progress * MAX_PERCENT).roundToInt())
          binding.confidenceView.setBackgroundResource(R.drawable.gallero_rounded_corners)
          binding.confidenceView.setTextColor(configuration.fieldConfidenceTextColor)
          binding.confidenceView.setBackgroundTintList(ColorStateList.valueOf(
            when {
              progress > 0.9 -> configuration.fieldConfidenceHighColor
              progress > 0.5 -> configuration.fieldConfidenceModerateColor
              else -> configuration.fieldConfidenceLowColor
            }
          ))
        } else {
          binding.confidenceView.text = configuration.noDataTitle
          binding.confidenceView.setTextColor(configuration.primaryColor)
          binding.confidenceView.background = null
        }
      }
      .launchIn(lifecycleScope)

    viewModel.observeLoading()
      .onEach { expanded ->
        val newState = if (expanded) STATE_EXPANDED else STATE_COLLAPSED

        // Requests a change only when the target state differs from the current state.
        if (newState != bottomSheetBehavior.state) bottomSheetBehavior.setState(newState)
      }
      .launchIn(lifecycleScope)
  }

  private fun toggleBottomSheet() {
    bottomSheetBehavior.setState(
      if (bottomSheetBehavior.state == STATE_EXPANDED)
        STATE_COLLAPSED
      else
        STATE_EXPANDED
    )
  }

  /**
   * Returns whether a collapse was requested, so the caller knows if this view handled the action.
   */
  fun collapseBottomSheet(): Boolean = if (bottomSheetBehavior.state != STATE_COLLAPSED) {
    bottomSheetBehavior.setState(STATE_COLLAPSED); true
  } else false

  fun setBottomSheetBackgroundColor(color: Int) {
    binding.bottomSheet.setBackgroundTintList(ColorStateList.valueOf(color))
  }

  fun setBottomSheetPrimaryColor(color: Int) {
    binding.clearButton.setTextColor(
      ColorStateList(
        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
        intArrayOf(Color.argb(100, Color.red(color), Color.green(color), Color.blue(color)), color)
      )
    )
    binding.peekArrow.setImageTintList(ColorStateList.valueOf(color))
    binding.confidenceView.setTextColor(color)
    // Stored so that the adapter's configProvider applies the new color when the rows rebind.
    configuration.primaryColor = color
    adapter.notifyDataSetChanged() // enforce recycler view redraw to apply colors
  }

  init {
    binding.apply {
      clearButton.setOnClickListener {
        viewModel?.onScanClicked()
      }
      submitButton.setOnClickListener { viewModel?.submitButtonClick() }

      confidenceView.setOnClickListener { toggleBottomSheet() }
      peekArrow.setOnClickListener { toggleBottomSheet() }
    }

    // Assigned before the adapter is built, because the adapter's lambda returns this
    // configuration.
    configuration = GenericDocumentViewConfiguration.fromContext(context)

    binding.verticalRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    adapter = GenericDocumentFieldAdapter(context, configProvider = { configuration })
    binding.verticalRecyclerView.adapter = adapter

    val bottomSheetView: View = binding.bottomSheet

    bottomSheetBehavior = (bottomSheetView.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>
    bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      private fun beginDelayedTransition() {
        val transition = Fade()
        transition.duration = ANIMATION_DURATION_MS
        // Fades changes inside the count view's parent over 100 ms, so the visibility change below
        // is animated.
        TransitionManager.beginDelayedTransition(binding.fieldsCountView.parent as ViewGroup, transition)
      }

      override fun onSlide(bottomSheet: View, slideOffset: Float) {}

      // Changes made by the loading flow also reach this callback, so the presenter is called back
      // for them too. Only the expanded state shows the count. Every other state hides it,
      // including dragging and settling, but only collapsed or hidden calls onBackPressed.
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == STATE_EXPANDED) {
          beginDelayedTransition()
          binding.fieldsCountView.visibility = VISIBLE
          viewModel?.onDeleteClicked()
        } else {
          beginDelayedTransition()
          binding.fieldsCountView.visibility = INVISIBLE
          if ((newState == STATE_COLLAPSED || newState == STATE_HIDDEN)) viewModel?.onBackPressed()
        }
      }
    })
  }

  internal companion object {
    /**
     * Turns the progress fraction into a whole percent.
     */
    private const val MAX_PERCENT = 100
    private const val ANIMATION_DURATION_MS = 100L
  }
}
