/*
 * Packages a token request as a suspending function of a coroutine scope, calling a callback once
 * it finishes.
 */
package com.talrivia.alarm

import android.content.Context
import com.talrivia.a2g.models.OutlookScreenModel
import kotlinx.coroutines.CoroutineScope

class TokenFetchLambda(
    private val model: OutlookScreenModel,
    private val context: Context,
    private val onDone: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.getTokenAndDo(context, 5)
        // Skipped if getTokenAndDo throws, since nothing catches the error here.
        onDone()
    }
}
