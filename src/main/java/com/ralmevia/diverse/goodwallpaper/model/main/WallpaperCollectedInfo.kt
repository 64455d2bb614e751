/*
 * Holds one collected wallpaper as a Room row keyed by img_id, and flattens it to and from an
 * Android Parcel so it can be passed between components. The parcel constructor and writeToParcel
 * must handle the seven strings in the same order.
 */
package com.ralmevia.diverse.goodwallpaper.model.main

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class WallpaperCollectedInfo() : Parcelable {
    /**
     * Reads in the order writeToParcel writes: id, category, img_id, createTime, url, alt,
     * avg_color. This differs from the order the fields are declared in.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        category = parcel.readString()
        // A null img_id becomes an empty string so the non-null primary key always has a value.
        img_id = parcel.readString() ?: ""
        createTime = parcel.readString()
        url = parcel.readString()
        alt = parcel.readString()
        avg_color = parcel.readString()
    }

    var id: String? = ""

    @PrimaryKey
    var img_id = ""
    var createTime: String? = ""
    var category: String? = null
    var url: String? = null
    var alt: String? = null
    var avg_color: String? = null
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

    companion object CREATOR : Parcelable.Creator<WallpaperCollectedInfo> {
        override fun createFromParcel(parcel: Parcel): WallpaperCollectedInfo {
            return WallpaperCollectedInfo(parcel)
        }

        override fun newArray(size: Int): Array<WallpaperCollectedInfo?> {
            return arrayOfNulls(size)
        }
    }
}
