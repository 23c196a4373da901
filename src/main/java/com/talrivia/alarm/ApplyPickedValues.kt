package com.talrivia.alarm

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ramcosta.composedestinations.result.NavResult

class ApplyPickedValues(
    private val titleState: MutableState<String>,
    private val numberState: MutableIntState
) : (NavResult<String>) -> Unit {

    override fun invoke(nr: NavResult<String>) {
        when (nr) {
            is NavResult.Canceled -> {
                // Do nothing
            }
            is NavResult.Value -> {
                if (nr.value != "") {
                    val items = nr.value.split("\n")
                    // Accepts only "title\nnumber"; any other shape is ignored. parseInt throws if
                    // the second line isn't an integer.
                    if (items.size == 2) {
                        titleState.value = items[0]
                        numberState.intValue = Integer.parseInt(items[1])
                    }
                }
            }
        }
    }
}
