/*
 * Builds one shared Retrofit instance against the service address and hands out API
 * implementations through create. Every request passes through three interceptors in the order
 * they are added: the header interceptor, then logging, then ExtraInterceptor. Connect and read
 * timeouts come from BaseConstant, and only HTTP/1.1 is allowed.
 */
package com.selvenor.data.net

import a1.ExtraInterceptor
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

/**
 * Description : 用于创建Service的工厂类
 */
class RetrofitFactory {
    companion object {
        /**
         * by lazy is synchronized by default, so even concurrent first calls build only one
         * factory.
         */
        val instance: RetrofitFactory by lazy {
            RetrofitFactory()
        }
    }
    /**
     * Runs per request, so token, version and language are re-read from SPUtils each call and
     * changes apply without rebuilding the client.
     */
    private val interceptor = Interceptor { chain ->
        val builder = chain.request().newBuilder()
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded")
            .addHeader("charset", "UTF-8")
            .addHeader("token",SPUtils.getInstance().getString("token"))
            .addHeader("phone", PhoneUtils.getPhoneType())
            .addHeader("version", SPUtils.getInstance().getString("version","1.0.0"))
            .addHeader("os","Android:${PhoneUtils.getSystemVersion()}")
            .addHeader("accept-language", SPUtils.getInstance().getString("language",""))
        val request = builder.build()
        chain.proceed(request)
    }
    /**
     * Must stay below interceptor. Property initializers run from top to bottom, and initClient
     * reads interceptor, which would still be unset if this came first.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BaseConstant.SERVICE_ADDRESS)
        .addConverterFactory(GsonConverterFactory.create())
        .client(initClient())
        .build()
    private fun initClient(): OkHttpClient {
        // The header interceptor comes before logging, so logged requests show the added headers.
        // ExtraInterceptor runs after logging, so any changes it makes to the request do not
        // appear in the log.
        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(initLogInterceptor())
            .addInterceptor(ExtraInterceptor())
            .connectTimeout(BaseConstant.CONNECT_TIMEOUT, TimeUnit.SECONDS) //设置连接超时时间
            .readTimeout(BaseConstant.READ_TIMEOUT, TimeUnit.SECONDS)       //设置读取超时时间
            .protocols(Collections.singletonList(Protocol.HTTP_1_1)).build()
    }
    private fun initLogInterceptor(): Interceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        // A release build logs nothing; other builds log full headers and bodies, with the token
        // header value masked.
        loggingInterceptor.level = if (BaseConstant.ISRELEASE) HttpLoggingInterceptor.Level.NONE else HttpLoggingInterceptor.Level.BODY
        loggingInterceptor.redactHeader("token")
        return loggingInterceptor
    }

    /**
     * Every service made here shares this factory's client, interceptors and base URL.
     */
    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }

}
