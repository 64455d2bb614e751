/*
 * Models one downloaded wallpaper as a Room entity keyed by img_id. The Parcelable part lets an
 * instance travel in a Bundle or Intent and be rebuilt through CREATOR.
 */
package com.ralmevia.diverse.goodwallpaper.model.main

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class WallpaperDownloadInfo() : Parcelable {
    var id: String? = ""

    @PrimaryKey
    var img_id = ""
    var createTime: String? = ""
    var category: String? = null
    var url: String? = null
    var alt: String? = null
    var avg_color: String? = null


    /**
     * Reads must mirror writeToParcel exactly. Swapping two reads would put values into the wrong
     * fields without any error.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        category = parcel.readString()
        // img_id is the non-null primary key, so a null read falls back to an empty string.
        img_id = parcel.readString() ?: ""
        createTime = parcel.readString()
        url = parcel.readString()
        alt = parcel.readString()
        avg_color = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(category)
        parcel.writeString(img_id)
        parcel.writeString(createTime)
        parcel.writeString(url)
        parcel.writeString(alt)
        parcel.writeString(avg_color)
    }

    companion object CREATOR : Parcelable.Creator<WallpaperDownloadInfo> {
        override fun createFromParcel(parcel: Parcel): WallpaperDownloadInfo {
            return WallpaperDownloadInfo(parcel)
        }

        override fun newArray(size: Int): Array<WallpaperDownloadInfo?> {
            return arrayOfNulls(size)
        }
    }
}
