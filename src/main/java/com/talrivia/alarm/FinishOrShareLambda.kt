/*
 * A no-argument callable whose action depends on kind. Kind 0 finishes the context's activity. Any
 * other value opens a share chooser with env.logs joined by newlines as plain text.
 */
package com.talrivia.alarm

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.talrivia.a2g.models.env

internal class FinishOrShareLambda(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        perform()
    }

    private fun perform() {
        when (kind) {
            0 -> {
                (context as Activity?)?.finish()
            }
            else -> {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, env.logs.joinToString(separator = "\n"))
                    type = "text/plain"
                }
                // A null chooser title leaves the caption to the system.
                val shareIntent = Intent.createChooser(sendIntent, null)
                context.startActivity(shareIntent)
            }
        }
    }
}
