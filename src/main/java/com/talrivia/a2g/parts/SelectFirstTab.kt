/*
 * Tab click action that selects the first tab by writing 0 to the shared index.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableState

internal class SelectFirstTab(
    private val tabIdx: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() { tabIdx.value = 0 }
}
