/*
 * Maps a list index to the content-type function's result for the item at that index.
 */
package com.talrivia.a2g.parts

internal class ItemTypeOf(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
  override operator fun invoke(index: Int): Any? {
    return this.contentType.invoke(items[index])
  }
}
