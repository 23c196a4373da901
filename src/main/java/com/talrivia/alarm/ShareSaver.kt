/*
 * Fetches the database with db.getDatabase, upserts the held Share through shareDao, then pops the
 * back stack. If upsert throws, popBackStack never runs and the screen stays open.
 */
package com.talrivia.alarm

import android.content.Context
import com.talrivia.a2g.models.Share
import com.talrivia.a2g.models.db
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class ShareSaver(
    private val context: Context,
    private val share: Share,
    private val navigator: DestinationsNavigator
) {
    suspend fun save() {
        val database = db.getDatabase(context)
        database.shareDao().upsert(share)
        navigator.popBackStack()
    }
}
