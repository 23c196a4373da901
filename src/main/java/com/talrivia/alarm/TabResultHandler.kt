package com.talrivia.alarm

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ramcosta.composedestinations.result.NavResult

class TabResultHandler(
    private val tabSelectedState: MutableIntState,
    private val tabResultState: MutableState<String>,
    private val tabRegionResultState: MutableState<String>
) : (NavResult<String>) -> Unit {

    /**
     * A value like "2\tabc" selects tab 2, stores "abc" and clears the region result; cancelled or
     * empty results change nothing.
     */
    override fun invoke(registeredResult: NavResult<String>) {
        if (registeredResult is NavResult.Canceled) {
            return
        }
        if (registeredResult is NavResult.Value) {
            if (registeredResult.value == "") return
            // A non-numeric first field or a missing tab makes the next lines throw.
            val result = registeredResult.value.split("\t")
            tabSelectedState.intValue = result[0].toInt()
            tabResultState.value = result[1]
            tabRegionResultState.value = ""
        }
    }
}
