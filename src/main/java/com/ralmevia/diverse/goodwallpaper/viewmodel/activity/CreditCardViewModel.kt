/*
 * Sends a card payment through the shared pay repository and publishes the outcome in one
 * LiveData. A value there means success; null means the server refused the payment or the call
 * threw an ApiException.
 */
package com.ralmevia.diverse.goodwallpaper.viewmodel.activity

import androidx.lifecycle.MutableLiveData
import com.selvenor.base.BaseViewModel
import com.selvenor.data.net.ApiException
import com.selvenor.ext.toast
import com.ralmevia.diverse.goodwallpaper.model.main.PaypalResultInfo
import com.ralmevia.diverse.goodwallpaper.model.post.CardPayPostInfo
import com.ralmevia.diverse.goodwallpaper.net.repository.WallPaperPayRepository

class CreditCardViewModel:BaseViewModel(){
    val mPaypalResultInfo = MutableLiveData<PaypalResultInfo>()
    fun getCreditCard(cardPayPostInfo: CardPayPostInfo){
        launch({
            val resp = WallPaperPayRepository.instance.getCreditCard(cardPayPostInfo)
            // Only the status string "1" counts as success. Any other status clears the result and
            // shows the server's info text as a toast.
            if(resp.status == "1"){
                mPaypalResultInfo.value = resp.data
            }else{
                mPaypalResultInfo.value = null
                resp.info.toString().toast()
            }
        }, { e: ApiException -> mPaypalResultInfo.value = null })
    }
}
