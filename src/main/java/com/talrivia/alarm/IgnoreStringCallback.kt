/*
 * Shared string callback that discards its argument and does nothing.
 */
package com.talrivia.alarm

internal object IgnoreStringCallback {
    val instance: (String) -> Unit = {}
}
