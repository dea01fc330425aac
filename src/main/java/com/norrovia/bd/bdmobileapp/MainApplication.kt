/*
 * Sets up the app process: registers the React Native packages, including the two local native
 * modules, loads native libraries and fonts, wires Branch, Expo and Braze lifecycle hooks, and
 * holds the flag that AlleNativeModule writes for Braze in-app messages. The React Native host is
 * wrapped by Expo and uses Hermes, with developer support and the new architecture turned off.
 */
package com.norrovia.bd.bdmobileapp

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.reactbridge.BrazeApplication
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.PackageList
import com.facebook.react.ReactPackage
import com.facebook.react.common.assets.ReactFontManager
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.fullstory.instrumentation.InstrumentInjector
import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.ReactNativeHostWrapper
import io.branch.referral.Branch
import io.branch.rnbranch.RNBranchModule

class MainApplication : Application(), ReactApplication, BrazeApplication {

  /**
   * Defaults to showing messages until JavaScript calls setShowInAppMessages(false).
   */
  private var showBrazeInAppMessages: Boolean = true;

  override fun ShouldShowBrazeInAppMessages(): Boolean {
    return showBrazeInAppMessages;
  }

  public override fun setShouldShowBrazeInAppMessages(show: Boolean) {
    showBrazeInAppMessages = show;
  }

  override val reactNativeHost: ReactNativeHost =
      ReactNativeHostWrapper(
          this,
          object : DefaultReactNativeHost(this) {
            override fun getPackages(): List<ReactPackage> {
                // Starts from the autolinked package list and appends the two local packages so
                // their modules reach JavaScript.
                val packages = PackageList(this).packages
                packages.add(AlleNativePackage())
                packages.add(GooglePlacesPackage())
                return packages
            }

            override fun getJSMainModuleName(): String = "./index"

            override fun getUseDeveloperSupport(): Boolean = false

            override val isNewArchEnabled: Boolean = false
            override val isHermesEnabled: Boolean = true
          })

  /**
   * Built from reactNativeHost through DefaultReactHost on every access of the getter.
   */
  override val reactHost: ReactHost
    get() = DefaultReactHost.getDefaultReactHost(applicationContext, reactNativeHost)

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    ApplicationLifecycleDispatcher.onConfigurationChanged(this, newConfig)
  }

  override fun onCreate() {
    super.onCreate()
    // Runs before the font registration and the Branch and Expo setup below.
    SoLoader.init(this, OpenSourceMergedSoMapping)
    // Add app fonts to font manager
    ReactFontManager.instance.addCustomFont(this, "graphik", R.font.graphik);
    ReactFontManager.instance.addCustomFont(this, "petersburg", R.font.petersburg);
    // Add the "auto" option for Branch initialization.
    RNBranchModule.getAutoInstance(this)
    // Forwards application creation to Expo modules, matching the configuration-change forwarding
    // above.
    ApplicationLifecycleDispatcher.onApplicationCreate(this)

    registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())

    // Configure test mode for Branch
    try {
      val ai = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
      // A missing key reads as false; a null metaData bundle throws inside the try and ends in the
      // log below.
      if (ai.metaData.getBoolean("io.branch.sdk.TestMode")) {
        RNBranchModule.enableLogging()
        Branch.enableTestMode()
      }
    } catch (e: Exception) {
      // Any failure here, including a missing package entry, is only logged and does not stop
      // startup.
      InstrumentInjector.log_e("Alle", "Don't forget to configure <meta-data android:name=\"io.branch.sdk.TestMode\" android:value=\"testValue\"/> in your AndroidManifest.xml file.")
    }
  }

  override fun attachBaseContext(base: Context) {
    // Instrumentation is initialized with the base context before the superclass attaches it.
    InstrumentInjector.init(this, base)
    super.attachBaseContext(base)
  }
}
