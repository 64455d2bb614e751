/*
 * Builds one shared Retrofit client for the pay base address and hands out service implementations
 * from it. Each request first passes through a header interceptor, then through a logging
 * interceptor. The header interceptor reads the token, version and language from SPUtils when the
 * request is sent, so a change there applies from the next call on. The client speaks only
 * HTTP/1.1, with connect and read timeouts counted in seconds.
 */
package com.selvenor.data.net

import com.selvenor.common.BaseConstant
import com.selvenor.utils.PhoneUtils
import com.blankj.utilcode.util.SPUtils
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactoryPayUtils {
    /**
     * 请求头参数、拦截器
     */
    private val interceptor = Interceptor { chain ->
        val request = chain.request()
            .newBuilder()
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .addHeader("charset", "UTF-8")
            .addHeader("token", SPUtils.getInstance().getString("token"))
            .addHeader("phone", PhoneUtils.getPhoneType())
            .addHeader("version", SPUtils.getInstance().getString("version", "1.0.0"))
            .addHeader("os", "Android:" + PhoneUtils.getSystemVersion())
            .addHeader("accept-language", SPUtils.getInstance().getString("language", ""))
            .build()
        chain.proceed(request)
    }

    companion object {
        /**
         * Lazy creates the single instance on first access; Kotlin's default lazy is synchronized,
         * so concurrent first calls still build only one client.
         */
        val instance: RetrofitFactoryPayUtils by lazy { RetrofitFactoryPayUtils() }
    }

    /**
     * Property initializers run in declaration order, and initClient reads interceptor while
     * retrofit is being built, so interceptor must stay declared above this line.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(BaseConstant.PAY_ADDRESS)
        .addConverterFactory(GsonConverterFactory.create())
        .client(initClient())
        .build()

    private fun initClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(interceptor)
        // Added after the header interceptor, so the logged request already carries the added
        // headers.
        builder.addInterceptor(initLogInterceptor())
        return builder.connectTimeout(BaseConstant.CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(BaseConstant.READ_TIMEOUT, TimeUnit.SECONDS)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .build()
    }

    /**
     * 日志拦截器
     */
    private fun initLogInterceptor(): Interceptor {
        // 日志拦截器
        val loggingInterceptor = HttpLoggingInterceptor()
        // Card and payment data stay out of a release build's log; other builds log bodies, without
        // the token header value.
        loggingInterceptor.level = if (BaseConstant.ISRELEASE) HttpLoggingInterceptor.Level.NONE else HttpLoggingInterceptor.Level.BODY
        loggingInterceptor.redactHeader("token")
        return loggingInterceptor
    }

    /**
     * 用于创建使用Retrofit接口服务
     * @param service 接口
     */
    fun <T> create(service: Class<T>): T {
        // Returns a proxy whose annotated methods resolve paths against PAY_ADDRESS and parse
        // bodies with Gson.
        return retrofit.create(service)
    }
}
