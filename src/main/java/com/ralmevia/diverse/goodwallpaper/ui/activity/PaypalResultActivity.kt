/*
 * Shows a payment page in a WebView and checks each finished page load for a result URL. The URL
 * and a serializable PaypalResultInfo arrive as intent extras. When a loaded URL contains one of
 * the info's monitored substrings, the info is posted as a "PayOrderStatus" event over EventBus
 * and the activity closes, so whoever receives the event acts on the result.
 */
package com.ralmevia.diverse.goodwallpaper.ui.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selvenor.data.protocol.MessageEvent
import com.selvenor.utils.EventBusUtil
import com.ralmevia.diverse.goodwallpaper.R
import com.ralmevia.diverse.goodwallpaper.databinding.ActivityPaypalResultBinding
import com.ralmevia.diverse.goodwallpaper.model.main.PaypalResultInfo
import com.ralmevia.diverse.goodwallpaper.ui.base.BaseMainActivity
import com.ralmevia.diverse.goodwallpaper.viewmodel.activity.PaypalResultViewModel

class PaypalResultActivity : BaseMainActivity<ActivityPaypalResultBinding, PaypalResultViewModel>() {
    private var mUrl: String = ""
    private lateinit var mInfo:PaypalResultInfo
    override fun getLayoutId(): Int = R.layout.activity_paypal_result

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        val binding = dataBinding
        mUrl = intent.getStringExtra("url") ?: ""
        // The cast throws if the info extra is missing or of another type, so any caller starting
        // this screen must supply it.
        mInfo = intent.getSerializableExtra("info") as PaypalResultInfo

        binding.webView.settings.setJavaScriptEnabled(true)
        binding.webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        binding.webView.settings.setAllowFileAccess(true)
        binding.webView.settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        binding.webView.settings.setDatabaseEnabled(false)
        binding.webView.settings.setDomStorageEnabled(true)
        binding.webView.settings.setGeolocationEnabled(false)
        binding.webView.settings.setPluginState(WebSettings.PluginState.ON_DEMAND)
        // Caching is turned off and the existing cache is cleared, so each page of the flow is
        // fetched fresh rather than taken from a stored copy.
        binding.webView.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        binding.webView.settings.setDefaultTextEncodingName("UTF-8")
        binding.webView.clearCache(true)

        val wvcc = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String) {
                super.onReceivedTitle(view, title)
            }
        }
        binding.webView.setWebChromeClient(wvcc)
        binding.webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Any monitored substring in the loaded URL reports the payment result and closes the page
                if (!mInfo.monitor?.sub_string.isNullOrEmpty())
                    mInfo.monitor!!.sub_string!!.forEach {
                        if (url.contains(it)) {
                            // The event carries the mInfo taken from the intent, not the matched
                            // URL, so receivers get only the event code and that data.
                            MessageEvent<PaypalResultInfo>("PayOrderStatus").also { event ->
                                event.data = mInfo
                                EventBusUtil.sendEvent(event)
                            }
                            finish()
                        }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return super.shouldOverrideUrlLoading(view, url)
            }
        })
        // Loading is delayed by 300 ms through the view's message queue, so it starts after
        // initView returns and the settings and clients above are in place.
        binding.webView.postDelayed({
            binding.webView.loadUrl(mUrl)
        }, 300)


    }
}
