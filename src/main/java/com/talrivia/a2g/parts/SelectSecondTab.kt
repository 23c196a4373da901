/*
 * Tab click action that selects the second tab by writing 1 to the shared index.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableState

internal class SelectSecondTab(
    private val tabIdx: MutableState<Int>
) : Function0<Unit> { override fun invoke() { tabIdx.value = 1 } }
