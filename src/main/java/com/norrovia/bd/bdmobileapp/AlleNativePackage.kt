/*
 * Hands React Native a single AlleNativeModule, built on the given application context, as this
 * package's only native module.
 */
package com.norrovia.bd.bdmobileapp

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class AlleNativePackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return listOf(AlleNativeModule(reactContext))
    }
}
