/*
 * Builds the contact edit screen's top-bar action: a done button whose click saves the contact
 * under the passed id or a random one.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.UUID
import kotlin.jvm.internal.Ref

fun ContactEditTopBarAction(uuid: String, emailState: MutableState<String>, nameState: MutableState<String>, context: Context, navigator: DestinationsNavigator) =
    @Composable { _: RowScope ->
        // A new contact gets a freshly generated id.
        val contactUuid = Ref.ObjectRef<String>()
        // The id goes into a mutable Ref holder, which SaveContactAction receives as a box rather
        // than a plain string.
        contactUuid.element = uuid
        if (uuid.isEmpty()) {
            val randomUUID = UUID.randomUUID()
            contactUuid.element = randomUUID.toString()
        }

        IconButton(onClick = SaveContactAction(contactUuid, emailState, nameState, context, navigator), content = { DoneIcon() })
    }
