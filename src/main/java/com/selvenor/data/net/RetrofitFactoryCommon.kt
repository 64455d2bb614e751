/*
 * Does the same job as RetrofitFactory, but uses TOTAL_ADDRESS as the base URL and has no
 * ExtraInterceptor in its client. One lazily built instance owns the Retrofit object, and create
 * turns service interfaces into implementations that share its client.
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

/**
 * Description : 用于创建Service的工厂类
 */
class RetrofitFactoryCommon {
    companion object {
        /**
         * Built on first access under lazy's default lock, so only one client and Retrofit exist
         * for this address.
         */
        val instance: RetrofitFactoryCommon by lazy {
            RetrofitFactoryCommon()
        }
    }
    /**
     * Same headers as RetrofitFactory, re-read from SPUtils on every request.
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
     * Must be declared after interceptor, because initClient reads interceptor while this
     * initializer runs.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BaseConstant.TOTAL_ADDRESS)
        .addConverterFactory(GsonConverterFactory.create())
        .client(initClient())
        .build()
    private fun initClient(): OkHttpClient {
        // Headers are added before logging runs, so the logged request already carries them, with
        // the token value masked.
        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(initLogInterceptor())
            .connectTimeout(BaseConstant.CONNECT_TIMEOUT, TimeUnit.SECONDS) //设置连接超时时间
            .readTimeout(BaseConstant.READ_TIMEOUT, TimeUnit.SECONDS)       //设置读取超时时间
            .protocols(Collections.singletonList(Protocol.HTTP_1_1)).build()
    }
    private fun initLogInterceptor(): Interceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        // Nothing is logged in a release build; otherwise bodies are logged in full and the token
        // value is kept out of logged headers.
        loggingInterceptor.level = if (BaseConstant.ISRELEASE) HttpLoggingInterceptor.Level.NONE else HttpLoggingInterceptor.Level.BODY
        loggingInterceptor.redactHeader("token")
        return loggingInterceptor
    }

    /**
     * Services created here go to TOTAL_ADDRESS, not SERVICE_ADDRESS, so pick the factory that
     * matches the endpoint.
     */
    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }

}
