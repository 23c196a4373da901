/*
 * A key function that returns null for any item it is given.
 */
package com.talrivia.a2g.parts

object NoItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
