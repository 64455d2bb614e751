/*
 * Holds mutable state for the whole process, shared across screens: a plain growth value, LiveData
 * holders for growth and art zones that observers can watch, a timestamp starting at "0", and
 * toast type tags.
 */
package com.selvenor.common

import androidx.lifecycle.MutableLiveData
import com.selvenor.data.ArtZoneBaseInfo
import com.selvenor.data.GrowthBaseInfo

object CommonData {

    var GROWTHVALUE: GrowthBaseInfo?=null

    var GROWTHVALUEM: MutableLiveData<GrowthBaseInfo> =MutableLiveData()

    var ARTZONES: MutableLiveData<ArtZoneBaseInfo> =MutableLiveData()

    var timestamp:String ="0"
    val TOAST_ERROR="error"
    val TOAST_SUCCESS="success"
}
