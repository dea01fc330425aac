// Stand-in for SoLoader (com.facebook.soloader): nothing native loads on the JVM.
package com.facebook.soloader

object SoLoader {
    fun init(context: android.content.Context, mapping: Any?) {}
}
