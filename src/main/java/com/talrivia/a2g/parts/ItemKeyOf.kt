/*
 * Maps a list index to the key function's result for that item.
 */
package com.talrivia.a2g.parts

internal class ItemKeyOf(private val key: Function1<Any?, Any>, private val items: List<Any?>) :
    Function1<Int, Any> {
  override fun invoke(index: Int): Any {
    return this.key.invoke(items[index])
  }
}
