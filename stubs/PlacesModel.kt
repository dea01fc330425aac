// Stand-in for the Places SDK's model (com.google.android.libraries.places.api.model).
package com.google.android.libraries.places.api.model

import android.text.style.CharacterStyle
import com.google.android.gms.maps.model.LatLng

class Place(
    val id: String,
    val displayName: String,
    val address: String,
    val countryCode: String,
    val location: LatLng?,
    val types: List<String>,
) {
    enum class Field { ID, DISPLAY_NAME, LOCATION }
}

class AutocompletePrediction(val placeId: String, val types: List<String>, private val primary: String, private val secondary: String) {
    /**
     * Always null here; the SDK fills it in when the request gives an origin.
     */
    val distanceMeters: Int? = null

    /**
     * The style is ignored here, whereas the SDK applies it to the parts of the text that match
     * the query.
     */
    fun getFullText(style: CharacterStyle?): CharSequence = "$primary, $secondary"
    fun getPrimaryText(style: CharacterStyle?): CharSequence = primary
    fun getSecondaryText(style: CharacterStyle?): CharSequence = secondary
}

class AutocompleteSessionToken private constructor() {
    companion object {
        fun newInstance() = AutocompleteSessionToken()
    }
}
