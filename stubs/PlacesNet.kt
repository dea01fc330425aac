// Stand-in for the Places SDK's client (...api.net): answers from an in-memory list in place of Google's servers.
package com.google.android.libraries.places.api.net

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place

class FindAutocompletePredictionsRequest private constructor() {
    var query: String? = null
    var typesFilter = listOf<String>()
    var countries = listOf<String>()

    fun setQuery(query: String?) = apply { this.query = query }
    fun setTypesFilter(typesFilter: List<String>) = apply { this.typesFilter = typesFilter }
    fun setCountries(countries: List<String>) = apply { this.countries = countries }
    /**
     * The token is dropped here, whereas the SDK ties requests sharing one token into a single
     * billed session.
     */
    fun setSessionToken(token: AutocompleteSessionToken?) = this
    fun build() = this

    companion object {
        fun builder() = FindAutocompletePredictionsRequest()
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)

class FetchPlaceRequest private constructor(val placeId: String) {
    fun setSessionToken(token: AutocompleteSessionToken?) = this
    fun build() = this

    companion object {
        /**
         * placeFields is ignored, so every Place comes back whole; the SDK returns only the
         * requested fields.
         */
        fun builder(placeId: String, placeFields: List<Place.Field>) = FetchPlaceRequest(placeId)
    }
}

class FetchPlaceResponse(val place: Place)

class PlacesClient {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val query = request.query
        if (query.isNullOrBlank()) return Task(null, ApiException(INVALID_REQUEST, "query must not be blank"))
        // The query must appear, ignoring case, in the name or address; place types are lowercased
        // before lookup, so typesFilter entries must be lowercase to match; country codes compare
        // exactly; an empty filter list lets every place through.
        val found = places.filter { place ->
            (place.displayName.contains(query, true) || place.address.contains(query, true)) &&
                (request.typesFilter.isEmpty() || place.types.any { it.lowercase() in request.typesFilter }) &&
                (request.countries.isEmpty() || place.countryCode in request.countries)
        }
        return Task(FindAutocompletePredictionsResponse(found.map { AutocompletePrediction(it.id, it.types, it.displayName, it.address) }))
    }

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val place = places.find { it.id == request.placeId }
            ?: return Task(null, ApiException(NOT_FOUND, "no place has the ID ${request.placeId}"))
        return Task(FetchPlaceResponse(place))
    }

    companion object {
        const val INVALID_REQUEST = 9012
        const val NOT_FOUND = 9013

        /**
         * Shared by every client, so tests fill and clear it directly; the SDK's client has no
         * such list.
         */
        val places = mutableListOf<Place>()
    }
}
