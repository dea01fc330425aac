/*
 * Checks MainApplication's start-up, which Robolectric runs before each test: custom fonts, Branch
 * test mode taken from manifest metadata, the Braze lifecycle listener, the packages its React
 * host lists, and the in-app message switch reached through AlleNativeModule.
 */
package com.norrovia.bd.bdmobileapp

import android.app.Application
import com.braze.BrazeActivityLifecycleCallbackListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.common.assets.ReactFontManager
import io.branch.referral.Branch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication

    @Test
    fun startsWithFontsBranchAndBraze() {
        assertTrue(ReactFontManager.instance.fonts.keys.containsAll(listOf("graphik", "petersburg")))
        assertFalse(Branch.testMode)
        // Reads Application's private callback list by reflection, as no public method returns the
        // registered callbacks.
        val callbacks = Application::class.java.getDeclaredField("mActivityLifecycleCallbacks")
            .apply { isAccessible = true }.get(app) as List<*>
        assertTrue(callbacks.any { it is BrazeActivityLifecycleCallbackListener })

        // Metadata put on the shadowed package info is expected to be seen by the next onCreate,
        // which the test then calls by hand.
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        info.metaData.putBoolean("io.branch.sdk.TestMode", true)
        app.onCreate()
        assertTrue(Branch.testMode)

        // With no metadata at all, onCreate is expected to log a message naming the key under tag
        // Alle rather than fail.
        info.metaData = null
        app.onCreate()
        assertTrue(ShadowLog.getLogsForTag("Alle").any { it.msg.contains("io.branch.sdk.TestMode") })
    }

    @Test
    fun hostListsTheLocalPackages() {
        val modules = app.reactNativeHost.getPackages().flatMap { it.createNativeModules(ReactApplicationContext(app)) }
        // Only the two local modules are expected, in this order.
        assertEquals(listOf("AlleNativeModule", "GooglePlacesSDK"), modules.map { it.getName() })
        assertEquals("./index", app.reactNativeHost.getJSMainModuleName())
    }

    @Test
    fun switchesInAppMessages() {
        val module = AlleNativePackage().createNativeModules(ReactApplicationContext(app))[0] as AlleNativeModule
        module.setShowInAppMessages(false)
        assertFalse(app.ShouldShowBrazeInAppMessages())
        module.setShowInAppMessages(true)
        assertTrue(app.ShouldShowBrazeInAppMessages())
    }
}
