// Stand-in for the Braze React Native bridge's application interface (com.braze.reactbridge).
package com.braze.reactbridge

interface BrazeApplication {
    fun ShouldShowBrazeInAppMessages(): Boolean
    fun setShouldShowBrazeInAppMessages(show: Boolean)
}
