/*
 * Acts as a no-argument callback that pops the back stack, and stops the shared sounds player
 * first only for index 6 or 22.
 */
package com.talrivia.alarm

import com.talrivia.a2g.models.sounds
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class NavigatorPopAction(
    private val navigator: DestinationsNavigator,
    private val actionIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionIndex) {
            // these call sites also stop the playing sound before leaving
            6, 22 -> {
                sounds.stop()
                navigator.popBackStack()
            }
            else -> navigator.popBackStack()
        }
    }
}
