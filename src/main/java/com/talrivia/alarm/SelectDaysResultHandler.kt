package com.talrivia.alarm

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ramcosta.composedestinations.result.NavResult

class SelectDaysResultHandler(
    private val daysType: MutableIntState,
    private val days: MutableState<String>,
    private val errorText: MutableState<String>
) : (NavResult<String>) -> Unit {

    /**
     * A value like "2\tabc" sets days type 2, stores the days "abc" and clears the error; cancelled or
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
            daysType.intValue = result[0].toInt()
            days.value = result[1]
            errorText.value = ""
        }
    }
}
