/*
 * Draws a scrollable screen where the user enters a contact's e-mail and name and saves them with
 * a button. Both text fields write straight into the caller's MutableState holders, so the caller
 * sees every keystroke and recomposition shows the new values. The Save button passes those same
 * holders, along with gid, the context and the navigator, to CreateContactAction. It reads them
 * when clicked, not when the screen is built. An error line appears above the fields only while
 * errorState holds non-blank text.
 */
package com.talrivia.alarm

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class ContactEditScreenContent(
    private val nameState: MutableState<String>,
    private val errorState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val gid: String,
    private val context: Context,
    private val navigator: DestinationsNavigator
) {
    /**
     * invoke is an operator, so an instance can be called like a composable function with the
     * padding its caller supplies.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // innerPadding is applied first, then 16 dp on the left and right. verticalScroll keeps
        // the Save button reachable when the content is taller than the screen.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Whitespace counts as blank, so an error value of two spaces shows no error row.
            if (errorState.value.isNotBlank()) {
                Row(horizontalArrangement = Arrangement.Start) {
                    Text(errorState.value)
                }
            }
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                // isError is fixed at false, so a failure appears only in the error text above the
                // field, never as field styling.
                TextField(
                    value = emailState.value,
                    onValueChange = { newText -> emailState.value = newText },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("E-mail") },
                    placeholder = { Text("name@example.org") },
                    isError = false,
                    singleLine = true
                )
            }
            TextField(
                value = nameState.value,
                onValueChange = { newText -> nameState.value = newText },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Name") },
                placeholder = { Text("Contact name") },
                isError = false,
                singleLine = true
            )
            Row(modifier = Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.Start) {
                Button(
                    onClick = CreateContactAction(
                        gid,
                        emailState,
                        nameState,
                        context,
                        navigator
                    ),
                    content = { Text("Save") }
                )
            }
        }
    }
}
