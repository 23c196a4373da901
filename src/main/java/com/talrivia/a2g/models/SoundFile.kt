/*
 * Holds a sound's display title, its file name and its raw resource id.
 */
package com.talrivia.a2g.models

class SoundFile(val title: String, val fileName: String, val resID: Int)
