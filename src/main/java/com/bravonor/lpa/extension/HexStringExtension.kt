/*
 * Parses hex text into bytes, two characters per byte, after removing spaces.
 */
package com.bravonor.lpa.extension

fun String?.hexStringToBytes(): ByteArray {
    if (this == null) return byteArrayOf()
    val hexStrWithoutSpace = this.replace(" ", "")
    val bytes = ByteArray(hexStrWithoutSpace.length / 2)
    for (i in hexStrWithoutSpace.indices step 2) {
        // toInt(16) accepts either case, so "ff" and "FF" both become -1 after toByte; a non-hex
        // pair throws NumberFormatException.
        bytes[i / 2] = hexStrWithoutSpace.substring(i, i+2).toInt(16).toByte()
    }
    return bytes
}
