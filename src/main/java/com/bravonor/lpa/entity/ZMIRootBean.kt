/*
 * Root RGW element wrapping one zmi_api child, which toString renders as an XML document through
 * Simple XML.
 */
package com.bravonor.lpa.entity

import java.io.ByteArrayOutputStream

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister

@Root(name = "RGW", strict = false)
class ZMIRootBean {
    @field:Element(name = "zmi_api", required = false)
    var api: ZMIApiBean = ZMIApiBean()

    /**
     * Each call builds a new Persister and writes into memory, so an error from write is thrown
     * out of toString instead of returning text. The bytes are decoded with the platform default
     * charset.
     */
    override fun toString(): String {
        val strategy = AnnotationStrategy()
        val serializer = Persister(strategy)
        val outputStream = ByteArrayOutputStream()
        serializer.write(this, outputStream)
        return outputStream.toString()
    }
}
