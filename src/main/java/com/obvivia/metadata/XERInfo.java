package com.obvivia.metadata;

/**
 * What a compiled project tells the XML coders about itself: the decoder that finds the PDU type
 * of an XML encoding by the name of its first element (null when the project has none).
 */
public class XERInfo
{
    private final XPDUDecoder mPDUDecoder;

    public XERInfo(XPDUDecoder pduDecoder)
    {
        mPDUDecoder = pduDecoder;
    }

    public XPDUDecoder getPDUDecoder()
    {
        return mPDUDecoder;
    }
}
