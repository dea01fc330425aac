// Stand-in for React Native's font registry (com.facebook.react.common.assets).
package com.facebook.react.common.assets

import android.content.Context
import android.graphics.Typeface

class ReactFontManager {
    /**
     * A public map the tests read; React Native's manager keeps its custom fonts private.
     */
    val fonts = HashMap<String, Typeface>()

    fun addCustomFont(context: Context, fontFamily: String, fontId: Int) {
        fonts[fontFamily] = context.resources.getFont(fontId)
    }

    companion object {
        val instance = ReactFontManager()
    }
}
