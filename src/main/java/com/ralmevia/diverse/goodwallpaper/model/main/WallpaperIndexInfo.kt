/*
 * Stores a versioned index of wallpaper groups as one Room row. Each ListBean gives a group's
 * name, path and file count, and WallpaperIndexConverter turns the list into a column value Room
 * can store.
 */
package com.ralmevia.diverse.goodwallpaper.model.main

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.ralmevia.diverse.goodwallpaper.utils.db.WallpaperIndexConverter

@Entity
class WallpaperIndexInfo() : Parcelable {
    @PrimaryKey
    var id = 0

    @TypeConverters(WallpaperIndexConverter::class)
    var list: List<ListBean>? = null
    var version: String? = null


    /**
     * Restores the values in the order writeToParcel writes them: the int id first, then the
     * version string.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        version = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(version)
    }

    companion object CREATOR : Parcelable.Creator<WallpaperIndexInfo> {
        override fun createFromParcel(parcel: Parcel): WallpaperIndexInfo {
            return WallpaperIndexInfo(parcel)
        }

        override fun newArray(size: Int): Array<WallpaperIndexInfo?> {
            return arrayOfNulls(size)
        }
    }


    class ListBean {
        var name: String? = null
        var path: String? = null
        var file_count: String? = null
    }

}
