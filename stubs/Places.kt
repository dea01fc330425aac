// Stand-in for the Places SDK's entry point (com.google.android.libraries.places.api).
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private var apiKey: String? = null

    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    fun isInitialized() = apiKey != null

    /**
     * Returns a client even before initialize is called, unlike the Places SDK, which throws
     * IllegalStateException until Places is initialized.
     */
    fun createClient(context: Context) = PlacesClient()
}
