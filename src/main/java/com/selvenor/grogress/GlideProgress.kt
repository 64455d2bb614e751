package com.selvenor.grogress

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * Adds a RequestListener that hands the result of the load to [listener]: onSuccess when the
 * resource is ready, onFailed when the load fails. Both return false, so the target still gets
 * its own callbacks. [placeholder], [error] and [options] are applied when given. The caller
 * goes on with .load(url).apply(...).into(target).
 * No onProgress is reported: Glide's own loaders (asset files, HttpURLConnection) give no byte
 * counts, so [context], [url] and [customKey] have nothing to register with.
 */
fun <T> loadWithProgressCustomKey(
    requestBuilder: RequestBuilder<T>,
    context: Context,
    url: String,
    listener: GlideProgressListener<T>,
    placeholder: Drawable?,
    error: Drawable?,
    options: RequestOptions?,
    customKey: String
): RequestBuilder<T> {
    var builder = requestBuilder.addListener(object : RequestListener<T> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<T>,
            isFirstResource: Boolean
        ): Boolean {
            listener.onFailed(e, model, target, isFirstResource)
            return false
        }

        override fun onResourceReady(
            resource: T & Any,
            model: Any,
            target: Target<T>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            listener.onSuccess(resource, model, target, dataSource, isFirstResource)
            return false
        }
    })
    if (placeholder != null) {
        builder = builder.placeholder(placeholder)
    }
    if (error != null) {
        builder = builder.error(error)
    }
    if (options != null) {
        builder = builder.apply(options)
    }
    return builder
}
