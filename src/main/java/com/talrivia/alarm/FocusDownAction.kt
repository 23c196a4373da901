/*
 * Keyboard action handler that moves focus to the next focusable element below the current one.
 */
package com.talrivia.alarm

class FocusDownAction(private val focusManager: androidx.compose.ui.focus.FocusManager) {
    operator fun invoke(keyboardActionScope: androidx.compose.foundation.text.KeyboardActionScope) {
        focusManager.moveFocus(androidx.compose.ui.focus.FocusDirection.Down)
    }
}
