/*
 * Supplies a factory creating a fresh mutable Boolean state set to false.
 */
package com.talrivia.alarm

import androidx.compose.runtime.mutableStateOf

internal object FalseStateInit {
    val instance = { mutableStateOf<Boolean>(false) }
}
