/*
 * Drives a RecyclerView of communication-type sections for the contact screen. Each section shows
 * a header, an optional help button, a nested list of entries and an "add new" row. The adapter
 * picks its data by ViewMode: read mode counts and binds grouped entries from the ContactCache,
 * while edit mode uses the cache's type lists. Every view holder shares the same cache and mode,
 * builds a CommunicationListAdapter for its type on each bind, and passes "add" clicks back to the
 * cache through addCommunication.
 */
package de.torvonia.amg.mydata.contact

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.torvonia.amg.base.core.extensions.inflateBinding
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setVisible
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.libraries.jalsaria.InsuranceConfig
import de.torvonia.amg.mydata.R
import de.torvonia.amg.mydata.changeable.ViewMode
import de.torvonia.amg.mydata.databinding.ItemCommunicationTypeBinding
import de.torvonia.amg.odatamodel.model.communication.CommunicationType

/**
 * The mode and config are fixed for the life of an adapter, and both the item count and the
 * binding branch on that mode.
 */
class CommunicationTypeAdapter(
    private val store: ContactCache,
    private val viewMode: ViewMode,
    private val insuranceConfig: InsuranceConfig?,
) : RecyclerView.Adapter<CommunicationTypeAdapter.CommunicationTypeViewHolder>() {


    override fun onBindViewHolder(
        holder: CommunicationTypeViewHolder,
        position: Int,
    ) {
        // Read mode indexes currentViewHolderTypes while getItemCount counts groupByType(), so
        // both must have the same size for every position to stay in range.
        if (viewMode == ViewMode.ReadMode) {
            holder.bindItem(store.currentViewHolderTypes[position])
        } else if (viewMode == ViewMode.EditMode) {
            // Edit mode indexes typeViewHolders, but getItemCount counts communicationTypes, so
            // these two sizes must agree.
            holder.bindItem(store.typeViewHolders[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CommunicationTypeViewHolder {
        return parent.inflateBinding(ItemCommunicationTypeBinding::inflate).let {
            CommunicationTypeViewHolder(
                binding = it,
                store = store,
                viewMode = viewMode,
                insuranceConfig
            )
        }
    }

    override fun getItemCount(): Int {
        // This when has no else branch, so it must cover every ViewMode value; adding a mode means
        // adding a branch here.
        return when (viewMode) {
            ViewMode.ReadMode -> {
                store.groupByType().size
            }

            ViewMode.EditMode -> {
                store.communicationTypes.size
            }
        }
    }


    class CommunicationTypeViewHolder(
        private val binding: ItemCommunicationTypeBinding,
        private val store: ContactCache,
        private val viewMode: ViewMode,
        private val insuranceConfig: InsuranceConfig?,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The header's accessibility state does not depend on the bound item, so it is set once
         * per holder rather than on every bind.
         */
        init {
            with(AccessibilityUtils) {
                binding.communicationTypeHeader.setDescriptionWithState(R.string.headline)
            }

        }

        /**
         * The label comes from the type's entry in communicationTypes. For a phone-format type
         * labelled "Telefonnummer", textPart becomes "Telefon" and numberPart the number string,
         * and both fill the format string. A missing entry gives an empty text part, and a type
         * that is neither phone-format nor email gets an empty suffix.
         */
        private fun setupAddNewButton(type: CommunicationType) {
            val addNewButtonText = with(itemView) {
                val button =
                    store.communicationTypes.firstOrNull { it.communicationType == type }
                // The type label loses "nummer"; the matching suffix is appended by the format string.
                val textPart =
                    button?.text?.replace("nummer", "") ?: ""
                val numberPart =
                    if (type.isPhoneFormat) {
                        resources.getString(R.string.number)
                    } else if (type is CommunicationType.Email) {
                        resources.getString(R.string.address)
                    } else {
                        ""
                    }
                resources.getString(
                    R.string.my_data_contact_add_new_item, textPart, numberPart
                )
            }

            binding.addNewText.text = addNewButtonText

            binding.addNewLayout.apply {
                with(AccessibilityUtils) {
                    setDescriptionWithState(R.string.button)
                    setDescription(addNewButtonText)
                }
                // The click only asks the cache to add an entry for this type, and nothing in this
                // holder rebinds the list afterwards.
                setDebouncedClickListener {
                    store.addCommunication(type)
                }
            }

        }

        private fun setupCommunicationList(
            type: CommunicationType,
            store: ContactCache,
        ) {
            // The add row is shown only in edit mode, though its click listener is still attached
            // in read mode.
            binding.addNewLayout.setVisible(viewMode == ViewMode.EditMode)
            binding.communicationTypesList.apply {
                // A new nested adapter and layout manager are built on every bind, so a recycled
                // holder never keeps the previous type's entries.
                adapter =
                    CommunicationListAdapter(
                        communicationType = type,
                        store = store,
                        viewMode = viewMode,
                        insuranceConfig = insuranceConfig,
                    )
                layoutManager =
                    LinearLayoutManager(
                        context, LinearLayoutManager.VERTICAL, false
                    )

            }
        }

        fun bindItem(communicationHolderType: CommunicationViewHolderType) {
            binding.apply {
                val textPart =
                    store.communicationTypes.firstOrNull { it.communicationType == communicationHolderType.communicationType }
                // The header falls back to empty text when the type has no entry in
                // communicationTypes.
                communicationTypeHeader.text =
                    textPart?.text ?: ""


                val tooltip = communicationHolderType.tooltip

                communicationTypeHeaderTooltipButton.apply {
                    // The listener is attached even while the button is hidden, and a null tooltip
                    // yields a null title and URL and an empty message.
                    isVisible = tooltip != null && viewMode == ViewMode.EditMode
                    setDebouncedClickListener {
                        showCommunicationDialog(
                            itemView.context,
                            title = tooltip?.title,
                            message = tooltip?.message ?: "",
                            isOnline = true,
                            url = tooltip?.urlLandingPage,
                        )
                    }
                }

                setupCommunicationList(
                    communicationHolderType.communicationType,
                    store
                )
                setupAddNewButton(communicationHolderType.communicationType)
            }
        }
    }
}
