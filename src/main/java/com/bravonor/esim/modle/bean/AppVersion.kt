/*
 * Carries a four-field version record and makes it Parcelable: writeToParcel writes the fields in
 * a fixed order, and CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.bravonor.esim.modle.bean

import android.os.Parcel
import android.os.Parcelable

data class AppVersion(val versionCode: String,
                      val updateTime: Long,
                      val description: String,
                      val url: String) : Parcelable {

    /**
     * Reads must follow writeToParcel's order of string, long, string, string; a null string for
     * any field throws NullPointerException through the !! calls.
     */
    constructor(`in`: Parcel) : this(
            versionCode = `in`.readString()!!,
            updateTime = `in`.readLong(),
            description = `in`.readString()!!,
            url = `in`.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(versionCode)
        dest.writeLong(updateTime)
        dest.writeString(description)
        dest.writeString(url)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, as the Parcelable framework requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppVersion> = object : Parcelable.Creator<AppVersion> {
            override fun createFromParcel(source: Parcel): AppVersion {
                return AppVersion(source)
            }

            override fun newArray(size: Int): Array<AppVersion?> {
                return arrayOfNulls(size)
            }
        }
    }
}
