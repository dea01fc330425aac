/*
 * Bridges Google Places autocomplete and place lookup to JavaScript, returning results through
 * promises. The SDK is initialized and a client created once per module instance, and every
 * request goes through that client. The autocomplete session token is shared state:
 * fetchPredictions creates one if absent and attaches it to each query, fetchPlaceByID sends the
 * same token and clears it after a successful lookup, and startSession and endSession replace or
 * drop it directly. Results become bridge maps whose values are all strings.
 */
package com.norrovia.bd.bdmobileapp

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient

class GooglePlacesModule(context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {


    private var placesClient: PlacesClient

    /**
     * Null means no session; the next fetchPredictions call starts one.
     */
    private var sessionToken: AutocompleteSessionToken? = null

    init {
        Places.initialize(context, context.getString(R.string.googleMapsAPIKey))
        placesClient = Places.createClient(context)
    }

    override fun getName(): String {
        return "GooglePlacesSDK"
    }

    @ReactMethod
    fun startSession(promise: Promise) {

        if(!Places.isInitialized()) {
            promise.reject("-1", Error("Google Places SDK is not initialized."))
            return
        }

        // Replaces any existing token even if a session is already active.
        sessionToken = AutocompleteSessionToken.newInstance()
        promise.resolve("New Session Started")
    }

    @ReactMethod
    fun endSession(promise: Promise) {
        if(!Places.isInitialized()) {
            promise.reject("-1", Error("Google Places SDK is not initialized."))
            return
        }

        if(sessionToken == null) {
            promise.resolve("No Active Session")
            return
        }

        sessionToken = null
        promise.resolve("Session Cleared")

    }

    @ReactMethod
    fun fetchPredictions(keyword : String, options: ReadableMap, promise: Promise) {

        if (!Places.isInitialized()) {
            promise.reject("-1", Error("Google Places SDK is not initialized."))
            return
        }

        // Lazily starts a session so consecutive queries share one token until a place is fetched
        // or the session is ended.
        if(sessionToken == null) {
            sessionToken = AutocompleteSessionToken.newInstance()
        }

        val builder = FindAutocompletePredictionsRequest.builder()

        // types to filter by if included in options
        if(options.hasKey("types")) {

            var types = mutableListOf<String>()

            // The !! throws if the key holds null; each element is turned into text through string
            // interpolation.
            for(type in options.getArray("types")!!.toArrayList()) {
                types.add("$type")
            }

            builder.setTypesFilter(types)
        }

        if(options.hasKey("countries")) {

            var countries = mutableListOf<String>()

            for(c in options.getArray("countries")!!.toArrayList()) {
                countries.add("$c")
            }

            builder.setCountries(countries)

        }

        val request = builder
            .setSessionToken(sessionToken)
            .setQuery(keyword)
            .build()

        val task = placesClient.findAutocompletePredictions(request)

        task.addOnSuccessListener { response ->
            val array = Arguments.createArray()
            // Each prediction becomes one map; the text getters are called with a null style, and
            // types is stored as the list's printed form, such as "[ROUTE, GEOCODE]".
            for(prediction in response.autocompletePredictions) {
                val map = Arguments.createMap()
                map.putString("placeId", prediction.placeId)
                map.putString("description",prediction.getFullText(null).toString())
                map.putString("primaryText", prediction.getPrimaryText(null).toString())
                map.putString("secondaryText", prediction.getSecondaryText(null).toString())
                map.putString("types", prediction.types.toString())
                // A null distance is stored as a null value under the key, not the text "null".
                map.putString("distanceMeters", prediction.distanceMeters?.toString())
                array.pushMap(map)
            }
            promise.resolve(array)
        }

        // Only an ApiException rejects the promise, with its numeric status code as text for the
        // error code.
        task.addOnFailureListener { exception ->
            if (exception is ApiException) {
                promise.reject("${exception.statusCode}", exception.localizedMessage)
            }
        }

    }

    @ReactMethod
    fun fetchPlaceByID(placeID: String, promise: Promise) {

        // Requests only the ID, display name and location fields, and reuses the current session
        // token, which may be null.
        val request = FetchPlaceRequest
            .builder(placeID, listOf(Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.LOCATION))
            .setSessionToken(sessionToken)
            .build()

        val task = placesClient.fetchPlace(request)

        task.addOnSuccessListener { response: FetchPlaceResponse ->

            val place = response.place
            val map = Arguments.createMap()
            map.putString("placeId", place.id)
            map.putString("name", place.displayName)
            // A missing location yields the text "null" here, because interpolation prints null
            // rather than skipping the key.
            map.putString("latitude", "${place.location?.latitude}")
            map.putString("longitude", "${place.location?.longitude}")
            // The token is cleared only after success, so a failed lookup keeps the session for a
            // retry.
            promise.resolve(map)

            // clear session token
            sessionToken = null

        }

        task.addOnFailureListener { exception ->
            if (exception is ApiException) {
                promise.reject("${exception.statusCode}", exception.localizedMessage)
            }
        }

    }
}
