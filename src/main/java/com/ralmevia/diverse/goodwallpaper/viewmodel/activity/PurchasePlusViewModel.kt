/*
 * Sends two PayPal requests through the shared pay repository. getPaypal posts a payment, and
 * getPaypalResult looks up an order's status by order number. Each request writes only its own
 * LiveData: data on status "1", and null on any other status or an ApiException, so observers must
 * read null as failure.
 */
package com.ralmevia.diverse.goodwallpaper.viewmodel.activity

import androidx.lifecycle.MutableLiveData
import com.selvenor.base.BaseViewModel
import com.selvenor.data.net.ApiException
import com.selvenor.ext.toast
import com.ralmevia.diverse.goodwallpaper.model.main.PayOderStatusInfo
import com.ralmevia.diverse.goodwallpaper.model.main.PaypalResultInfo
import com.ralmevia.diverse.goodwallpaper.model.post.PayPostInfo
import com.ralmevia.diverse.goodwallpaper.net.repository.WallPaperPayRepository

class PurchasePlusViewModel : BaseViewModel() {

    val mPaypalResultInfo = MutableLiveData<PaypalResultInfo>()
    val mPaypalOrderResultInfo = MutableLiveData<PayOderStatusInfo>()

    fun getPaypal(payPostInfo: PayPostInfo){
        launch({
            val resp = WallPaperPayRepository.instance.getPaypal(payPostInfo)
            // Any status other than "1" publishes null and shows the server's info text as a
            // toast.
            if(resp.status == "1"){
                mPaypalResultInfo.value = resp.data
            }else{
                mPaypalResultInfo.value = null
                resp.info.toString().toast()
            }
        }, { e: ApiException -> mPaypalResultInfo.value = null })
    }

    /**
     * The order number goes to the repository unchanged. A failed lookup replaces any earlier
     * status with null.
     */
    fun getPaypalResult(order_no:String){
        launch({
            val resp = WallPaperPayRepository.instance.getPaypalResult(order_no)
            if(resp.status == "1"){
                mPaypalOrderResultInfo.value = resp.data
            }else{
                mPaypalOrderResultInfo.value = null
                resp.info.toString().toast()
            }
        }, { e: ApiException -> mPaypalOrderResultInfo.value = null })
    }
}
