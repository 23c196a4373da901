/*
 * Lets the user tick contacts from the local database and returns the ticked ones to the previous
 * screen as one string. A LaunchedEffect loads every contact once and flattens them into a line-
 * and tab-separated string kept in saved state, which str2contact parses back into Contact objects
 * on each recomposition. Ticked contacts form a newline-joined list of escaped name-tab-email
 * entries: the check action returns that list, while cancel and system back return no result.
 * contactField and contactFieldValue escape and unescape single fields so the separators stay
 * unambiguous.
 */
package com.talrivia.a2g.parts

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.talrivia.a2g.models.Contact
import com.talrivia.a2g.models.db
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.result.ResultBackNavigator

@OptIn(ExperimentalMaterial3Api::class)
@Destination
@Composable
fun SelectContactScreen(
    resultNavigator: ResultBackNavigator<String>
) {
    // Newline-joined entries of the form contactField(name) + tab + contactField(email), matching
    // the entry built per row below; this exact string is the screen's result.
    var selectedStr by rememberSaveable { mutableStateOf("") }
    // One line per contact with gid, email, name and "1"/"0" for linked, tab-separated, so the
    // loaded list survives in saved state as a plain String.
    var contactsStr by rememberSaveable { mutableStateOf("") }
    // Held with remember only, so unlike the two strings above it is not restored from saved
    // state.
    var error by remember { mutableStateOf("") }
    val ctx = LocalContext.current
    // Re-parsed from contactsStr on every recomposition rather than stored as objects.
    val contacts = str2contact(contactsStr)
    val selected = selectedStr.split("\n")

    // System back returns without a result, the same as the cancel button.
    BackHandler(true) { resultNavigator.navigateBack() }

    // load the data - only do this once.
    LaunchedEffect(true) {
        try {
            val database = db.getDatabase(ctx)
            val lst = database.contactDao().getAll()
            // The field order here must match the indices str2contact reads: 0 gid, 1 email, 2
            // name, 3 linked flag.
            contactsStr = lst.joinToString("\n") {
                it.gid + "\t" + contactField(it.email) + "\t" + contactField(it.name) + "\t" + if (it.linked) "1" else "0"
            }
        } catch (e: Exception) {
            error = "error: " + e.localizedMessage
        }
    }
    Scaffold(topBar = {
        TopAppBar(title = { Text("Select Contacts") },
            navigationIcon = {
                IconButton(onClick = { resultNavigator.navigateBack() }) { Icon(Icons.Default.Cancel, "Cancel") }
            },
            actions = {
                IconButton(onClick = { resultNavigator.navigateBack(selectedStr) }) { Icon(Icons.Default.Check, "OK") }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primaryContainer,
                titleContentColor = MaterialTheme.colorScheme.primary))
    }) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(2.dp)) {
            if (error.isNotBlank())
                Row(Modifier.padding(20.dp)) { Text(error) }

            for (c in contacts) {
                // Escaping the fields keeps a tab or newline inside a name or email from breaking
                // the entry apart when selectedStr is split.
                val entry = contactField(c.name) + "\t" + contactField(c.email)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Unchecking removes every copy of the entry, not just one.
                    Checkbox(checked = selected.contains(entry), onCheckedChange = {
                        // Unchecking takes the contact out again.
                        if (!it) selectedStr = selected.filter { s -> s != entry }.joinToString("\n")
                        else {
                            // A separator is added only between entries, so the string never gets
                            // a leading newline.
                            if (selectedStr.length > 0)
                                selectedStr += "\n"
                            selectedStr += entry
                        }
                    })
                    Text(c.name)
                    Text(c.email)
                }
                HorizontalDivider()
            }
        }
    }
}

/**
 * Decodes the format built in the LaunchedEffect; lines with fewer than four fields are dropped
 * and any extra fields are ignored.
 */
fun str2contact(s: String): List<Contact> {
    val out = ArrayList<Contact>()
    val lst = s.split("\n")
    for (l in lst) {
        // Splitting happens before unescaping, so an escaped \t inside a field does not create a
        // new field.
        val p = l.split("\t").map { contactFieldValue(it) }
        if (p.size > 3)
            out.add(Contact(p[0],p[1],p[2],p[3]=="1"))
    }
    return out
}

// A field of the tab- and line-separated contact strings: tabs, newlines and backslashes inside it
// are written as \t, \n and \\, so they don't split it.
fun contactField(s: String) = s.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n")

/**
 * Matches are taken left to right without overlap, so the encoded text backslash, backslash, t
 * decodes to backslash, t and not to backslash plus a tab.
 */
fun contactFieldValue(s: String) = Regex("\\\\[\\\\tn]").replace(s) {
    when (it.value[1]) { 't' -> "\t"; 'n' -> "\n"; else -> "\\" }
}
