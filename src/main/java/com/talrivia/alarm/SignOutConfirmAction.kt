package com.talrivia.alarm

/**
 * Confirm click of the sign-out dialogs (ComposeLambdaDispatcher kinds 4 and 6): runs the dialog's
 * callback.
 */
class SignOutConfirmAction(private val onConfirm: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onConfirm()
    }
}
