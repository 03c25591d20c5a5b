/*
 * Gathers unrelated static helpers: kibibyte conversions, request-id generation, turning a Uri
 * into a file path, an ICCID character-swap comparison, a two-key 3DES re-encryption of a
 * password, and reading a manifest meta-data integer as text. The only state is the request
 * counter, which every genRequestId call shares.
 */
package com.bravonor.esim.util

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.NetworkUtils
import com.orhanobut.logger.Logger
import java.util.concurrent.atomic.AtomicLong

object CommonUtil {
    /**
     * Integer division truncates, so 1536 gives 1 and 1023 gives 0.
     */
    fun k2m(k: Int): Int = k / 1024

    fun k2g(k: Int): Int = k2m(k) / 1024

    /**
     * The counter is process-wide, so ids made in the same millisecond still differ, even across
     * threads.
     */
    private val requestCounter = AtomicLong()

    // IP address octets as two-digit hex, followed by the base-36 timestamp and a counter
    fun genRequestId(): String {
        val currentTimeMillis = System.currentTimeMillis()
        val ipAddress: String? = NetworkUtils.getIPAddress(true)
        // Without an IPv4 address no id is built, and callers get an empty string.
        if (TextUtils.isEmpty(ipAddress)) return ""
        val builder = StringBuilder()
        ipAddress!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.forEach { ipItem ->
            val ipItemHex = Integer.toHexString(ipItem.toInt())
            if (ipItemHex.length == 1) builder.append("0")
            builder.append(ipItemHex)
        }
        return builder.toString() + currentTimeMillis.toString(radix = 36) + "-" + requestCounter.incrementAndGet()
    }

    fun getRealFilePath(context: Context, uri: Uri?): String? {
        if (null == uri) return null
        var data: String? = null
        val scheme: String? = uri.scheme
        // A Uri with no scheme, or with the file scheme, already carries the path.
        if (null == scheme) {
            data = uri.path
        } else if (ContentResolver.SCHEME_FILE == scheme) {
            data = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            context.contentResolver.query(uri,
                    arrayOf(MediaStore.Images.Media.DATA),
                    null,
                    null,
                    null)?.let {
                if (it.moveToFirst()) {
                    val columnIndex = it.getColumnIndex(MediaStore.Images.Media.DATA)
                    if (columnIndex > -1) {
                        data = it.getString(columnIndex)
                    }
                }
                // The cursor is closed whether or not a row was found, and data stays null when
                // the column is missing.
                it.close()
            }
        }
        return data
    }

    // Swaps each pair of characters and compares the result with srcData
    fun compareICCID(toTransform: String, srcData: String): Boolean {
        val cs = toTransform.toCharArray()
        val builder = StringBuilder()
        var i = 1
        while (i < cs.size) {
            builder.append(cs[i])
            builder.append(cs[i - 1])
            i += 2
        }
        // An odd-length input keeps its last character in place, so 12345 becomes 21435.
        if (cs.size % 2 == 1) builder.append(cs[cs.size - 1])
        val s = builder.toString()
        Logger.d("transform result :%s", s)
        return s == srcData
    }

    fun encryptPassword(password: String?, key1: String?, key2: String?): String {
        // Hex text becomes bytes, which are Base64-decoded and decrypted with key1, then encrypted
        // with key2, Base64-encoded and returned as hex. Both cipher steps use NoPadding, so the
        // data must be a whole number of 8-byte blocks.
        var srcBytes = ConvertUtils.hexString2Bytes(password)
        srcBytes = EncryptUtils.decryptBase64_3DES(srcBytes, key1?.toByteArray(), "DESede/ECB/NoPadding", null)
        srcBytes = EncryptUtils.encrypt3DES(srcBytes, key2?.toByteArray(), "DESede/ECB/NoPadding", null)
        srcBytes = Base64.encode(srcBytes, Base64.DEFAULT)
        return ConvertUtils.bytes2HexString(srcBytes)
    }

    fun getMetaDataValue(ctx: Context, name: String): String {
        try {
            ctx.packageManager.getApplicationInfo(AppUtils.getAppPackageName(), PackageManager.GET_META_DATA).let {
                // The entry is read as an int, and a missing key reads as 0, so "0" is returned
                // rather than an empty string.
                return it.metaData.getInt(name).toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // This is reached only when the package lookup throws NameNotFoundException.
        return ""
    }
}
