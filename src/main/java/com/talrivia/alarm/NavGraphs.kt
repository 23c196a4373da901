package com.talrivia.alarm

import com.talrivia.a2g.destinations.AppDestination

/**
 * The app's navigation graph: App is the start, and every screen reached by navigation is listed.
 */
object NavGraphs {
    val root = NavGraph(
        route = "root",
        startRoute = AppDestination,
        destinations = listOf(
            AppDestination,
        )
    )
}
