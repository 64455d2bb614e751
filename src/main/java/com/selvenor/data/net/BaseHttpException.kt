package com.selvenor.data.net

/**
 * errorCode is a String, as BaseResp.code is.
 */
open class BaseHttpException(
    val errorCode: String?,
    val errorMessage: String?,
    cause: Throwable?
) : Exception(errorMessage, cause) {
    companion object {
        /**
         * Maps the throwable through ExceptionHandler, so the code and text are the ones
         * ApiException carries.
         */
        fun generateException(t: Throwable): BaseHttpException {
            if (t is BaseHttpException) {
                return t
            }
            val ex = ExceptionHandler.handle(t)
            return BaseHttpException(ex.errorCode.toString(), ex.errorMessage, t)
        }
    }
}
