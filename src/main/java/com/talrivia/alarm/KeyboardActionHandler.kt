/*
 * Keyboard action callback that picks its behaviour from actionId: 0 pops the navigator's back
 * stack, and any other value hides the keyboard.
 */
package com.talrivia.alarm

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class KeyboardActionHandler(
    private val target: Any,
    private val actionId: Int
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        // target must match actionId, otherwise the cast throws ClassCastException.
        if (actionId == 0) {
            (target as DestinationsNavigator).popBackStack()
        } else {
            (target as SoftwareKeyboardController?)?.hide()
        }
    }

}
