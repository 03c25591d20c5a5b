/*
 * Gson wrapper around an array of Package records.
 */
package com.bravonor.esim.modle.bean

import com.google.gson.annotations.SerializedName

data class PackageList(
    @SerializedName("package")
    val packages: List<Package>
)
