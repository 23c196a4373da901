/*
 * Wraps an integer callback as a no-argument action that always passes 0.
 */
package com.talrivia.a2g.parts

internal class AcceptDayZero(
    private val onAccept: (Int) -> Unit
): Function0<Unit> {
    override fun invoke() { onAccept(0) }
}
