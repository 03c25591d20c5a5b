/*
 * Binds the zmi_api XML element to three fields: at_cmd_action, at_cmd_send and at_cmd_rsp. With
 * strict = false, unknown elements are skipped on read, and required = false lets any field be
 * absent.
 */
package com.bravonor.lpa.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "zmi_api", strict = false)
class ZMIApiBean {
    /**
     * Stays at 1 when at_cmd_action is missing from the parsed XML.
     */
    @field:Element(name = "at_cmd_action", required = false)
    var action: Short = 1

    @field:Element(name = "at_cmd_send", required = false)
    var send: String = ""

    @field:Element(name = "at_cmd_rsp", required = false)
    var rsp: String = ""
}
