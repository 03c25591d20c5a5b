package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.OutputStream;

/**
 * This class is the base class of all BER primitive objects. This class
 * provides methods which are shared by all of the primitive value
 * classes and declares {@code abstract} methods for the decoding and
 * encoding logic that is specific to the supported BER type. Each
 * respective primitive class implements the decoding and encoding
 * logic.
 *
 */

public abstract class BerPrimitive
{

    // public int constants

    /** Indicator for primitive encoding */
    public final static int cPRIMITIVE = 0;
    /** Indicator for constructed encoding */
    public final static int cCONSTRUCTED = 1;
    /** Indicator for unknown encoding */
    public final static int cUNKNOWN = 2;


    /**
     *
     * Default constructor for the {@code BerPrimitive} class. The
     * {@code protected} constructor prevents the direct instantiation
     * of this base class.
     */

    protected BerPrimitive() { }

    //
    // Determines whether the value is encoded in constructed form
    //
    
    public boolean isConstructed(BerCoder coder, AbstractData value, TypeInfo info) 
         throws IOException
    {
        // This overload ignores the coder and type info and delegates to
        // isConstructed(AbstractData), so a subclass that decides the form from the value alone
        // only needs to override that method.
        return isConstructed(value);
    }

    //
    // Returns cCONSTRUCTED or cPRIMITIVE for the encoding of the value
    //
    
    public int getForm(BerCoder coder, AbstractData value, TypeInfo info) 
         throws IOException
    {
        // Only cPRIMITIVE or cCONSTRUCTED can come back here; cUNKNOWN is never returned by this
        // method.
        if (isConstructed(coder, value, info))
            return cCONSTRUCTED;
        else
            return cPRIMITIVE;
    }

    //
    // Returns the first tag of the type
    //
    
    public short getDataTag(BerCoder coder,
                            AbstractData value, 
                            TypeInfo info) 
         throws MetadataException
    {
        // Only the first entry of the type's tag list is used, so the metadata must hold at least
        // one tag. A lookup failure surfaces as MetadataException.
        return info.getTags().getTag(0);
    }

    /**
     * This method should decode the ASN.1 type.
     *
     * @param dst Output parameter set to a decoded AbstractData object
     * instance.
     *
     * @param src {@code InputStream} from which the bytes are obtained.
     * The decoder's {@code decode()} method is expected to process the bytes
     * from this {@code InputStream}.
     *
     * @param info The TypeInfo object that contains the metadata
     * associated with the class.
     *
     * @return An {@code AbstractData} object containing the decoded data.
     *
     * @exception DecoderException If a BER decoding error occurred.
     * @exception IOException If an I/O error occurred.
     * 
     * @see AbstractData
     * @see DecoderInputStream
     * @see TypeInfo
     * 
     */

    protected abstract AbstractData decode(BerCoder coder,
                                           AbstractData dst,
                                           TypeInfo info,
                                           DecoderInputStream src)
                                           throws DecoderException,
                                                  IOException;

    /**
     * This method should encode the ASN.1 type.
     *
     * @param coder Reference to the encoder coder object
     * @param src Source object to be encoded.
     * @param info The TypeInfo object that contains the metadata
     * associated with the class.
     * @param out Output stream of bytes
     *
     * @return The number of bytes written to the output stream.
     *
     * @exception EncoderException If a BER encoding error occurred.
     * @exception IOException If an I/O error occurred.
     * 
     * @see AbstractData
     * @see BerCoder
     * @see OutputStream
     * @see TypeInfo
     * 
     */

    protected abstract long encode(BerCoder coder,
                                   AbstractData src,
                                   TypeInfo info,
                                   OutputStream out)
                                   throws EncoderException,
                                          IOException;

    //
    // Determine if ASN.1 type is a constructed or primitive type
    //
    
    boolean isConstructed(AbstractData object)
    {
        // The default is primitive form for every value. Types that can be encoded constructed
        // must override this, or getForm will report primitive for them.
        return false;
    }
    
    //
    // Is the type encoded without a tag
    //

    boolean isTagless()
    {
        // By default every type writes its own tag. Subclasses return true only for types encoded
        // without one.
        return false;
    }

}
