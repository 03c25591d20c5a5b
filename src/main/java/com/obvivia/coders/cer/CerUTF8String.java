package com.obvivia.coders.cer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.asn1.UTF8String32;
import com.obvivia.coders.EncoderException;
import com.obvivia.coders.ber.BerCoder;
import com.obvivia.coders.ber.BerUTF8String;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;
import com.obvivia.util.UTF8Writer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Coder for All ASN.1 UTF8String types
 */
public class CerUTF8String extends BerUTF8String {

    public static CerUTF8String c_primitive = new CerUTF8String();

    protected CerUTF8String() {
    }

    /**
     * Encode a string using the CER rules.
     * 
     * @param  a_Coder
     *           the coder instance to use for the encoding
     * @param  a_Data
     *           the data value (cast as an AbstractData)
     * @param  a_Info
     *           the metadata for the specific type
     * @param  a_Sink
     *           the data sink used for the encoding stream
     * 
     * @return the encoding size
     * 
     * @exception EncoderException
     *              an error occured during the encoding of the value
     * @exception IOException
     *              an error occured while writing the encoding
     */
    public long encode(BerCoder a_Coder, AbstractData a_Data, TypeInfo a_Info, OutputStream a_Sink)
      throws EncoderException, IOException
    {
      AbstractString data = (AbstractString)a_Data;
      CerCoder coder = (CerCoder)a_Coder;
      int len = 0;
      int size = data.getSize();

 
      /******************************************************************
      * 
      * For CER, we use 'fragmented' encoding of all strings.
      * 
      **/
        // start with computing the total length of the UTF-8 encoding
        for(int i = 0; i < size; i++)
        {
        	// The content writer needs the exact octet count up front: it throws on writing past
        	// it, and close_ throws if the count falls short. This pass also rejects an
        	// unencodable character before anything reaches a_Sink.
        	int charlen = UTF8Writer.charWidth(data.getChar(i));
        	
          if (charlen == -1)
          {
            throw new EncoderException(ExceptionDescriptor._UTF8_bad_conversion, null, "character " + data.getChar(i) + " at position " + i);
          }
          
           len += charlen;

        }
      int mCharType = 2;

      // figure what type of character to encode as
      if(data instanceof UTF8String32 || data instanceof UTF8String16)
      {
          // 1 is CerContentWriter.c_CT_OCTETS and 2 its c_CT_CHARS. Both get OCTET STRING
          // segments, so the choice only changes how chunks are traced.
          mCharType = 1;
      }
      // Beyond 1000 octets the writer splits len into 1000-octet segments; otherwise it emits one
      // primitive encoding under the innermost tag.
      CerContentWriter writer = coder.beginContent(a_Sink, coder.getInnermostTag(a_Info), len, mCharType);
      for(int i = 0; i < size; i++)
      {
    	  UTF8Writer.writeChar(data.getChar(i), writer);
      }
      
      return coder.endContent(writer);
    
    }


    /**
     * Returns the content form for this type
     * 
     * @param  a_Coder
     *           the coder instance to use for the encoding
     * @param  a_Data
     *           the data value (cast as an AbstractData)
     * @param  a_Info
     *           the metadata for the specific type
     * 
     * @return The appropriate content form for this type
     * 
     */
    public int getForm(BerCoder a_Coder, AbstractData a_Data, TypeInfo a_Info)
      throws IOException
    {
      // The same for every value, including the 16- and 32-bit variants that encode writes with
      // c_CT_OCTETS.
      return CerContentWriter.c_CT_CHARS;
    }
}
