/*
 * Four separate single-argument lambdas, each ignoring its input and returning null.
 */
package com.talrivia.alarm

internal object NullLambda {
    val first: (Any?) -> Any? = { null }
    val second: (Any?) -> Any? = { null }
    val third: (Any?) -> Any? = { null }
    val fourth: (Any?) -> Any? = { null }
}
