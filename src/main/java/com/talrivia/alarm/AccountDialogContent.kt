/*
 * Holds the arguments for one of two account dialogs and draws that dialog when invoked. Each
 * public constructor fixes a kind tag and what goes into the two untyped slots, and invoke reads
 * the tag to cast the slots back and choose the dialog.
 */
package com.talrivia.alarm

import androidx.compose.runtime.Composable
import com.talrivia.a2g.models.AccountScreenModel
import com.talrivia.a2g.models.GoogleScreenModel
import com.google.android.gms.auth.api.signin.GoogleSignInClient

class AccountDialogContent private constructor(
    private val kind: Int,
    private val callback: () -> Unit,
    private val flags: Int,
    private val primary: Any,
    private val secondary: Any
) {
    constructor(
        model: AccountScreenModel,
        callback: () -> Unit,
        onSecondary: () -> Unit,
        flags: Int
    ) : this(0, callback, flags, model, onSecondary)

    constructor(
        client: GoogleSignInClient,
        model: GoogleScreenModel,
        callback: () -> Unit,
        flags: Int
    ) : this(1, callback, flags, client, model)

    @Composable
    fun invoke() {
        when (kind) {
            // Kind 0 comes only from the first constructor, so secondary holds its onSecondary
            // lambda.
            0 -> DeleteAccountDialog(
                primary as AccountScreenModel,
                callback,
                secondary as () -> Unit
            )
            else -> GoogleSignOutDialog(
                primary as GoogleSignInClient,
                secondary as GoogleScreenModel,
                callback
            )
        }
    }
}
