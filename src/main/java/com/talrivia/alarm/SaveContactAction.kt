/*
 * Function object that builds a Contact from the name, phone and email values as they stand when
 * it is invoked, plus a false flag, and saves it with saveContact.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.Contact
import com.talrivia.a2g.saveContact
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

class SaveContactAction(
  private val nameRef: Ref.ObjectRef<String>,
  private val phoneState: MutableState<String>,
  private val emailState: MutableState<String>,
  private val context: Context,
  private val navigator: DestinationsNavigator
) : () -> Unit {
  override fun invoke() {
    val contact = Contact(
      nameRef.element,
      phoneState.value,
      emailState.value,
      false
    )
    // runBlocking blocks the calling thread until the suspend saveContact returns.
    runBlocking {
      saveContact(context, contact, navigator)
    }
  }
}
