package com.obvivia.asn1;

import com.obvivia.util.XMLDoctype;
import com.obvivia.util.XMLStylesheet;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The XERDocument class represents a logical XML document that contains a XML
 * preamble (<code>&lt;?xml ... &gt;</code>), an optional XML DTD
 * (<code>&lt;!DOCTYPE ... &gt;</code>), an optional XML stylesheet
 * declaration (<code>&lt;?xml-stylesheet ... &gt;</code>), and a root
 * XML Element.
 * <p>
 * By default, the XERDocument class includes the XML preamble and the
 * XML stylesheet and DTD taken from the root element's XML properties
 * (if they exist) when the document is output.
 */
public final class XERDocument
{
    protected XERCoder mCoder;
    protected XMLStylesheet mStylesheet;
    protected XMLDoctype mDTD;
    protected AbstractData mRootElement;
    protected boolean mIncludePreamble;
    protected boolean mCompact;

    public
    XERDocument(XERCoder codec, AbstractData element)
    {
        // mRootElement must be assigned before includeStylesheet() and includeDTD(), which read
        // its XML properties. A null element throws NullPointerException there.
        mCoder = codec;
        mRootElement = element;

        /* by default, include the preamble, stylesheet and DTD */
        mIncludePreamble = true;
        includeStylesheet();
        includeDTD();
        // The compact option and the indent width are set on the codec's encoder, not on this
        // document. Other users of the same XERCoder see these changes too.
        disableCompact();
        setIndentWidth(2);

        mCoder.getEncoder().setOption(256);
    }

    /**
     * Enables output of the XML preamble (<code>&lt;?xml ... &gt;</code>).
     * @see #excludePreamble()
     */
    public void includePreamble()
    {
        mIncludePreamble = true;
    }

    /**
     * Disables output of the XML preamble (<code>&lt;?xml ... &gt;</code>).
     * @see #includePreamble()
     */
    public void excludePreamble()
    {
        mIncludePreamble = false;
    }

    /**
     * Sets the XML stylesheet declaration output with this document.
     */
    public void includeStylesheet(XMLStylesheet stylesheet)
    {
        mStylesheet = stylesheet;
    }

    /**
     * Returns the XML stylesheet associated with this XML document.
     */
    public XMLStylesheet getStylesheet()
    {
        return mStylesheet;
    }

    /**
     * Disables output of the XML stylesheet declaration.
     */
    public void excludeStylesheet()
    {
        mStylesheet = null;
    }

    /**
     * Takes the XML stylesheet from the XML properties of the root element.
     */
    public void includeStylesheet()
    {
        // getXMLProperties() must return an XMLProperties or null; any other type throws
        // ClassCastException.
        XMLProperties props =
          (XMLProperties)mRootElement.getXMLProperties();

        if (props != null)
            mStylesheet = props.getXMLStylesheet();
        else
            mStylesheet = null;
    }

    public void includeDTD(XMLDoctype DTD)
    {
        mDTD = DTD;
    }

    /**
     * Returns the DTD associated with this XML document.
     * @see #includeDTD()
     */
    public XMLDoctype getDTD()
    {
        return mDTD;
    }

    /**
     * Disables output of the XML DTD declaration
     * (<code>&lt;!DOCTYPE ... &gt;</code>) associated with the document.
     * @see #includeDTD()
     */
    public void excludeDTD()
    {
        mDTD = null;
    }

    /**
     * Enables output of the XML DTD specified in the XML properties associated
     * with the XER document's root element.
     *
     * @see #includeDTD(XMLDoctype)
     */
    public void includeDTD()
    {
        XMLProperties props =
          (XMLProperties)mRootElement.getXMLProperties();

        if (props != null) {
            mDTD = props.getXMLDoctype();
        }
        else
            mDTD = null;

        return;
    }

    /**
     * Sets the root element of the XML document.
     */
    public void setRootElement(AbstractData element)
    {
        mRootElement = element;

        // Replacing the root re-reads the stylesheet and DTD. This discards any set explicitly
        // through includeStylesheet(XMLStylesheet) or includeDTD(XMLDoctype).
        includeStylesheet();
        includeDTD();
        return;
    }

    /**
     * Returns the root element of the XML document.
     */
    public AbstractData getRootElement()
    {
        return mRootElement;
    }

    /**
     * Eliminates whitespace and line breaks where ever possible.
     *
     * @see #setIndentWidth(int)
     * @see #disableCompact()
     */
    public void enableCompact()
    {
        // mCompact controls the header line breaks in newline(), and option 128 tells the encoder.
        // Keep both in step.
        mCompact = true;
        mCoder.getEncoder().setOption(128);
    }

    /**
     * Adds whitespace and line breaks around each XML element's start and
     * end tags.
     *
     * @see #enableCompact()
     */
    public void disableCompact()
    {
        mCompact = false;
        mCoder.getEncoder().clearOption(128);
    }

    /**
     * Sets the number of spaces output for each level of an XML document's
     * elements.
     *
     * @see #getIndentWidth()
     */
    public void setIndentWidth(int width)
    {
        mCoder.getEncoder().setIndentWidth(width);
    }

    /**
     * Returns the number of spaces output for each level of an XML document's
     * elements.
     *
     * @see #setIndentWidth(int)
     */
    public int getIndentWidth()
    {
        return mCoder.getEncoder().getIndentWidth();
    }

    /**
     * Encodes the logical XML document into an outputstream.
     */
    public void writeTo(OutputStream stream)
      throws EncodeNotSupportedException,
             EncodeFailedException,
             IOException
    {
        // The output order is preamble, DTD, stylesheet, then the encoded root element. Each
        // header is followed by a line break only when compact mode is off.
        if (mIncludePreamble)
        {
            writeString(stream, mCoder.getEncoder().getXMLDeclaration());
            newline(stream);
        }

        if (mDTD != null)
        {
            writeString(stream, mDTD.toString());
            newline(stream);
        }

        if (mStylesheet != null)
        {
            writeString(stream, mStylesheet.toString());
            newline(stream);
        }

        mCoder.encode(mRootElement, stream);
    }

    protected void writeString(OutputStream stream, String stng)
      throws IOException
    {
        int len = stng.length();
        // OutputStream.write(int) writes only the low eight bits, so each char becomes one byte
        // and chars above 0xFF are not kept.
        for (int i=0; i < len; i++)
            stream.write(stng.charAt(i));
    }

    protected void newline(OutputStream stream)
      throws IOException
    {
        if (!mCompact)
            stream.write('\n');
    }
}
