/*
 * Click handler that returns from the current screen without passing back any result.
 */
package com.talrivia.a2g.parts

import com.ramcosta.composedestinations.result.ResultBackNavigator

class BackClick(private val resultNavigator: ResultBackNavigator<String>) : Function0<Unit> {

    override fun invoke() {
        resultNavigator.navigateBack()
    }
}
