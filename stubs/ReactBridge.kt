// Stand-in for React Native's bridge (com.facebook.react.bridge).
package com.facebook.react.bridge

annotation class ReactMethod

interface NativeModule {
    fun getName(): String
}

open class ReactApplicationContext(context: android.content.Context) : android.content.ContextWrapper(context)

abstract class ReactContextBaseJavaModule(val reactApplicationContext: ReactApplicationContext) : NativeModule

/**
 * Only three methods here; React Native's Promise also has further reject overloads, including
 * ones that take a WritableMap of user info.
 */
interface Promise {
    fun resolve(value: Any?)
    fun reject(code: String, message: String?)
    fun reject(code: String, throwable: Throwable)
}

open class ReadableArray(val list: ArrayList<Any?> = ArrayList()) {
    fun toArrayList() = list
}

open class ReadableMap(val map: HashMap<String, Any?> = HashMap()) {
    fun hasKey(name: String) = map.containsKey(name)
    fun getArray(name: String) = map[name] as ReadableArray?
}

class WritableArray : ReadableArray() {
    fun pushMap(value: ReadableMap?) { list.add(value) }
}

class WritableMap : ReadableMap() {
    fun putString(key: String, value: String?) { map[key] = value }
}

/**
 * Builds plain JVM collections here, whereas React Native's Arguments creates native-backed
 * WritableNativeArray and WritableNativeMap objects that need its loaded native library.
 */
object Arguments {
    fun createArray() = WritableArray()
    fun createMap() = WritableMap()
}
