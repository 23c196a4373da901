package com.talrivia.a2g.parts

/**
 * Ignores its argument and always returns null for any item.
 */
internal object NullItemKey : Function1<Any?, Any?> {
  override operator fun invoke(it: Any?): Any? {
    return null
  }
}
