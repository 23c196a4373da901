/*
 * Shared composable row content that shows underlined "Privacy Policy" text. It only draws the
 * label and has no click handling of its own.
 */
package com.talrivia.alarm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDecoration

internal object PrivacyPolicyLink {

    val instance: @Composable RowScope.() -> Unit = {
        Text(
            text = "Privacy Policy",
            textDecoration = TextDecoration.Underline
        )
    }
}
