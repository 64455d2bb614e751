package com.selvenor.data.net

/**
 * errorCode is an HTTP status or one of ExceptionHandler's 1000-1006.
 */
class ApiException(val errorCode: Int, val errorMessage: String) : Exception(errorMessage)
