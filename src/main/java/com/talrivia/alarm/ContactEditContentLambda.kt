/*
 * Draws the top app bar for editing a contact, with a back button that pops the navigator's back
 * stack. The actions come from ContactEditTopBarAction, built from gid, the shared e-mail and name
 * states, the context and the navigator. That action is called with the bar's RowScope as its
 * receiver, so it lays out its items in the bar's action row.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextOverflow
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class ContactEditContentLambda(
    private val navigator: DestinationsNavigator,
    private val contactId: Int,
    private val gid: String,
    private val email: MutableState<String>,
    private val name: MutableState<String>,
    private val context: Context
) {
    /**
     * The opt-in is needed because these Material 3 top app bar APIs are marked experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // The bar uses the theme's primary container as its background and the primary color for
        // its title.
        val colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            titleContentColor = MaterialTheme.colorScheme.primary
        )

        // A long title stays on one line and ends in an ellipsis. The action gets the shared e-mail
        // and name states.
        TopAppBar(
            title = {
                Text("Edit contact", maxLines = 1, overflow = TextOverflow.Ellipsis)
            },
            navigationIcon = { IconButton(onClick = { navigator.popBackStack() }, content = { BackIcon() }) },
            actions = {
                ContactEditTopBarAction(
                    gid,
                    email,
                    name,
                    context,
                    navigator
                )(this)
            },
            colors = colors
        )
    }
}
