/*
 * Sells fixed coin packages: six products fill a three-column grid, a tap marks one as selected,
 * and the buy button opens a popup to pick PayPal or card. The PayPal path builds an order for the
 * selected product's price and asks the view model for a PayPal result, whose arrival opens
 * PaypalResultActivity. A later "PayOrderStatus" event triggers a status query, and status 3 adds
 * the selected product's coins to the cached user, saves them and closes the screen. The card path
 * only opens CreditCardActivity with the amount. The loading popup is shown before each view model
 * call and dismissed by the matching observer.
 */
package com.ralmevia.diverse.goodwallpaper.ui.activity

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import com.selvenor.data.protocol.MessageEvent
import com.selvenor.ext.throttleClicks
import com.selvenor.ext.toast
import com.selvenor.utils.Internals
import com.selvenor.utils.PhoneUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.ralmevia.diverse.goodwallpaper.R
import com.ralmevia.diverse.goodwallpaper.adapter.PurchaseProductAdapter
import com.ralmevia.diverse.goodwallpaper.data.DataCache
import com.ralmevia.diverse.goodwallpaper.databinding.ActivityPurchasePlusBinding
import com.ralmevia.diverse.goodwallpaper.model.main.PaypalResultInfo
import com.ralmevia.diverse.goodwallpaper.model.main.ProductInfo
import com.ralmevia.diverse.goodwallpaper.model.main.UserInfo
import com.ralmevia.diverse.goodwallpaper.model.post.PayPostInfo
import com.ralmevia.diverse.goodwallpaper.ui.base.BaseMainActivity
import com.ralmevia.diverse.goodwallpaper.utils.PopUtils
import com.ralmevia.diverse.goodwallpaper.utils.removeAllAnimation
import com.ralmevia.diverse.goodwallpaper.viewmodel.activity.PurchasePlusViewModel
import com.ralmevia.diverse.goodwallpaper.widget.popwindow.ChoicePayModelPopWindow
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.HashMap
import kotlin.random.Random

class PurchasePlusActivity : BaseMainActivity<ActivityPurchasePlusBinding, PurchasePlusViewModel>() {
    private var choicePayModelPopWindow: ChoicePayModelPopWindow? = null
    /**
     * Set from the PayPal result and replaced by the event payload; its order_no is what the
     * status query sends.
     */
    private var mOrderInfo: PaypalResultInfo? = null
    private lateinit var mAdapter: PurchaseProductAdapter
    /**
     * Kept in step with the adapter's selectedPosition, but the purchase and crediting code read
     * the adapter's value, not this field.
     */
    private var mSelectedPosition = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_purchase_plus
    }

    fun initClick() {
        dataBinding.cardBuy.throttleClicks {
            choicePayModelPopWindow = XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .navigationBarColor(ColorUtils.getColor(com.selvenor.R.color.background_color))
                .asCustom(ChoicePayModelPopWindow(this) { position, type ->
                    when(type){
                        "Paypal"->{
                            PopUtils.showLoadingPop(this)
                            // Eight-digit year-month-day string that starts the order code.
                            val formattedDate =   LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"))
                            val resultMap = HashMap<String, Any>()
                            resultMap["except_risk_control"] = true
                            // The upper bound is exclusive, so this is always a seven-digit
                            // number.
                            val   numberCode= Random.nextInt(1000000, 10000000)
                            // Order number: date-random-userId
                            var orderCode = formattedDate+"-"+numberCode+"-"+(DataCache.cacheUserInfo.value?.user_id)
                            // The price is the selected product's productMoney as text, e.g. 9.99f
                            // gives "9.99"; a missing country becomes "".
                            val postInfo=  PayPostInfo(orderCode, (mAdapter.getItem(mAdapter.selectedPosition) as ProductInfo).productMoney.toString(), PhoneUtils.getPhoneCountry(this)?:"", app_data = Gson().toJson(resultMap))
                            viewModel.getPaypal(postInfo)
                        }
                        "PayCard"->{
                            val productMoney=(mAdapter.getItem(mAdapter.selectedPosition) as ProductInfo).productMoney.toString()
                            // No loading popup or order code here; only the amount is handed over.
                            Internals.internalStartActivity(this, CreditCardActivity::class.java, arrayOf<Pair<String, Any?>>("amount" to productMoney))
                        }
                    }
                }) as ChoicePayModelPopWindow
            choicePayModelPopWindow?.show()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mAdapter = PurchaseProductAdapter()
        dataBinding.rvBody.layoutManager= GridLayoutManager(this,3)
        dataBinding.rvBody.removeAllAnimation()
        dataBinding.rvBody.adapter=mAdapter
        // List order fixes each product's position, which the buy and crediting code look up by
        // selectedPosition.
        mAdapter.addData(ProductInfo(1,"100","",9.99f,100))
        mAdapter.addData(ProductInfo(2,"250","+50 diamonds",24.99f,250))
        mAdapter.addData(ProductInfo(3,"350","+50 diamonds",35.99f,350))
        mAdapter.addData(ProductInfo(4,"450","+100 diamonds",45.99f,450))
        mAdapter.addData(ProductInfo(5,"650","+150 diamonds",65.99f,650))
        mAdapter.addData(ProductInfo(6,"1000","+200 diamonds",95.99f,1000))
        mAdapter.setOnItemClickListener { _, view, position ->
            mSelectedPosition=position
            mAdapter.selectedPosition=mSelectedPosition
            // Rebinds every item so the previously selected one is redrawn as unselected.
            mAdapter.notifyItemRangeChanged(0,mAdapter.itemCount)
        }
        DataCache.cacheUserInfo.observe(this){
            it?.let {
                // Despite the view's name, this shows the user's coin balance.
                dataBinding.tvUserId.text=it.coin.toString()
            }
        }
        viewModel.mPaypalResultInfo.observe(this){
            it?.let {
                mOrderInfo=it
                Internals.internalStartActivity(this,PaypalResultActivity::class.java, arrayOf<Pair<String, Any?>>("url" to it.url, "info" to it))
            }
            // Dismissed even when the result is null, so the spinner never stays up after a reply.
            PopUtils.dismissLoadingPop()
        }
        viewModel.mPaypalOrderResultInfo.observe(this){
            it?.let {
                // Only status 3 credits coins; any other status just clears the loading popup.
                if(it.status==3){
                    val dataCache = DataCache
                    // With no cached user a new UserInfo is credited instead.
                    var info1 = dataCache.cacheUserInfo.value ?: UserInfo()
                    var coin = info1.coin
                    // Uses whichever product is selected now, e.g. balance 40 plus product 2's 250
                    // coins gives 290.
                    info1.coin = coin + (mAdapter.getItem(mAdapter.selectedPosition) as ProductInfo).coin;
                    dataCache.cacheUserInfo.value = info1
                    // Saves the new balance so it outlives the in-memory cache.
                    SPUtils.getInstance().put("UserCoin", info1.coin)
                    "Buy Successful".toast()
                    finish()
                }
            }
            PopUtils.dismissLoadingPop()
        }
        initClick()
    }

    /**
     * Returning true makes receiveEvent get called for bus events.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun <T> receiveEvent(event: MessageEvent<T>) {
        super.receiveEvent(event)
        if(event.code=="PayOrderStatus"){
            // The payload must be a PaypalResultInfo or this cast throws.
            mOrderInfo=event.data as PaypalResultInfo
            PopUtils.showLoadingPop(this)
            choicePayModelPopWindow?.dismiss()
            // A missing order_no is sent as an empty string.
            viewModel.getPaypalResult(mOrderInfo?.order_no?:"")
        }
    }
}
