/*
 * Runs GooglePlacesModule under Robolectric against the stub PlacesClient, whose place list lives
 * in a companion object and is cleared and refilled before every test. Each module call gets a
 * fresh Result promise that records the resolved value or the rejection code, and the test reads
 * it as soon as the call returns.
 */
package com.norrovia.bd.bdmobileapp

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GooglePlacesModuleTest {
    /**
     * Keeps the last resolved value or the rejection code; messages and throwables are dropped, so
     * tests can only compare codes.
     */
    private class Result : Promise {
        var value: Any? = null
        var code: String? = null
        override fun resolve(value: Any?) { this.value = value }
        override fun reject(code: String, message: String?) { this.code = code }
        override fun reject(code: String, throwable: Throwable) { this.code = code }
    }

    private lateinit var module: GooglePlacesModule

    private fun call(method: (Promise) -> Unit) = Result().also(method)

    /**
     * Turns the resolved array into plain maps, one per prediction; if the call rejects, value is
     * null and the cast throws, failing the test.
     */
    private fun predict(keyword: String, options: ReadableMap = ReadableMap()) =
        call { module.fetchPredictions(keyword, options, it) }.value.let { (it as ReadableArray).list.map { p -> (p as ReadableMap).map } }

    @Before
    fun setUp() {
        PlacesClient.places.clear()
        PlacesClient.places += Place("p1", "Quay Cafe", "1 Quay St, Oslo", "NO", LatLng(59.9, 10.7), listOf("ESTABLISHMENT"))
        PlacesClient.places += Place("p2", "Quay Park", "Dock Rd, Bergen", "NO", LatLng(60.4, 5.3), listOf("PARK", "GEOCODE"))
        PlacesClient.places += Place("p3", "Quay View", "Leith", "GB", null, listOf("GEOCODE"))
        val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
        module = GooglePlacesPackage().createNativeModules(context)[0] as GooglePlacesModule
    }

    @Test
    fun startSessionResolves() {
        assertEquals("New Session Started", call(module::startSession).value)
    }

    @Test
    fun fetchPredictionsMatchesAndFilters() {
        val all = predict("quay")
        assertEquals(listOf("p1", "p2", "p3"), all.map { it["placeId"] })
        // distanceMeters is null because the stub prediction never sets it.
        assertEquals(mapOf("placeId" to "p1", "description" to "Quay Cafe, 1 Quay St, Oslo", "primaryText" to "Quay Cafe",
            "secondaryText" to "1 Quay St, Oslo", "types" to "[ESTABLISHMENT]", "distanceMeters" to null), all[0])
        // Matching ignores case and also looks at the address, and only p2's address contains
        // Bergen.
        assertEquals("p2", predict("BERGEN").single()["placeId"])
        // Worked case: geocode keeps p2 and p3, NO keeps p1 and p2, so only p2 passes both
        // filters.
        val options = hashMapOf<String, Any?>("types" to ReadableArray(arrayListOf("geocode")), "countries" to ReadableArray(arrayListOf("NO")))
        assertEquals("p2", predict("Quay", ReadableMap(options)).single()["placeId"])
        // A blank query makes the stub fail with INVALID_REQUEST, and that status code is expected
        // here as the rejection code.
        assertEquals("${PlacesClient.INVALID_REQUEST}", call { module.fetchPredictions(" ", ReadableMap(), it) }.code)
    }

    @Test
    fun fetchPlaceByIdResolvesAndClosesSession() {
        call(module::startSession)
        val place = (call { module.fetchPlaceByID("p2", it) }.value as ReadableMap).map
        assertEquals(mapOf("placeId" to "p2", "name" to "Quay Park", "latitude" to "60.4", "longitude" to "5.3"), place)
        // Fetching a place is expected to end the session started above.
        assertEquals("No Active Session", call(module::endSession).value)
        assertEquals("${PlacesClient.NOT_FOUND}", call { module.fetchPlaceByID("p9", it) }.code)
    }

    @Test
    fun endSessionClearsAnOpenSession() {
        assertEquals("No Active Session", call(module::endSession).value)
        predict("quay")
        assertEquals("Session Cleared", call(module::endSession).value)
    }
}
