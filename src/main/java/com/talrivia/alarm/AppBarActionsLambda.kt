/*
 * Builds top bar actions for two screens from one class, with the constructor used deciding which
 * screen. Each constructor fixes the kind and stores its arguments in the untyped primary and
 * secondary fields, and invoke casts them back according to kind. menuOpen is the one state that
 * both branches write. A kind other than 0 takes the settings-menu branch.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talrivia.a2g.models.AccountScreenModel
import com.talrivia.a2g.models.AccountScreenState

// kind 0: account screen top bar actions; kind 1: system info screen menu
class AppBarActionsLambda private constructor(
    private val kind: Int,
    private val menuOpen: MutableState<Boolean>,
    private val secondary: Any,
    private val primary: Any
) {
    /**
     * The first state becomes menuOpen, the second state goes into secondary and the context goes
     * into primary.
     */
    constructor(context: Context, state: MutableState<Boolean>, state1: MutableState<Boolean>) :
        this(1, state, state1, context)
    /**
     * The model goes into secondary and the account state goes into primary.
     */
    constructor(
        state: MutableState<Boolean>,
        accountState: State<AccountScreenState>,
        accountModel: AccountScreenModel
    ) : this(0, state, accountModel, accountState)

    @Composable
    operator fun RowScope.invoke() {
        when (kind) {
            0 -> {
                val accountState = primary as State<AccountScreenState>
                val accountModel = secondary as AccountScreenModel
                // The account icon appears only when the access token is non-empty and the model
                // does not report it as expired.
                if (accountState.value.accessToken.isNotEmpty() && !accountModel.isExpired(accountState.value.accessToken)) {
                    IconButton(onClick = { menuOpen.value = false }) {
                        Icon(Icons.Outlined.AccountCircle, contentDescription = "Account")
                    }
                }
            }
            else -> {
                val expandedState = secondary as MutableState<Boolean>
                val context = primary as Context
                // Reading menuOpen here lets the menu recompose when it changes. The settings
                // button sets it to true and dismissing the menu sets it to false.
                val expanded = menuOpen.value
                Box {
                    IconButton(onClick = { menuOpen.value = true }) {
                        Icon(Icons.Outlined.Settings, contentDescription = "Settings")
                    }
                    DropdownMenu(expanded = expanded, onDismissRequest = { menuOpen.value = false }) {
                        DropdownMenuContent(expandedState, context)
                    }
                }
            }
        }
    }
}
