/*
 * Picks one dialog button by kind and casts the three untyped arguments to what that branch's
 * action needs. Kind 0 gives a back icon button, 1 an account delete confirmation, 2 an alarm
 * delete confirmation, 3 a sign-out that uses a Google sign-in client, and any other value an
 * Outlook sign-out.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.talrivia.a2g.models.AccountScreenModel
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.GoogleScreenModel
import com.talrivia.a2g.models.OutlookScreenModel
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun DialogButtonsContent(
  first: Any,
  kind: Int,
  second: Any,
  third: Any
) {
  // Each branch casts first, second and third to different types, so callers must pass them in the
  // order and types of the chosen kind, or the cast throws ClassCastException.
  when (kind) {
    0 -> IconButton(
      onClick = AccountScreenActionLambda(
        first as AccountScreenModel,
        0,
        second as DestinationsNavigator,
        third as State<*>
      ),
      content = AccountScreenComposables.backIcon()
    )

    1 -> TextButton(
      onClick = AccountScreenActionLambda(
        first as AccountScreenModel,
        2,
        second as Context,
        third as () -> Unit
      ),
      content = AccountScreenComposables.deleteConfirmLambda()
    )

    2 -> TextButton(
      onClick = AlarmCallbackAction(first as Context, second as Alarm, third as (String) -> Unit),
      content = { AlarmViewButtons.deleteConfirmLambda()() }
    )

    3 -> TextButton(
      onClick = AccountScreenActionLambda(
        first as GoogleSignInClient,
        5,
        second as GoogleScreenModel,
        third as () -> Unit
      ),
      content = GoogleEventsButtons.signOutConfirmLambda()
    )

    else -> TextButton(
      onClick = AccountScreenActionLambda(
        first as OutlookScreenModel,
        7,
        second as Context,
        third as () -> Unit
      ),
      content = OutlookEventsButtons.signOutConfirmLambda()
    )
  }
}
