// Stand-in for Play services' tasks (com.google.android.gms.tasks): a task is complete when it is handed back.
package com.google.android.gms.tasks

class Task<T>(private val result: T?, private val exception: Exception? = null) {
    /**
     * Calls the listener synchronously, unlike Play services, which posts it to the main thread
     * even for a finished task.
     */
    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: (T) -> Unit) = apply { if (exception == null) listener(result as T) }

    fun addOnFailureListener(listener: (Exception) -> Unit) = apply { exception?.let(listener) }
}
