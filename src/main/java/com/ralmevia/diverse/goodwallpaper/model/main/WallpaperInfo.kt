/*
 * Describes one wallpaper that can be bought with coins, saved by Room under its id and passed
 * between components as a Parcel. getCoinNumber works out the price on each read from the category
 * and the bought-ids string in SPUtils. It stores a random price in coin, so later reads and
 * parceled copies keep the same price.
 */
package com.ralmevia.diverse.goodwallpaper.model.main

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.blankj.utilcode.util.SPUtils
import kotlin.random.Random

@Entity
class WallpaperInfo() : Parcelable {

    @PrimaryKey
    var id = ""
    var category: String? = null
    var img_id: String? = null
    var url: String? = null
    var alt: String? = null
    var avg_color: String? = null
    var coin: Int = 0

    // Price in coins: zero for free or already bought wallpapers, otherwise a random price picked once.
    val getCoinNumber: Int
        get() {
            // A Free wallpaper always costs 0, which overwrites any price stored earlier.
            if (category == "Free") {
                coin = 0
            } else {
                val buyIdsStr =
                    SPUtils.getInstance().getString("BuyWallpaperIdString", "")
                // A wallpaper whose id appears in the saved bought-ids string costs 0 from then
                // on.
                if (buyIdsStr.contains(id)) {
                    coin = 0
                } else {
                    if (coin == 0)
                        // nextInt(2, 10) excludes 10, so the price is 2 to 9 coins. Because it is
                        // never 0, the coin == 0 check skips the draw on later reads.
                        coin = Random.nextInt(2, 10)
                }

            }
            return coin
        }

    /**
     * coin is read last, after the six strings, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        category = parcel.readString()
        img_id = parcel.readString()
        url = parcel.readString()
        alt = parcel.readString()
        avg_color = parcel.readString()
        coin = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(category)
        parcel.writeString(img_id)
        parcel.writeString(url)
        parcel.writeString(alt)
        parcel.writeString(avg_color)
        parcel.writeInt(coin)
    }

    companion object CREATOR : Parcelable.Creator<WallpaperInfo> {
        override fun createFromParcel(parcel: Parcel): WallpaperInfo {
            return WallpaperInfo(parcel)
        }

        override fun newArray(size: Int): Array<WallpaperInfo?> {
            return arrayOfNulls(size)
        }
    }
}
