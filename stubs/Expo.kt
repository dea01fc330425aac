// Stand-in for Expo (expo.modules): the wrapper hands every call on to its host; no Expo package is linked.
package expo.modules

import android.app.Application
import android.content.res.Configuration
import com.facebook.react.ReactNativeHost

class ReactNativeHostWrapper(application: Application, private val host: ReactNativeHost) : ReactNativeHost(application) {
    override fun getPackages() = host.getPackages()
    override fun getJSMainModuleName() = host.getJSMainModuleName()
    override fun getUseDeveloperSupport() = host.getUseDeveloperSupport()
}

/**
 * Both methods are empty here, whereas Expo's dispatcher passes each call on to the application
 * lifecycle listeners of the installed Expo modules.
 */
object ApplicationLifecycleDispatcher {
    fun onApplicationCreate(application: Application) {}
    fun onConfigurationChanged(application: Application, newConfig: Configuration) {}
}
