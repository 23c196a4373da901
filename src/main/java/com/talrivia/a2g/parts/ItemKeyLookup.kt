/*
 * Maps a list index to the key of the item at that index.
 */
package com.talrivia.a2g.parts

class ItemKeyLookup<T>(val key: (T) -> Any, val items: List<T>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
