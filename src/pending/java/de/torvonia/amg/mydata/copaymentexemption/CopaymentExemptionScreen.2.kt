package de.torvonia.amg.mydata.copaymentexemption

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

/**
 * Renders the screen with default screen actions and fixed sample text, so only layout and text
 * wrapping are shown here.
 */
@Preview(showSystemUi = true, name = "Copayment Excemption")
@Composable
private fun MyDataCopaymentExemptionScreenPreview() {
    Surface(color = Color.w()) {
        CopaymentExemptionContent(
            modifier = Modifier.fillMaxSize(),
            state = CopaymentExemptionState(
                title = "Blabla title text",
                subTitle= "---",
                checkboxText = "Bliblibliblibliblibli Blibli Bli",
                checkboxCheckedState = true,
                supportText = "Lorem ipsum some text bla bla bla",
                saveButtonEnabled = true,
            ),
            screenActions = CopaymentExemptionScreenActions(),
        )
    }
}

/**
 * Same state as the preview above; only showSubTitleAsHeadline is replaced by a lambda returning
 * null, so any difference comes from that callback alone.
 */
@Preview(showSystemUi = true, name = "Copayment Excemption BreakIt")
@Composable
private fun MyDataCopaymentExemptionScreenBreakItPreview() {
    Surface(color = Color.w()) {
        CopaymentExemptionContent(
            modifier = Modifier.fillMaxSize(),
            state = CopaymentExemptionState(
                title = "Blabla title text",
                subTitle= "---",
                checkboxText = "Bliblibliblibliblibli Blibli Bli",
                checkboxCheckedState = true,
                supportText = "Lorem ipsum some text bla bla bla",
                saveButtonEnabled = true,
            ),
            screenActions = CopaymentExemptionScreenActions(
                showSubTitleAsHeadline = {null},
            ),
        )
    }
}
