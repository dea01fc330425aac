// Stand-in for React Native's default hosts (com.facebook.react.defaults).
package com.facebook.react.defaults

import android.app.Application
import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost

abstract class DefaultReactNativeHost(application: Application) : ReactNativeHost(application) {
    open val isNewArchEnabled = false
    open val isHermesEnabled = true
}

object DefaultReactHost {
    /**
     * Returns an empty ReactHost here, whereas React Native builds a working host for the new
     * architecture from the given ReactNativeHost.
     */
    fun getDefaultReactHost(context: Context, reactNativeHost: ReactNativeHost): ReactHost = object : ReactHost {}
}
