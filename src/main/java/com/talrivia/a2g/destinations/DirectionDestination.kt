package com.talrivia.a2g.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * [TypedDestination] without navigation arguments, see [DirectionDestinationSpec].
 */
sealed interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec
