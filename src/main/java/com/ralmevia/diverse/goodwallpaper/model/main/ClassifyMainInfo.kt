/*
 * Holds a name and a mutable list of WallpaperInfo entries, and implements Parcelable through its
 * CREATOR companion.
 */
package com.ralmevia.diverse.goodwallpaper.model.main

import android.os.Parcel
import android.os.Parcelable

class ClassifyMainInfo : Parcelable {
    var name: String? = ""
    var childInfo: MutableList<WallpaperInfo>? = null

    constructor() {
    }

    /**
     * Only name is written and read back, so an instance rebuilt from a parcel always has
     * childInfo null.
     */
    constructor(parcel: Parcel) {
        name = parcel.readString()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassifyMainInfo> {
        override fun createFromParcel(parcel: Parcel): ClassifyMainInfo {
            return ClassifyMainInfo(parcel)
        }

        override fun newArray(size: Int): Array<ClassifyMainInfo?> {
            return arrayOfNulls(size)
        }
    }

}
