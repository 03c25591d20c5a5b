package com.bravonor.lpa.utils

import com.bravonor.asn1.Asn1
import com.obvivia.asn1.Coder

/**
 * The LPA's shared ASN.1 coder: the project's default (BER) coder, made once.
 */
object Asn1Coder {
    private val defaultCoder: Coder by lazy { Asn1.getDefaultCoder() }

    @JvmStatic
    fun getCoder(): Coder = defaultCoder
}
