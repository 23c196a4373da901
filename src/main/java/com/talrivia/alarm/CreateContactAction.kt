/*
 * Click action that saves a contact built from the current email and name states. It then blocks
 * while UpsertContactCoroutine runs with the context and navigator.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.Contact
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.UUID
import kotlinx.coroutines.runBlocking

class CreateContactAction(
    private val contactId: String?,
    private val emailState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val context: Context,
    private val navigator: DestinationsNavigator
) : () -> Unit {
    override fun invoke() {
        // A null or empty contactId yields a new random UUID; otherwise the given id is kept.
        val id = if (contactId.isNullOrEmpty()) UUID.randomUUID().toString() else contactId
        val contact = Contact(id, emailState.value, nameState.value, false)
        runBlocking(block = UpsertContactCoroutine(context, contact, navigator))
    }
}
