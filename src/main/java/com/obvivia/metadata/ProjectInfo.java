package com.obvivia.metadata;

/**
 * What a compiled project tells the runtime about itself: the decoder that finds the PDU type of
 * an encoding by its first tag (null when the project has none), and the project's key and date,
 * which are kept as given.
 */
public class ProjectInfo
{
    private final PDUDecoder mPDUDecoder;
    private final byte[] mKey;
    private final String mDate;

    public ProjectInfo(PDUDecoder pduDecoder, byte[] key, String date)
    {
        mPDUDecoder = pduDecoder;
        mKey = key;
        mDate = date;
    }

    public PDUDecoder getPDUDecoder()
    {
        return mPDUDecoder;
    }
}
