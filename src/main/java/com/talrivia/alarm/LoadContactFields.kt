/*
 * Looks up a contact by key in the app database and copies its email and name into the given
 * Compose states.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.Contact
import com.talrivia.a2g.models.db

suspend fun LoadContactFields(
    key: String, context: Context,
    emailState: MutableState<String>, nameState: MutableState<String>
){

    // An empty key skips the database entirely.
    if(key.isNotEmpty()){
        val database = db.getDatabase(context)

        val contact: Contact? = database.contactDao().getOne(key)
        // When no contact matches, both states keep their earlier values.
        contact?.let {
            emailState.value = it.email
            nameState.value = it.name
        }
    }
}
