// Stand-in for React Native's native library map (com.facebook.react.soloader): nothing native here.
package com.facebook.react.soloader

/**
 * Empty here; the real one maps merged native library names.
 */
object OpenSourceMergedSoMapping
