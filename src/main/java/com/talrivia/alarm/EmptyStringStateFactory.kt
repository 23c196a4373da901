/*
 * Creates a new Compose mutable state holding an empty string on each call.
 */
package com.talrivia.alarm

import androidx.compose.runtime.mutableStateOf

object EmptyStringStateFactory : () -> Any {
    override fun invoke(): Any = mutableStateOf("")
}
