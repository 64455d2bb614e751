/*
 * A bottom sheet that lets the user apply a wallpaper to the home screen, the lock screen or both.
 * All three options show the same coin price and follow the same steps on click. For items not in
 * the "Free" category, a balance below the price sends the user to PurchasePlusActivity. Otherwise
 * the price is deducted from the cached user info, the balance is stored under "UserCoin", the
 * wallpaper is applied through WallpaperUtils, paid items are recorded under
 * "BuyWallpaperIdString", and the sheet closes.
 */
package com.ralmevia.diverse.goodwallpaper.widget.popwindow

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.selvenor.ext.throttleClicks
import com.selvenor.utils.Internals
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.core.BottomPopupView
import com.ralmevia.diverse.goodwallpaper.R
import com.ralmevia.diverse.goodwallpaper.data.DataCache
import com.ralmevia.diverse.goodwallpaper.databinding.PopSetWallpaperBinding
import com.ralmevia.diverse.goodwallpaper.model.main.UserInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo
import com.ralmevia.diverse.goodwallpaper.ui.activity.PurchasePlusActivity
import com.ralmevia.diverse.goodwallpaper.utils.WallpaperUtils

/**
 * @Description 设置壁纸PopUpwindow
 */
@SuppressLint("ViewConstructor")
class SetWallpaperPopupWindow(context: Context, val url: String, val mInfo: WallpaperInfo) :
    BottomPopupView(context) {

    private var dataBinding: PopSetWallpaperBinding? = null

    override fun getImplLayoutId() = R.layout.pop_set_wallpaper

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dataBinding = DataBindingUtil.bind(popupImplView)
        dataBinding?.let { item ->
            item.tvHomePrice.text = "-" + mInfo.getCoinNumber
            item.tvLockPrice.text = "-" + mInfo.getCoinNumber
            item.tvHomeAndLockPrice.text = "-" + mInfo.getCoinNumber

            item.cardSetHome.throttleClicks {
                // Free items skip the balance check. A null user info counts as 0 coins, so a
                // balance of 20 against a price of 30 opens the purchase screen and returns
                // without charging or applying, leaving the sheet open.
                if (this.mInfo.category != "Free") {
                    if ((DataCache.cacheUserInfo.value?.coin ?: 0) < this.mInfo.getCoinNumber) { //需补充金币
                        Internals.internalStartActivity(context, PurchasePlusActivity::class.java, emptyArray())
                        return@throttleClicks
                    }
                }
                // With no cached user, a new UserInfo is charged. The deduction runs for Free
                // items too, so a price of 0 leaves the balance unchanged.
                val info = DataCache.cacheUserInfo.value ?: UserInfo()
                info.coin = info.coin - this.mInfo.getCoinNumber
                // Writes the updated object back to DataCache before saving the balance locally.
                DataCache.cacheUserInfo.value = info
                //存入本地
                SPUtils.getInstance().put("UserCoin", info.coin)
                // Applies the wallpaper only after the coins have been charged and saved.
                WallpaperUtils.setWallpaper(activity, url)
                //记录购买过的壁纸
                if (this.mInfo.getCoinNumber > 0){
                    // The ids form one string with a comma before each entry, so ids 7 then 12
                    // give ",7,12". Buying the same item again appends its id a second time.
                    var buyWallpaperIdString = SPUtils.getInstance().getString("BuyWallpaperIdString", "")
                    buyWallpaperIdString += ","+this@SetWallpaperPopupWindow.mInfo.id
                    SPUtils.getInstance().put("BuyWallpaperIdString", buyWallpaperIdString)
                }
                dismiss()
            }

            // Same flow as the home option, but it applies the wallpaper to the lock screen.
            item.cardSetLock.throttleClicks {
                if (this.mInfo.category != "Free") {
                    if ((DataCache.cacheUserInfo.value?.coin ?: 0) < this.mInfo.getCoinNumber) { //需补充金币
                        Internals.internalStartActivity(context, PurchasePlusActivity::class.java, emptyArray())
                        return@throttleClicks
                    }
                }
                val info = DataCache.cacheUserInfo.value ?: UserInfo()
                info.coin = info.coin - this.mInfo.getCoinNumber
                DataCache.cacheUserInfo.value = info
                //存入本地
                SPUtils.getInstance().put("UserCoin", info.coin)
                WallpaperUtils.setWallpaperLock(activity, url)
                //记录购买过的壁纸
                if (this.mInfo.getCoinNumber > 0){
                    var buyWallpaperIdString = SPUtils.getInstance().getString("BuyWallpaperIdString", "")
                    buyWallpaperIdString += ","+this@SetWallpaperPopupWindow.mInfo.id
                    SPUtils.getInstance().put("BuyWallpaperIdString", buyWallpaperIdString)
                }
                dismiss()
            }

            // Same flow again, applying the wallpaper to both the home and lock screens.
            item.cardSetHomeAndLock.throttleClicks {
                if (this.mInfo.category != "Free") {
                    if ((DataCache.cacheUserInfo.value?.coin ?: 0) < this.mInfo.getCoinNumber) { //需补充金币
                        Internals.internalStartActivity(context, PurchasePlusActivity::class.java, emptyArray())
                        return@throttleClicks
                    }
                }
                val info = DataCache.cacheUserInfo.value ?: UserInfo()
                info.coin = info.coin - this.mInfo.getCoinNumber
                DataCache.cacheUserInfo.value = info
                //存入本地
                SPUtils.getInstance().put("UserCoin", info.coin)
                WallpaperUtils.setWallpaperAndLock(activity, url)
                //记录购买过的壁纸
                if (this.mInfo.getCoinNumber > 0){
                    var buyWallpaperIdString = SPUtils.getInstance().getString("BuyWallpaperIdString", "")
                    buyWallpaperIdString += ","+this@SetWallpaperPopupWindow.mInfo.id
                    SPUtils.getInstance().put("BuyWallpaperIdString", buyWallpaperIdString)
                }
                dismiss()
            }

            // Cancelling closes the sheet without charging coins or changing the wallpaper.
            item.tvCancel.throttleClicks { dismiss() }
        }
    }
}
