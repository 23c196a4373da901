/*
 * Picks one piece of dialog content by the integer kind and draws it. Kinds 0–3 and 5 cast payload
 * to a click callback and pass it to a TextButton unchanged. Each of these labels comes from
 * TimePickerLambdas, MainScreenLambdas or ListScreenLambdas. Kinds 4 and 6 first wrap the callback
 * in SignOutConfirmAction.
 */
package com.talrivia.alarm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

/**
 * Content of the dialog buttons and the screen restart lambda.
 *
 * [kind] selects what is drawn; [payload] is the button's click callback, or for the
 * last kind the text handed back to [AlarmOnScreen].
 */
class ComposeLambdaDispatcher(
    private val payload: Any,
    private val changedFlags: Int,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Any kind outside 0 to 6, such as 7 or -1, falls to the final branch. There payload must
        // be a String, or the cast throws ClassCastException. Likewise, kinds 0 to 6 require a ()
        // -> Unit payload.
        when (kind) {
            0 -> TextButton(onClick = payload as () -> Unit, content = { TimePickerLambdas.deleteDismissText(this, currentComposer, 0) })
            1 -> TextButton(onClick = payload as () -> Unit, content = { TimePickerLambdas.cancelButtonText(this, currentComposer, 0) })
            2 -> TextButton(onClick = payload as () -> Unit, content = { TimePickerLambdas.okButtonText(this, currentComposer, 0) })
            3 -> TextButton(onClick = payload as () -> Unit, content = { MainScreenLambdas.signOutDismissText(this, currentComposer, 0) })
            4 -> {
                val onConfirm = payload as () -> Unit
                // remember keyed on onConfirm keeps the same wrapper across recompositions and
                // rebuilds it only when a different callback arrives. The second argument is 0
                // here and 1 for kind 6.
                val onClick = remember(onConfirm) { SignOutConfirmAction(onConfirm, 0) }
                TextButton(onClick = onClick, content = { MainScreenLambdas.notSignedInConfirmText(this, currentComposer, 0) })
            }
            5 -> TextButton(onClick = payload as () -> Unit, content = { ListScreenLambdas.signOutDismissText(this, currentComposer, 0) })
            6 -> {
                val onConfirm = payload as () -> Unit
                val onClick = remember(onConfirm) { SignOutConfirmAction(onConfirm, 1) }
                TextButton(onClick = onClick, content = { ListScreenLambdas.notSignedInConfirmText(this, currentComposer, 0) })
            }
            else -> AlarmOnScreen(payload as String)
        }
    }
}
