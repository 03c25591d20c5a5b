/*
 * Builds XML command documents for a device's APN and cellular settings and posts them through
 * LPAInterface.zmiApi.sendCommand. Each builder creates a fresh DOM tree with root RGW and a wan
 * child, then serializes it with indentation into a string. The public methods wrap that string in
 * an application/xml request body. Switching to a custom APN takes two requests in order: auto APN
 * is turned off first, and the custom APN document is built and sent only after that request emits
 * a response. The wrapper keeps no state of its own, so calls share only the logger and API
 * instance taken from LPAInterface.
 */
package com.bravonor.lpa.http.zmi.control

import com.bravonor.lpa.LPAInterface
import com.bravonor.lpa.entity.ZMIRootBean
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.ByteArrayOutputStream
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.Transformer
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

class ZMIControlApiWrapper {
    /**
     * 切换apn
     */
    fun useCustomApn(apn: String): Observable<ZMIRootBean> {
        // Passing false gives a document with auto_apn set to 0 and no cellular block.
        val autoApnXml = createControlAutoApnXml(false)
        LPAInterface.logger.xml(autoApnXml)
        //这里先关闭自动协议然后再选择apn
        val requestBodyAutoApn =
            RequestBody.create(MediaType.parse("application/xml; charset=utf-8"), autoApnXml)
        // flatMap sends the second command for each response of the first and ignores that
        // response's content. If the first request errors, the error goes to the subscriber and
        // the custom APN is never sent. The returned Observable emits the responses to the custom
        // APN command.
        return LPAInterface.zmiApi.sendCommand(requestBodyAutoApn)
            .flatMap {
                // The custom APN document is built inside flatMap, so it is created only after the
                // auto-off step has responded.
                val customApnXml = createCustomApnXml(apn)
                LPAInterface.logger.xml(customApnXml)
                val requestBodyCustomApn = RequestBody.create(
                    MediaType.parse("application/xml; charset=utf-8"),
                    customApnXml
                )
                //发送设置自定义的 APN 信息
                LPAInterface.zmiApi.sendCommand(requestBodyCustomApn)
            }
    }
    /**
     * 配置自动apn协议
     */
    fun useAutoApn():Observable<ZMIRootBean>{
        //发送设置自动协议
        val autoApnXml = createControlAutoApnXml(true)
        // A single request, and unlike useCustomApn this path does not log the XML it sends.
        val requestBodyAutoApn = RequestBody.create(
                    MediaType.parse("application/xml; charset=utf-8"),
                    autoApnXml
                )
        return LPAInterface.zmiApi.sendCommand(requestBodyAutoApn)
    }


    /**
     * 控制自动apn的XML
     */
    fun createControlAutoApnXml(enable: Boolean): String {
        // A new factory, builder and document are created on every call, so separate calls never
        // share a DOM tree.
        val documentBuilderFactory = DocumentBuilderFactory.newInstance()
        val documentBuilder = documentBuilderFactory.newDocumentBuilder()
        val document = documentBuilder.newDocument()

        val rootElement = document.createElement("RGW")
        document.appendChild(rootElement)

        val wanElement = document.createElement("wan")

        val autoApnElement = document.createElement("auto_apn")
        // The auto_apn text follows enable as 1 or 0, while auto_apn_action is 1 in both cases.
        autoApnElement.appendChild(document.createTextNode(if (enable) "1" else "0"))
        val autoApnActionElement = document.createElement("auto_apn_action")
        autoApnActionElement.appendChild(document.createTextNode("1"))

        // A cellular block is added only when enable is true. With true the result is RGW > wan >
        // cellular(NW_mode 1, NW_mode_action 1, prefer_mode 1, prefer_mode_action 1,
        // prefer_lte_type 0), then auto_apn 1 and auto_apn_action 1. With false, wan holds only
        // auto_apn 0 and auto_apn_action 1.
        if (enable) {
            val cellularElement = document.createElement("cellular")
            val nw_modeElement = document.createElement("NW_mode")
            nw_modeElement.appendChild(document.createTextNode("1"))
            val nw_mode_actionElement = document.createElement("NW_mode_action")
            nw_mode_actionElement.appendChild(document.createTextNode("1"))
            val preferModeElement = document.createElement("prefer_mode")
            preferModeElement.appendChild(document.createTextNode("1"))
            val preferModeActionElement = document.createElement("prefer_mode_action")
            preferModeActionElement.appendChild(document.createTextNode("1"))
            val preferLteTypeElement = document.createElement("prefer_lte_type")
            preferLteTypeElement.appendChild(document.createTextNode("0"))

            cellularElement.appendChild(nw_modeElement)
            cellularElement.appendChild(nw_mode_actionElement)
            cellularElement.appendChild(preferModeElement)
            cellularElement.appendChild(preferModeActionElement)
            cellularElement.appendChild(preferLteTypeElement)

            wanElement.appendChild(cellularElement)
        }

        // These are appended after the cellular block, so when that block exists it comes before
        // auto_apn in the output.
        wanElement.appendChild(autoApnElement)
        wanElement.appendChild(autoApnActionElement)

        rootElement.appendChild(wanElement)

        val transformerFactory: TransformerFactory = TransformerFactory.newInstance()
        val transformer: Transformer = transformerFactory.newTransformer()
        // INDENT adds line breaks between elements, and ENCODING sets both the encoding named in
        // the XML declaration and the byte encoding written out.
        transformer.setOutputProperty(OutputKeys.INDENT, "yes")
        transformer.setOutputProperty(OutputKeys.ENCODING, "US-ASCII")
        // The transformer writes into an in-memory buffer, and toString decodes it with the
        // platform default charset to give the returned string.
        val baos = ByteArrayOutputStream()
        transformer.transform(DOMSource(document), StreamResult(baos))
        return baos.toString()
    }

    /**
     * 获得使用自定义apn的xml
     */
    fun createCustomApnXml(apn: String): String {
        //正常的xml文档结构建立
        val documentBuilderFactory = DocumentBuilderFactory.newInstance()
        val documentBuilder = documentBuilderFactory.newDocumentBuilder()
        val document = documentBuilder.newDocument()

        val rootElement = document.createElement("RGW")
        document.appendChild(rootElement)

        val wanElement = document.createElement("wan")

        val cellularElement = document.createElement("cellular")

        val nw_modeElement = document.createElement("NW_mode")
        // NW_mode is 5 here, not the 1 used in the auto APN document, while NW_mode_action stays
        // 1.
        nw_modeElement.appendChild(document.createTextNode("5"))
        val nw_mode_actionElement = document.createElement("NW_mode_action")
        nw_mode_actionElement.appendChild(document.createTextNode("1"))

        cellularElement.appendChild(nw_modeElement)
        cellularElement.appendChild(nw_mode_actionElement)

        val pdp_supported_listElement = document.createElement("pdp_supported_list")
        // A single Item with index 0 under pdp_supported_list holds the whole connection profile,
        // and its children are serialized in the order they are appended.
        val itemElement = document.createElement("Item")/*添加一个index=0属性*/
        itemElement.setAttribute("index", "0")
        val rulenameElement = document.createElement("rulename")
        rulenameElement.appendChild(document.createTextNode("primary_default"))
        itemElement.appendChild(rulenameElement)

        val connnumElement = document.createElement("connnum")
        connnumElement.appendChild(document.createTextNode("1"))
        itemElement.appendChild(connnumElement)

        val pconnnumElement = document.createElement("pconnnum")
        pconnnumElement.appendChild(document.createTextNode("1"))
        itemElement.appendChild(pconnnumElement)

        val enableElement = document.createElement("enable")
        enableElement.appendChild(document.createTextNode("1"))
        itemElement.appendChild(enableElement)

        val conntypeElement = document.createElement("conntype")
        conntypeElement.appendChild(document.createTextNode("0"))
        itemElement.appendChild(conntypeElement)

        val defaultElement = document.createElement("default")
        defaultElement.appendChild(document.createTextNode("1"))
        itemElement.appendChild(defaultElement)

        val secondaryElement = document.createElement("secondary")
        secondaryElement.appendChild(document.createTextNode("1"))
        itemElement.appendChild(secondaryElement)

        val apnElement = document.createElement("apn")
        // The caller's apn string is written unchanged as a text node, and the serializer escapes
        // XML special characters such as & and < on output.
        apnElement.appendChild(document.createTextNode(apn))
        itemElement.appendChild(apnElement)

        val lte_apnElement = document.createElement("lte_apn")
        // The same apn value also goes into lte_apn, so both entries carry one APN name.
        lte_apnElement.appendChild(document.createTextNode(apn))
        itemElement.appendChild(lte_apnElement)

        val iptypeElement = document.createElement("iptype")
        iptypeElement.appendChild(document.createTextNode("0"))
        itemElement.appendChild(iptypeElement)

        val qciElement = document.createElement("qci")
        qciElement.appendChild(document.createTextNode("0"))
        itemElement.appendChild(qciElement)

        val hastftElement = document.createElement("hastft")
        hastftElement.appendChild(document.createTextNode("0"))
        itemElement.appendChild(hastftElement)

        val authtype2g3Element = document.createElement("authtype2g3")
        // Both auth types are fixed to PAP, and the user and password elements for the 2g3 and 4g
        // fields are left empty.
        authtype2g3Element.appendChild(document.createTextNode("PAP"))
        itemElement.appendChild(authtype2g3Element)

        val usr2g3Element = document.createElement("usr2g3")
        usr2g3Element.appendChild(document.createTextNode(""))
        itemElement.appendChild(usr2g3Element)

        val paswd2g3Element = document.createElement("paswd2g3")
        paswd2g3Element.appendChild(document.createTextNode(""))
        itemElement.appendChild(paswd2g3Element)

        val authtype4gElement = document.createElement("authtype4g")
        authtype4gElement.appendChild(document.createTextNode("PAP"))
        itemElement.appendChild(authtype4gElement)

        val usr4gElement = document.createElement("usr4g")
        usr4gElement.appendChild(document.createTextNode(""))
        itemElement.appendChild(usr4gElement)

        val paswd4gElement = document.createElement("paswd4g")
        paswd4gElement.appendChild(document.createTextNode(""))
        itemElement.appendChild(paswd4gElement)

        pdp_supported_listElement.appendChild(itemElement)

        // The list sits inside cellular after NW_mode and NW_mode_action, giving RGW > wan >
        // cellular > (NW_mode, NW_mode_action, pdp_supported_list > Item).
        cellularElement.appendChild(pdp_supported_listElement)

        wanElement.appendChild(cellularElement)

        rootElement.appendChild(wanElement)
        /*将整个文档写入到xml文档中*/
        val transformerFactory: TransformerFactory = TransformerFactory.newInstance()
        // Serialization matches createControlAutoApnXml: indented output with a US-ASCII
        // declaration, written to an in-memory buffer.
        val transformer: Transformer = transformerFactory.newTransformer()
        /*进行缩进，美化xml文档*/
        transformer.setOutputProperty(OutputKeys.INDENT, "yes")
        /*指定输出的编码为US-ASCII*/
        transformer.setOutputProperty(OutputKeys.ENCODING, "US-ASCII")
        val baos = ByteArrayOutputStream()
        /*输出到内存*/
        transformer.transform(DOMSource(document), StreamResult(baos))
        // useCustomApn logs this string and wraps it as the body of the second command.
        return baos.toString()
    }

}
