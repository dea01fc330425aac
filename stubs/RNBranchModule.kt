// Stand-in for Branch's React Native module (io.branch.rnbranch): hands on to Branch.
package io.branch.rnbranch

import android.content.Context
import io.branch.referral.Branch

object RNBranchModule {
    fun getAutoInstance(context: Context) = Branch.getAutoInstance(context)
    fun enableLogging() = Branch.enableLogging()
}
