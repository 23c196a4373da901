/*
 * Callback that, when invoked, calls getTokenAndDo with the stored context; variant 0 passes 3, 1
 * passes 4, and any other value, negatives included, passes 2.
 */
package com.talrivia.alarm

import android.content.Context

import com.talrivia.a2g.models.OutlookScreenModel

internal class OutlookTokenAction(
    private val model: OutlookScreenModel,
    private val context: Context,
    private val variant: Int
) : Function0<kotlin.Unit> {
    override fun invoke() {
        // The variant picks the request code handed to getTokenAndDo
        when (variant) {
            0 -> model.getTokenAndDo(context, 3)
            1 -> model.getTokenAndDo(context, 4)
            else -> model.getTokenAndDo(context, 2)
        }
    }
}
