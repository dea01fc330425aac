// Stand-in for Play services' error type (com.google.android.gms.common.api).
package com.google.android.gms.common.api

class ApiException(val statusCode: Int, message: String) : Exception("$statusCode: $message")
