package a1

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Added last in RetrofitFactory's client; passes the request on unchanged.
 */
class ExtraInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
