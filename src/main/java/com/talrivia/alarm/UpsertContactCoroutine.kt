/*
 * Inserts or updates a contact in the local database, then pops the navigator's back stack so the
 * screen closes after saving. An exception from the upsert skips the pop and passes to the caller.
 */
package com.talrivia.alarm

import android.content.Context
import com.talrivia.a2g.models.Contact
import com.talrivia.a2g.models.db
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope

class UpsertContactCoroutine(
    private val context: Context,
    private val contact: Contact,
    private val navigator: DestinationsNavigator,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit {
        db
            .getDatabase(context)
            .contactDao()
            .upsert(contact)
        navigator.popBackStack()
    }
}
