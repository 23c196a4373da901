/*
 * Suspending helper that hands settings loading to the account screen model, using the given
 * context.
 */
package com.talrivia.alarm

import android.content.Context
import com.talrivia.a2g.models.AccountScreenModel

suspend fun LoadAccountSettings(screenModel: AccountScreenModel, context: Context) {

    screenModel.loadSettings(context)
}
