/*
 * Works as a callback that opens the sound selection screen, passing the current search text and
 * selected sound id as arguments.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.talrivia.a2g.destinations.SelectSoundScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class OpenSelectSoundAction : () -> Unit {
    private val navigator: DestinationsNavigator;
    private val query: MutableState<String>;
    private val soundId: MutableIntState;

    constructor(navigator: DestinationsNavigator, query: MutableState<String>, soundId: MutableIntState) : super() {
        this.navigator = navigator;
        this.query = query;
        this.soundId = soundId;
    }

    override fun invoke() {
        // Both values are read on each call, so the screen receives what the states hold when the
        // action runs.
        navigator.navigate(SelectSoundScreenDestination(query.value, soundId.intValue))
    }
}
