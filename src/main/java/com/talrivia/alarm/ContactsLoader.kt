package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.db
import com.talrivia.a2g.parts.contactField

class ContactsLoader(
    private val context: Context,
    private val contactsState: MutableState<String>,
    private val errorState: MutableState<String>
) {
    suspend fun load() {
        try {
            val all = db.getDatabase(context).contactDao().getAll()
            // One contact per line: gid, email, name and the linked flag as "1" or "0", separated
            // by tabs (tabs and newlines inside a field are escaped).
            contactsState.value =
                all.map { "${it.gid}\t${contactField(it.email)}\t${contactField(it.name)}\t${if (it.linked) "1" else "0"}" }
                    .joinToString("\n")
        } catch (e: Exception) {
            // On failure contactsState keeps its previous value.
            errorState.value = "error: ${e.localizedMessage}"
        }
    }
}
