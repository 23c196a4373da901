/*
 * Handles a navigation result by always setting done to true, then storing a returned value in
 * resultValue; a cancel changes nothing else.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableState
import com.ramcosta.composedestinations.result.NavResult

class NavResultCallback(
    val done: MutableState<Boolean>,
    val resultValue: MutableState<String>,
) : (NavResult<*>) -> Unit {
    override fun invoke(result: NavResult<*>) {
        done.value = true
        when (result) {
            is NavResult.Canceled -> Unit
            is NavResult.Value<*> -> {
                val x = result.value
                // An empty-string result leaves the earlier resultValue in place.
                if (x != "") {
                    resultValue.value = x as String
                }
            }
        }
    }
}
