/*
 * Draws the underlined "Terms of Service" label; taking RowScope lets it be passed where Row
 * content is expected, and instance is its shared copy.
 */
package com.talrivia.alarm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDecoration
import kotlin.Unit

internal class TermsTextLambda : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        Text("Terms of Service", textDecoration = TextDecoration.Underline)
    }

    companion object {
        val instance: TermsTextLambda = TermsTextLambda()
    }
}
