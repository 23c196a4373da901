/*
 * Wraps one of four account actions as a no-argument callback that a button can run. The
 * constructor fixes the action and the objects it uses, and invoke dispatches on that choice each
 * time it is called.
 */
package com.talrivia.alarm

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.State

import com.talrivia.a2g.models.AccountScreenModel
import com.talrivia.a2g.models.AccountScreenState
import com.talrivia.a2g.models.AppScreenModel

class AccountActionLambda : () -> Unit {
    // 0: forgot password, 1: sign out, 2: e-mail the given address, otherwise: agree to the terms
    private val kind: Int;
    private val target: Any;
    /**
     * Both fields are untyped, and invoke casts them according to kind, so a mismatched object
     * shows up as a ClassCastException only when the action runs.
     */
    private val argument: Any;

    constructor(target: Any, argument: Any, kind: Int) : super() {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    override fun invoke() {
        // Any kind other than 0, 1 or 2 agrees to the terms, so 3 and -1 both do that. For kind 0
        // the e-mail is read from the state at click time, not at construction.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    (target as AppScreenModel).agreeTerms(argument as Context)
                } else {
                    // SENDTO with a mailto URI targets e-mail apps, and the chooser lets the user
                    // pick one; here target is the recipient address string.
                    Intent("android.intent.action.SENDTO").apply {
                        setData(Uri.parse("mailto:" + (target as String)))
                        putExtra(Intent.EXTRA_SUBJECT, "Alarm 2G question")
                    }.also { emailIntent ->
                        val chooser = Intent.createChooser(emailIntent, "Send Email")
                        (argument as Context).startActivity(chooser)
                    }
                }
            } else {
                (target as AccountScreenModel).signOut(argument as Context)
            }
        } else {
            (target as AccountScreenModel).forgotPwd((argument as State<AccountScreenState>).value.email)
        }
    }
}
