package com.talrivia.a2g.destinations

/**
 * Alias of [TypedDestination] for when the navigation arguments type doesn't matter.
 */
typealias Destination = TypedDestination<*>
