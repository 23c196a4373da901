/*
 * Holds one graph's route, start route, destinations and nested graphs, and indexes the
 * destinations by route for NavGraphSpec.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.TypedDestination
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

data class NavGraph(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<TypedDestination<*>>,
    override val nestedNavGraphs: List<NavGraph> = emptyList()
) : NavGraphSpec {

    /**
     * If two destinations share a route, the later one wins.
     */
    override val destinationsByRoute = destinations.associateBy { it.route }
}
