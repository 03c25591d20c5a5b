package com.obvivia.coders.der;

import com.obvivia.asn1.AbstractContainer;
import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.EncoderException;
import com.obvivia.coders.ber.BerCoder;
import com.obvivia.coders.ber.BerContainer;
import com.obvivia.coders.ber.OSSRevOutputStream;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.OutputStream;

/**
 * DerSetOf provides the functionality to encode/decode ASN.1 SET OF values. <br>
 * <br>
 * DerSetOf overrides the encode method from BerContainer as DER requires that
 * SET OF items be encoded in sorted order. The decode method is inherited
 * from BerContainer.
 * 
 * @see ContainerInfo
 * @see BerContainer
 */

public class DerSetOf extends BerContainer
{
    protected DerSetOf()
    {
    }

    /* (non-Javadoc)
     * @see com.obvivia.coders.ber.BerContainer#encode(com.obvivia.coders.ber.BerCoder, com.obvivia.asn1.AbstractData, com.obvivia.metadata.TypeInfo, java.io.OutputStream)
     */
    public long encode(BerCoder coder, AbstractData val, TypeInfo ti,
        OutputStream out) throws EncoderException, IOException
    {
        DerCoder derEnc = (DerCoder)coder;
        AbstractContainer aCont = (AbstractContainer)val;
        ContainerInfo containerTypeInfo = (ContainerInfo)ti;
        SetOfEncodings buf = null;
        long size = 0;
        try
        {
            int nContained = aCont.getSize();
            TypeInfo containedTypeInfo = containerTypeInfo
                .getElementType();

            // Element encodings go into buf rather than straight to out, and reach out only when
            // buf is flushed.
            buf = new SetOfEncodings((OSSRevOutputStream)out, nContained);
            for(int i = 0; i < nContained; i++)
            {
                // Elements are encoded last to first, and j is passed as each element's index.
                int j = nContained - i - 1;
                size += derEnc.encodeValue(aCont.getElement(j),
                    containedTypeInfo, buf, null, j);
                // Marks where the current element's encoding ends inside buf.
                buf.markElement();
                if(derEnc.tracingEnabled())
                    trace(derEnc, j);
            }
            buf.flush();
        }
        catch(MetadataException e)
        {
            throw EncoderException.wrapException(e);
        }
        finally
        {
            // reset runs even when an element fails to encode.
            if(buf != null)
            {
                buf.reset();
            }
        }
        return size;
    }

    /** The primitive used to perform DER set of encoding and decoding. */
    public static DerSetOf c_primitive = new DerSetOf();
}
