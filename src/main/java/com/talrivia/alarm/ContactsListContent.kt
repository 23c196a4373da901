/*
 * Renders a vertically scrollable column of contacts, optionally headed by a text line. Each row
 * shows the contact's email above their name and navigates to that contact's edit screen when
 * tapped. The header is read from a MutableState during composition, so changing it elsewhere
 * recomposes this column. The contact list is a plain List fixed at construction, so showing a
 * different list needs a new instance.
 */
package com.talrivia.alarm

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrivia.a2g.models.Contact
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Composable for the content of the contacts list screen
 */
class ContactsListContent(
    private val contacts: List<Contact>,
    private val headerText: MutableState<String>,
    private val navigator: DestinationsNavigator
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The inner padding, the 16 dp sides and the 8 dp top are all applied before
        // verticalScroll, so they stay in place instead of scrolling with the contacts.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // isNotBlank drops the header row both for an empty string and for one made only of
            // whitespace, such as two spaces.
            if (headerText.value.isNotBlank()) {
                Row(
                    modifier = Modifier.padding(16.dp)
                ) {
                    Text(headerText.value)
                }
            }

            // Contacts list
            contacts.forEach { contact ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = ContactEditNavigation(navigator, contact)
                        )
                ) {
                    // The email goes on the first line and the name below it. An empty name still
                    // produces a Text line.
                    Column(verticalArrangement = Arrangement.Top) {
                        Text(contact.email)
                        Text(contact.name)
                    }
                }
                // A divider follows every contact, including the last one, so the list ends with a
                // line.
                HorizontalDivider()
            }
        }
    }
}
