// Stand-in for ThinkingData's ThinkingAnalyticsSDK (cn.thinkingdata.android, served by no registry
// here). Analytics is not rebuilt: events go to the log only. Written from the callers (ThinkUtil,
// StartActivity), not from the library.
package cn.thinkingdata.android

import android.util.Log
import org.json.JSONObject

class ThinkingAnalyticsSDK {
    private var loginId: String? = null

    fun login(loginId: String) {
        this.loginId = loginId
    }

    fun track(eventName: String, properties: JSONObject?) {
        Log.d("ThinkingAnalytics", "$eventName user=$loginId $properties")
    }
}
