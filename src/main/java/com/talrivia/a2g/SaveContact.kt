/*
 * Writes a contact with the contact DAO's upsert, then pops the navigator back stack.
 */
package com.talrivia.a2g

import android.content.Context

import com.talrivia.a2g.models.Contact
import com.talrivia.a2g.models.db
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

suspend fun saveContact(context: Context, contact: Contact, navigator: DestinationsNavigator) {
    val contactDao = db.getDatabase(context).contactDao()
    contactDao.upsert(contact)
    // This runs only after upsert returns. If upsert throws, the screen stays.
    navigator.popBackStack()
}
