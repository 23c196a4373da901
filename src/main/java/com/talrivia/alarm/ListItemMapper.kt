/*
 * Maps an index to the transformed list element. Every kind value, including unlisted ones, takes
 * the same path, and an out-of-range index throws.
 */
package com.talrivia.alarm

class ListItemMapper(
    private val items: List<Any?>,
    private val kind: Int,
    private val transform: (Any?) -> Any?
) : (Int) -> Any? {

    override fun invoke(i: Int): Any? {
        return when (kind) {
            0 -> transform(items[i])
            1 -> transform(items[i])
            2 -> transform(items[i])
            else -> transform(items[i])
        }
    }
}
