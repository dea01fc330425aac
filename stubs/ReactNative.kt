// Stand-in for React Native's host (com.facebook.react): its JavaScript runtime cannot run on the JVM.
package com.facebook.react

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

interface ReactPackage {
    fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule>
}

interface ReactHost

/**
 * Only names its packages, JS entry module and developer-support flag here; React Native's host
 * also builds and owns the ReactInstanceManager that runs the JavaScript bundle.
 */
abstract class ReactNativeHost(application: android.app.Application) {
    abstract fun getPackages(): List<ReactPackage>
    abstract fun getJSMainModuleName(): String
    abstract fun getUseDeveloperSupport(): Boolean
}

interface ReactApplication {
    val reactNativeHost: ReactNativeHost
    val reactHost: ReactHost?
}

// Autolinking's list; nothing is autolinked here.
class PackageList(host: ReactNativeHost) {
    val packages = ArrayList<ReactPackage>()
}
