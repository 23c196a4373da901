/*
 * Maps a fixed index to one state change, for use as a plain no-argument click handler.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.sounds

// Sets (or toggles) the given state to a fixed value chosen by index.
class StateSetter(private val state: MutableState<Any>, private val index:Int): Function0<Unit> {
    override fun invoke() {
        // Indices above 28 or below 0 fall to the else branch and set true.
        when(index){
            0 -> state.value = true
            1 -> state.value = false
            2 -> state.value = false
            // Toggles expect the state to already hold a Boolean; the cast throws otherwise.
            3 -> state.value = !(state.value as Boolean)
            4 -> state.value = true
            5 -> state.value = false
            6 -> state.value = false
            7 -> state.value = true
            8 -> state.value = false
            9 -> state.value = !(state.value as Boolean)
            // Indices 10 to 12 store the integers 1, 2 and 3 rather than a Boolean.
            10 -> state.value = 1
            11 -> state.value = 2
            12 -> state.value = 3
            13 -> state.value = true
            14 -> state.value = false
            15 -> state.value = true
            16 -> state.value = true
            17 -> {
                // Index 17 clears the state to an empty string and also calls sounds.stop().
                state.value = ""
                sounds.stop()
            }
            18 -> state.value = false
            19 -> state.value = false
            20 -> state.value = false
            21 -> state.value = true
            22 -> state.value = false
            23 -> state.value = false
            24 -> state.value = true
            25 -> state.value = false
            26 -> state.value = false
            27 -> state.value = true
            28 -> state.value = false
            else -> state.value = true
        }
    }
}
