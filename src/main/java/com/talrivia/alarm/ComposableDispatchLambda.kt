package com.talrivia.alarm

import androidx.compose.runtime.Composable
import com.talrivia.a2g.models.OutlookScreenModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class ComposableDispatchLambda(private val kind: Int, private val target: Any, private val argument: Any) {
  @Composable
  operator fun invoke() {
    // The casts assume kind matches the arguments: CONTACT_EDIT needs a navigator and a String, and
    // any other kind needs an OutlookScreenModel and a callback.
    when (kind) {
      CONTACT_EDIT -> ContactEditScreen(target as DestinationsNavigator, argument as String)
      else -> OutlookSignOutDialog(target as OutlookScreenModel, argument as (() -> Unit))
    }
  }

  companion object {
    const val CONTACT_EDIT = 0
  }
}
