/*
 * Stores a share through the share DAO's upsert, then pops the current screen once the write
 * returns.
 */
package com.talrivia.alarm

import android.content.Context
import com.talrivia.a2g.models.Share
import com.talrivia.a2g.models.db
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

suspend fun EventShareSender(
  context: Context,
  share: Share,
  navigator: DestinationsNavigator
) {
  db.getDatabase(context)
    .shareDao()
    .upsert(share)

  navigator.popBackStack()
}
