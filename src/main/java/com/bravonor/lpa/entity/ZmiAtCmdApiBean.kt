/*
 * Holds the same three zmi_api fields as ZMIApiBean, bound by field so that Simple XML reads and
 * writes the backing fields directly.
 */
package com.bravonor.lpa.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "zmi_api", strict = false)
class ZmiAtCmdApiBean {
    /**
     * Stays at 1 when at_cmd_action is absent from the parsed XML.
     */
    @field:Element(name = "at_cmd_action", required = false)
    var action: Short = 1

    @field:Element(name = "at_cmd_send", required = false)
    var send: String = ""

    @field:Element(name = "at_cmd_rsp", required = false)
    var rsp: String = ""
}
