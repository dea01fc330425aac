// Stand-in for FullStory's instrumentation (com.fullstory.instrumentation): no session is recorded.
package com.fullstory.instrumentation

import android.app.Application
import android.content.Context
import android.util.Log

object InstrumentInjector {
    fun init(application: Application, base: Context) {}
    fun log_e(tag: String, message: String) = Log.e(tag, message)
}
