/*
 * Turns any Throwable from a network call into an ApiException with a numeric code and a localized
 * message, so callers handle only one error type. The when branches are checked in order and the
 * first match wins. An existing ApiException passes through unchanged. An HTTP error keeps its
 * status code when that code is one of the eight listed, and otherwise gets 1003. Parsing,
 * connection, timeout and certificate failures each get a fixed code, and anything else gets 1000.
 */
package com.selvenor.data.net

import android.net.ParseException
import com.selvenor.R
import com.selvenor.common.BaseApplication
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException

/* *
 * Description :异常处理器
 */
class ExceptionHandler {
    companion object {
        //对应HTTP的状态码
        private const val UNAUTHORIZED = 401
        private const val FORBIDDEN = 403
        private const val NOT_FOUND = 404
        private const val REQUEST_TIMEOUT = 408
        private const val INTERNAL_SERVER_ERROR = 500
        private const val BAD_GATEWAY = 502
        private const val SERVICE_UNAVAILABLE = 503
        private const val GATEWAY_TIMEOUT = 504
        /**
         * Most branches read BaseApplication.context, so this must only run after
         * BaseApplication.onCreate has set it.
         */
        fun handle(e: Throwable): ApiException {
            return when (e) {
                //已经定义好的ApiException异常，直接使用
                is ApiException -> {
                    // The same instance is returned, so its code and message stay as they were.
                    e
                }
                //Http请求错误
                is HttpException -> {
                    when (e.code()) {
                        // For example, a 404 becomes code 404 with the network error text followed
                        // by "（404）". A 400 falls to the else branch as code 1003, but its message
                        // still ends in "（400）".
                        UNAUTHORIZED, FORBIDDEN, NOT_FOUND, REQUEST_TIMEOUT, GATEWAY_TIMEOUT, INTERNAL_SERVER_ERROR, BAD_GATEWAY, SERVICE_UNAVAILABLE -> {
                            ApiException(
                                e.code(),
                                BaseApplication.context.getString(R.string.network_error) + "（${e.code()}）",

                                )
                        }
                        else -> ApiException(
                            1003,
                            BaseApplication.context.getString(R.string.network_error) + "（${e.code()}）",
                        )
                    }
                }
                //数据解析异常
                is JsonParseException, is JSONException, is ParseException -> {
                    ApiException(
                        1001,
                        BaseApplication.context.getString(R.string.parsing_error),
                    )
                }
                //连接失败
                is ConnectException, is UnknownHostException -> {
                    ApiException(
                        1002,
                        BaseApplication.context.getString(R.string.connection_failed)
                    )
                }
                //连接超时
                is ConnectTimeoutException, is SocketTimeoutException -> {
                    ApiException(
                        1006,
                        BaseApplication.context.getString(R.string.connection_time_out)
                    )
                }
                //证书验证异常
                is SSLHandshakeException -> {
                    ApiException(
                        1005,
                        BaseApplication.context.getString(R.string.certificate_verification_failed)
                    )
                }
                else -> {
                    // Only this branch shows the exception's own message. The unknown-error string
                    // is used only when that message is null.
                    ApiException(
                        1000,
                        e.message ?: BaseApplication.context.getString(R.string.unknown_error)
                    )
                }
            }
        }
    }
}
