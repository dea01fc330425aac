// Stand-in for Branch's SDK (io.branch.referral): the link service is not here.
package io.branch.referral

import android.content.Context

object Branch {
    var testMode = false
        private set

    fun getAutoInstance(context: Context) = this
    fun enableTestMode() { testMode = true }
    /**
     * Empty here, unlike Branch's SDK, whose enableLogging turns on its debug logging.
     */
    fun enableLogging() {}
}
