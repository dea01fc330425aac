/*
 * Lets JavaScript switch Braze in-app messages on or off by passing a flag to the application
 * object.
 */
package com.norrovia.bd.bdmobileapp

import com.braze.reactbridge.BrazeApplication
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class AlleNativeModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "AlleNativeModule"
    }

    /**
     * If the application is not a BrazeApplication, the call does nothing.
     */
    @ReactMethod
    fun setShowInAppMessages(show: Boolean) {
        (reactApplicationContext.applicationContext as? BrazeApplication)?.setShouldShowBrazeInAppMessages(show)
    }
}
