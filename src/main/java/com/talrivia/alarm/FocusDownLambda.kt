/*
 * A keyboard action handler that moves focus to the next focusable element below. It ignores the
 * action scope it receives, so it can serve as a (KeyboardActionScope) -> Unit.
 */
package com.talrivia.alarm

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class FocusDownLambda(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(actionScope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Down)
    }
}
