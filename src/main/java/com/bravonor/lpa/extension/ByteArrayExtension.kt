/*
 * Turns byte arrays into uppercase hex text, swaps nibbles and checks for all-zero content. Each
 * function accepts null, returning an empty result, or true in the case of isAllZero.
 */
package com.bravonor.lpa.extension

fun ByteArray?.toHexString(): String {
    if (this == null) return ""
    val stringBuilder = StringBuilder()
    for (i in 0 until this.size) {
        // Masking with 0xff turns a negative byte such as -1 into 255, so it prints as FF rather
        // than as a sign-extended value.
        stringBuilder.append(String.format("%02X", this[i].toInt() and 0xff))
    }
    return stringBuilder.toString()
}

fun ByteArray?.toHexStringNoSpace(): String {
    if (this == null) return ""
    val stringBuilder = StringBuilder()
    // Gives the same output as toHexString; neither adds separators.
    for (byte in this) {
        stringBuilder.append(String.format("%02X", byte.toInt() and 0xff))
    }
    return stringBuilder.toString()
}

fun ByteArray?.toHexStringMultiline(bytesPerLine: Int = 32, separator:Char = ' '): String {
    if (this == null) return ""
    val stringBuilder = StringBuilder()
    var index = 0
    for (byte in this) {
        index++
        stringBuilder.run {
            // Every bytesPerLine-th byte ends with a line break instead of the separator; with the
            // default of 32, bytes 32, 64 and so on end a line. %X formats a Byte argument as
            // unsigned, so no mask is needed here.
            val hexByte = if (index % bytesPerLine == 0) {
                String.format("%02X\n", byte)
            } else {
                String.format("%02X%c", byte, separator)
            }
            append(hexByte)
        }
    }
    // Drop the trailing separator or line break
    if (stringBuilder.isNotEmpty())
        stringBuilder.deleteCharAt(stringBuilder.length - 1)

    return stringBuilder.toString()
}

// Swaps the high and low nibble of every byte
fun ByteArray?.nibbleSwap():ByteArray {
    if (this == null) return byteArrayOf()
    val prevNibble = IntArray(this.size)
    val nextNibble = IntArray(this.size)
    val swap = ByteArray(this.size)
    for (i in 0 until this.size) {
        // For 0x3A, shl(4) gives 0x3A0, masked to 0xA0, and ushr(4) gives 0x03; or-ing them yields
        // 0xA3. The masks discard the sign-extension bits of negative bytes.
        prevNibble[i] = this[i].toInt().shl(4) and 0xF0
        nextNibble[i] = this[i].toInt().ushr(4) and 0x0F
        swap[i] = (prevNibble[i] or nextNibble[i]).toByte()
    }
    return swap
}

fun ByteArray?.isAllZero() : Boolean {
    // find returns the first nonzero byte, so the result is true for an empty or null array as
    // well as for an all-zero one.
    return this?.find { it != 0x00.toByte() } == null
}
