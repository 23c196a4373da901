/*
 * Suspending callable that passes the captured context to the model's init and returns once init
 * finishes.
 */
package com.talrivia.alarm

import android.content.Context
import com.talrivia.a2g.models.OutlookScreenModel

internal class OutlookInitCoroutine(
    private val model: OutlookScreenModel,
    private val context: Context,
) {
    suspend operator fun invoke() {
        model.init(context)
    }
}
