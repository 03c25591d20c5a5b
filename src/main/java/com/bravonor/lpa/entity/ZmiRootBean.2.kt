/*
 * RGW root holding an optional zmi_api child and a wan child, rendered to XML by toString.
 */
package com.bravonor.lpa.entity

import java.io.ByteArrayOutputStream

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister

@Root(name = "RGW", strict = false)
class ZmiRootBean(
    @field:Element(name = "zmi_api", required = false)
    val api: ZmiAtCmdApiBean?,
    @field:Element(name = "wan", required = false)
    val wan: ZmiWanBean
) {
    /**
     * Writes through a new Persister on each call. Because api is not required, a null api leaves
     * out the zmi_api element. The output bytes are decoded with the platform default charset.
     */
    override fun toString(): String {
        val strategy = AnnotationStrategy()
        val serializer = Persister(strategy)
        val outputStream = ByteArrayOutputStream()
        serializer.write(this, outputStream)
        return outputStream.toString()
    }
}
