/*
 * Builds two fixed composable samples of the family welrenia screen, each passing ScreenContent a
 * scanner state and a FamilyWelreniaState; the preview functions run them inside AppTheme.
 */
package de.torvonia.amg.documentscanner.screens.fami

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.torvonia.amg.documentscanner.DocumentScannerState
import de.torvonia.amg.documentscanner.R
import de.torvonia.amg.odatamodel.model.ScannerDocumentCategory
import de.torvonia.common.core.android.Message

/**
 * Fixed sample states for the family welrenia screen, shared by the previews.
 */
object FamilyWelreniaSelectionComposables {
    /**
     * Leaves familyInsurants at its default Self-only list; stringResource resolves the checkbox
     * text into Message.Text, so this lambda works only inside a composition.
     */
    val noFamiContent =
        @Composable {
            // A fresh FamilyWelreniaSelectionScreen is built only to call ScreenContent.
            FamilyWelreniaSelectionScreen().ScreenContent(
                state = DocumentScannerState(
                    selectedCategory = ScannerDocumentCategory("Kinderkrankengeld", "")
                ),
                familyState = FamilyWelreniaState(
                    familyWelreniaDescription = Message.Id(R.string.family_welrenia_description_no_fami),
                    familyWelreniaSelected = FamilyWelrenia.Self,
                    familyWelreniaCheckbox = WelreniaCheckbox.Visible(
                        description = Message.Text(stringResource(R.string.family_welrenia_checkbox_self)),
                        selected = false,
                    ),
                ),
            )
        }

    /**
     * The selected entry is a new Family instance, but data-class equality on name and
     * welreniaNumber makes it equal to the second list item.
     */
    val famiContent =
        @Composable {
            // The checkbox text formats in the selected member's name, so keep it in step with
            // familyWelreniaSelected.
            FamilyWelreniaSelectionScreen().ScreenContent(
                state = DocumentScannerState(
                    selectedCategory = ScannerDocumentCategory("Kinderkrankengeld", "")
                ),
                familyState = FamilyWelreniaState(
                    familyWelreniaDescription = Message.Id(R.string.family_welrenia_description_fami),
                    familyInsurants = listOf(
                        FamilyWelrenia.Self,
                        FamilyWelrenia.Family("Ella", "1"),
                        FamilyWelrenia.Family("Lara", "2"),
                        FamilyWelrenia.Family("Maximillian", "3")
                    ),
                    familyWelreniaSelected = FamilyWelrenia.Family("Ella", "1"),
                    familyWelreniaCheckbox = WelreniaCheckbox.Visible(
                        description = Message.Text(stringResource(R.string.family_welrenia_checkbox_fami, "Ella")),
                        selected = false,
                    ),
                ),
            )
        }
}
