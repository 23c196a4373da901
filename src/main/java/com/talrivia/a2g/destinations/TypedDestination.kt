/*
 * Marks destinations whose navigation arguments have type T, such as
 * SelectSoundScreenDestination.NavArgs.
 */
package com.talrivia.a2g.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

interface TypedDestination<T> : DestinationSpec<T>
