package com.talrivia.alarm

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * Each call creates a new, unshared state that starts at 1.
 */
val intStateFactory: () -> MutableIntState = { mutableIntStateOf(1) }
