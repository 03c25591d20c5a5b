/*
 * Encodes an ASN.1 AbstractData value into a byte array through the shared coder from Asn1Coder.
 */
package com.bravonor.lpa.extension

import com.obvivia.asn1.AbstractData
import com.obvivia.asn1.EncodeFailedException
import com.obvivia.asn1.EncodeNotSupportedException
import com.bravonor.lpa.utils.Asn1Coder

import java.io.ByteArrayOutputStream

@Throws(EncodeFailedException::class, EncodeNotSupportedException::class)
fun AbstractData.getEncoded(): ByteArray {
    val output = ByteArrayOutputStream()
    // The whole encoding is buffered in memory, and the bytes are returned only after encode
    // completes.
    Asn1Coder.getCoder().encode(this, output)
    return output.toByteArray()
}
