/*
 * Draws the outlined Delete icon as a composable function value, with the companion holding the
 * one instance.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import kotlin.Unit

/**
 * Stateless, so one shared instance serves every call site.
 */
internal class DeleteAccountIconLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Screen readers announce "Delete Account" for this textless icon.
        Icon(Icons.Outlined.Delete, "Delete Account")
    }

    companion object {
        val instance: DeleteAccountIconLambda = DeleteAccountIconLambda()
    }
}
