/*
 * Lists the communication entries of one type held in a ContactCache as RecyclerView rows, either
 * read-only or editable depending on the ViewMode. The adapter reads the list from the cache on
 * every access, so the item count and each bound row follow the cache's current contents. Each
 * view holder's bind sets the text and input type first, then the action icon, then the enabled
 * state, then the inline error. Edits and deletions are written back into the cache. A row can
 * also open a country picker or a tooltip dialog, and the cache's pendingCommunication marks one
 * entry to take focus once.
 */
package de.torvonia.amg.mydata.contact

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.torvonia.amg.base.core.dialogs.SingleSelectionDialog
import de.torvonia.amg.base.core.extensions.getString
import de.torvonia.amg.base.core.extensions.getStringRes
import de.torvonia.amg.base.core.extensions.hide
import de.torvonia.amg.base.core.extensions.inflateBinding
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setTintedDrawable
import de.torvonia.amg.base.core.extensions.setVisible
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.libraries.jalsaria.InsuranceConfig
import de.torvonia.amg.mydata.R
import de.torvonia.amg.mydata.changeable.ViewMode
import de.torvonia.amg.mydata.changeable.ViewMode.EditMode
import de.torvonia.amg.mydata.changeable.ViewMode.ReadMode
import app.mydata.binding.ItemCommunicationBinding
import de.torvonia.amg.odatamodel.model.Action
import de.torvonia.amg.odatamodel.model.communication.Communication
import de.torvonia.amg.odatamodel.model.communication.CommunicationType
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.requireActivity
import timber.log.Timber

internal class CommunicationListAdapter(
    private val communicationType: CommunicationType,
    private val store: ContactCache,
    private val viewMode: ViewMode,
    private val insuranceConfig: InsuranceConfig?,
) : RecyclerView.Adapter<CommunicationListAdapter.CommunicationViewHolder>() {

    /**
     * Computed on each access rather than stored, so getItemCount and onBindViewHolder both query
     * the cache for this type.
     */
    private val communications: List<Communication>
        get() = store.getCommunicationsByType(communicationType)

    /**
     * All rows share one layout, so the view type is always 0.
     */
    override fun getItemViewType(position: Int) = 0

    override fun onBindViewHolder(
        viewHolder: CommunicationViewHolder,
        i: Int,
    ) {
        viewHolder.bind(communications[i])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CommunicationViewHolder {
        // Every holder gets the adapter's own store, view mode and config, so all rows of one
        // adapter render in the same mode.
        return CommunicationViewHolder(
            binding = parent.inflateBinding(ItemCommunicationBinding::inflate),
            store = store,
            viewMode = viewMode,
            insuranceConfig = insuranceConfig,
        )
    }

    override fun getItemCount() = communications.size

    class CommunicationViewHolder(
        private val binding: ItemCommunicationBinding,
        private val store: ContactCache,
        private val viewMode: ViewMode,
        private val insuranceConfig: InsuranceConfig?,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Communication) {
            // The label comes from the cache's type list. With no match it is the empty string,
            // which is then used as the phone hint and in the info button's description.
            val customCommunicationType = store.communicationTypes.firstOrNull {
                it.communicationType == item.communicationType
            }
            val type = customCommunicationType?.text.orEmpty()
            // Phone-format types take one of three branches: read mode, edit mode on a read-only
            // entry, or plain edit mode.
            if (item.communicationType.isPhoneFormat) {
                // With no country found for the calling code, the prefix is empty.
                val prefix = store.findCountry(item.countryCallingCode)?.getCallingLabel().orEmpty()
                if (viewMode == ReadMode) {
                    // Show calling label and number together
                    val fullNumber = "$prefix ${item.value}"
                    binding.communication.setText(fullNumber)
                    with(AccessibilityUtils) { binding.communication.setSpokenDescription(fullNumber) }
                    binding.communication.setTextColor(R.color.text_color_gray_text)
                } else if (viewMode == EditMode && item.isReadOnly == true) {
                    bindReadOnlyItem(item, prefix)
                } else if (viewMode == EditMode) {
                    bindEditableItem(item)
                    // Runs after bindEditableItem, so its text, hint and phone input type are what
                    // the field ends with.
                    bindPhoneEditableItem(type, item, prefix)
                }
            } else if (item.communicationType is CommunicationType.Email) {
                if (viewMode == ReadMode) {
                    // Email shows up to two lines when reading and one line when editing.
                    binding.communication.editText.maxLines = 2
                    binding.communication.setTextColor(R.color.text_color_gray_text)
                } else if (viewMode == EditMode) {
                    binding.communication.editText.maxLines = 1
                }
                // Runs for email in both modes. In read mode bindEditableItem picks multi-line
                // text input instead of the email variation.
                bindEditableItem(item)
            } else {
                Timber.w("Unable to find any known CommunicationType")
            }

            // These steps run for every entry, whatever its type.
            bindActionIcons(type, item)
            // Runs after the type-specific binding, so read mode or a read-only entry always ends
            // with a disabled field.
            updateEditState(viewMode, item)
            showInlineError(item, itemView)

            // Focus the entry the store marked as pending, then clear the mark
            if (store.pendingCommunication == item) {
                binding.communication.editText.apply {
                    requestFocus()
                    // The field takes focus at once, and the accessibility refocus follows after
                    // FOCUS_DELAY_MS (200 ms).
                    postDelayed({ with(AccessibilityUtils) { refocus() } }, FOCUS_DELAY_MS)
                }
                // Clearing the mark stops later rebinds of the same entry from stealing focus
                // again.
                store.pendingCommunication = null
            }
        }

        private fun bindEditableItem(item: Communication) {
            with(binding.communication) {
                setText(item.value)
                setInputType(
                    if (item.communicationType.isPhoneFormat) {
                        InputType.TYPE_CLASS_PHONE
                    } else {
                        if (viewMode == ReadMode) {
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        } else {
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        }
                    }
                )
                // update view model
                setTextChangeListener {
                    // Each keystroke stores a copy of the item captured at bind time with only
                    // value replaced, so the copy keeps the other fields the item had when it was
                    // bound.
                    store.updateCommunication(item.copy(value = it.toString()))
                }
            }
        }

        private fun bindPhoneEditableItem(
            type: String,
            item: Communication,
            prefix: String,
        ) {
            // The country code field is shown and opens the same picker from both its end icon and
            // a tap on the field.
            with(binding.countryCode) {
                visibility = View.VISIBLE
                setEndIcon(
                    iconResId = R.drawable.ic_outlined_arrow_down,
                    iconTintId = R.color.element_color_interactive_elements,
                )
                setOnEndIconClickListener {
                    SingleSelectionDialog.Launcher.launch(
                        itemView.context.requireActivity(),
                        Message.Id(R.string.country_selection_text),
                        store.getCountries(),
                        item.uniqueID
                    )
                }
                this.editText.setDebouncedClickListener {
                    SingleSelectionDialog.Launcher.launch(
                        itemView.context.requireActivity(),
                        Message.Id(R.string.country_selection_text),
                        store.getCountries(),
                        item.uniqueID
                    )
                }
                with(AccessibilityUtils) {
                    binding.countryCode.setDescriptionWithState(R.string.dropdown)
                    binding.countryCode.editText.setSpokenDescription(
                        "${binding.countryCode.getStringRes(R.string.area_code)} $prefix"
                    )
                }
                setText(prefix)
            }

            with(binding.communication) {
                setText(item.value)
                with(AccessibilityUtils) { binding.communication.editText.setSpokenDescription(item.value) }
                // The type label acts as the hint of the number field.
                setHint(type)
                setInputType(InputType.TYPE_CLASS_PHONE)
                // keep the accessible text in sync with the input
                setTextChangeListener {
                    with(AccessibilityUtils) { binding.communication.editText.setSpokenDescription(it.toString()) }
                }
            }
        }

        private fun bindReadOnlyItem(
            item: Communication,
            prefix: String,
        ) {
            // Both fields are disabled and greyed, with a disabled-tint arrow, so the country
            // picker and number cannot be changed.
            with(binding.countryCode) {
                setVisible()
                isEnabled = false
                setText(prefix)
                setEndIcon(
                    iconResId = R.drawable.ic_outlined_arrow_down,
                    iconTintId = R.color.disabled_color_inputfields,
                )
                setTextColor(R.color.text_color_gray_text)
            }

            with(binding.communication) {
                isEnabled = false
                setText(item.value)
                setTextColor(R.color.text_color_gray_text)
            }
        }

        private fun findTooltip(id: Int?): String {
            // Looks the entry up by uniqueID in currentCommunications rather than using the bound
            // item. With no match, or a null tooltip, the result is the empty string.
            return store.currentCommunications
                .firstOrNull { it.uniqueID == id }
                ?.tooltip ?: ""
        }

        private fun bindActionIcons(
            type: String,
            item: Communication,
        ) {
            val tooltip = findTooltip(item.uniqueID)
            if (viewMode == ReadMode) {
                // INVISIBLE rather than hidden, so the button still takes up its space in the row.
                binding.communicationActionButton.visibility = View.INVISIBLE
            } else if (viewMode == EditMode) {
                setupActionIcons(item, type, tooltip)
            }
        }

        private fun setupActionIcons(
            item: Communication,
            type: String,
            tooltip: String,
        ) {
            // A null isDeleteForbidden counts as allowed. Only an explicit true blocks deletion.
            if (item.isDeleteForbidden != true) {
                binding.communicationActionButton.apply {
                    setDebouncedClickListener {
                        store.deleteCommunication(item)
                    }
                    // Entries with the Insert action get a red minus icon labelled "remove". All
                    // other deletable entries get the delete icon.
                    if (item.action == Action.Insert) {
                        contentDescription = getString(R.string.remove)
                        setTintedDrawable(
                            R.drawable.ic_filled_minus,
                            R.color.text_color_error_text
                        )
                    } else {
                        contentDescription = getString(R.string.delete)
                        setTintedDrawable(
                            R.drawable.ic_outlined_delete,
                            R.color.element_color_interactive_elements
                        )
                    }
                }
            } else if (tooltip.isNotEmpty()) {
                // When deletion is forbidden but a tooltip exists, the button becomes a question
                // mark that opens the tooltip dialog.
                binding.communicationActionButton.apply {
                    setTintedDrawable(R.drawable.ic_filled_questionmark, R.color.element_color_interactive_elements)
                    contentDescription = itemView.context.getString(R.string.info_accessibility_mydata, type)
                    setDebouncedClickListener {
                        // The dialog counts as online when tooltipId equals TOOLTIP_ID_ONLINE or
                        // the entry is an email. A null landing page URL still yields a dialog
                        // without the portal button.
                        val isOnline = item.tooltipId == TOOLTIP_ID_ONLINE || item.communicationType is CommunicationType.Email
                        showCommunicationDialog(itemView.context, type, tooltip, isOnline, insuranceConfig?.urlLandingPage)
                    }
                }
            } else {
                // If deletion is forbidden and there is no tooltip, the button's icon and listener
                // are left as they were.
                Timber.v("Unhandled case for $item")
            }
        }

        private fun updateEditState(
            viewMode: ViewMode,
            item: Communication,
        ) {
            // In any mode other than read or edit, a writable entry keeps whatever enabled state
            // the field already had.
            if (viewMode == ReadMode || item.isReadOnly == true) {
                binding.communication.isEnabled = false
            } else if (viewMode == EditMode) {
                binding.communication.isEnabled = true
            }
        }

        private fun showInlineError(
            item: Communication,
            itemView: View,
        ) {
            // messages is a map keyed by uniqueID, so at most one entry matches and firstOrNull
            // takes it.
            val localMessage = store.messages
                .filter { (key, _) ->
                    key == item.uniqueID
                }.values.firstOrNull()
            if (localMessage != null) {
                with(binding.errorText) {
                    setVisible()
                    // The message is resolved to text with the row's context.
                    text = localMessage.get(itemView.context)
                }
            } else {
                with(binding.errorText) {
                    // The error text is hidden when there is no message, so a recycled row does
                    // not keep a previous entry's error.
                    hide()
                }
            }
        }
    }

    companion object {
        /**
         * The wait before the accessibility refocus of a pending entry.
         */
        private const val FOCUS_DELAY_MS = 200L
        /**
         * The tooltipId that makes the tooltip dialog offer the online portal.
         */
        private const val TOOLTIP_ID_ONLINE = 1
    }
}
