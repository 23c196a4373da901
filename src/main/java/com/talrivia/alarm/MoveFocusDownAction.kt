/*
 * Keyboard action that moves focus down to the next element.
 */
package com.talrivia.alarm

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class MoveFocusDownAction(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {

    /**
     * The scope argument is ignored; only the constructor's focus manager acts.
     */
    override operator fun invoke(`$this$KeyboardActions`: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Down)
    }
}
