package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ContainingOctetString;
import com.obvivia.asn1.GenericCoder;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainingOctetStringInfo;
import com.obvivia.metadata.EncodedBy;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.XNamespace;
import com.obvivia.metadata.XTags;
import com.obvivia.util.ExceptionDescriptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * EXER encoder/decoder for OCTET STRING types that hold a contained value
 * of another type.
 */
public class EXerContainingOctetString extends EXerOctetString
{
  static public EXerContainingOctetString c_primitive =
    new EXerContainingOctetString();

  protected EXerContainingOctetString()
  {
  }

  /**
   * Encode the given containing OCTET STRING.
   * 
   * @param coder      The parent coder that is being used for the encoding.   
   * @param value      The value to be encoded. 
   * @param typeInfo   The metadata info for the type.
   * @param out        The output stream.
   * @exception EncoderException  If an encoder error occurs.
   */
  public void encode(EXerCoder coder, AbstractData value, TypeInfo typeInfo,
    EXerWriter out) throws EncoderException
  {
    // Set only once encoded bytes are stored on the value, so the finally block clears just what
    // this call added.
    boolean removeValue = false;
    ContainingOctetString cstr = (ContainingOctetString)value;
    try
    {
      AbstractData dv = cstr.getDecodedValue();
      // The contained value is encoded here only when the value holds no bytes yet; bytes already
      // present are written as they stand by the superclass.
      if (cstr.byteArrayValue() == null && dv != null &&
        coder.getOption(32))
      {
        ContainingOctetStringInfo csinfo = (ContainingOctetStringInfo)typeInfo;
        XTags xTags = coder.getXERInstructions(csinfo);
        TypeInfo containingTypeInfo = csinfo.getContainedType();
        boolean xList = xTags != null && xTags.isList();
        // Without a contained type in the metadata, the type of the held value itself drives the
        // encoding.
        if(containingTypeInfo == null) {
         containingTypeInfo = dv.getTypeInfo();
        } 
        EncodedBy explicit = csinfo.getEncodedBy();
        // With no ENCODED BY, the contained value is written inline as an XML element between
        // newlines, and nothing more is written for this value.
        if (explicit == null)
        {
          if(coder.tracingEnabled()) {
            coder.trace(new EXerTraceField("CONTAINING"));
          }
          String name = coder.getElementName(containingTypeInfo, true, null);
          XNamespace namespace = coder.getElementNamespace(containingTypeInfo);
          out.addNewline();
          coder.encodeValue(dv, containingTypeInfo, out, null, -1, name, 
            namespace);
          out.addNewline();
          return;
        }
        // If no coder is available for these rules, no bytes are stored and the superclass writes
        // the value as it stands.
        GenericCoder encoder = coder.getCoder(explicit);

        if (encoder != null)
        {
          if(coder.tracingEnabled()) {
            coder.trace(new EXerTraceBeginContaining(encoder));
          }
          ByteArrayOutputStream bos = new ByteArrayOutputStream();
          encoder.encode(dv, bos, containingTypeInfo);
          if(coder.tracingEnabled()) {
            coder.trace(new EXerTraceEndContaining(encoder));
          }
          // the encoded bytes are only kept while this value is written
          removeValue = true;
          cstr.setValue(bos.toByteArray());
          // Validation runs only after the bytes are stored, so constraints are checked against
          // the produced octets.
          if (coder.constraintsEnabled())
          {
            coder.encValidate(cstr, typeInfo);
          }
        }
      }
      super.encode(coder, cstr, typeInfo, out);
    }
    catch (Exception ex)
    {
      throw EncoderException.wrapException(ex);
    }
    finally
    {
      // Also runs when encoding fails, so the value never keeps bytes this call produced.
      if (removeValue)
      {
        cstr.setValue((byte[])null);
      }
    }
  }

  /**
   * Decode the XML value and store the decoded value into the given
   * containing OCTET STRING object.
   * 
   * @param coder       The parent coder that is being used for the decoding.   
   * @param value       The instance to be filled by the decoding. 
   * @param typeInfo    The metadata info for the type.
   * @param in          The input stream being decoded.
   * @return            The value that was passed in.
   * @exception DecoderException  If a decoder error occurs.
   */
  public AbstractData decode(EXerCoder coder, AbstractData value,
    TypeInfo typeInfo, EXerReader in)
    throws DecoderException
  {
    ContainingOctetString cstr = (ContainingOctetString)value;
    ContainingOctetStringInfo csinfo = (ContainingOctetStringInfo)typeInfo;
    EncodedBy encBy = csinfo.getEncodedBy();
    OpenTypeDecoderStream openTypeStream = null;
    EXerReader input = in;
    // Stays -1 until the octets are about to be decoded, so only a failure from that point on can
    // be reported as zero-length contents.
    int size = -1;
    try
    {
      if (encBy == null)
      {
        boolean useOpenType = coder.getOption(32)
          && coder.getOption(4096);
        if (useOpenType)
        {
          // When both options are set, reading goes through this stream, and its saved bytes are
          // stored as the octets after an inline value is decoded.
          openTypeStream = new OpenTypeDecoderStream(in);
          input = openTypeStream;
        }

        // The token is only peeked: pushing it back leaves it for decodeValue or the superclass to
        // read.
        int ttype = coder.nextToken(input, 0);
        coder.pushbackToken();

        // the contained value is present as an XML element
        if (ttype == 4 || ttype == 9)
        {
          TypeInfo ti = csinfo.getContainedType(coder.getProject());
          ETokenizer.Tag tag = coder.getTagToken();
          AbstractData tempValue = ti.createInstance(coder.getProject());
          if(coder.tracingEnabled()) {
            coder.trace(new EXerTraceField("CONTAINING"));
  		    }
          AbstractData decodedValue = coder.decodeValue(tempValue, ti,
            input, null, -1, tag, false);
          cstr.setDecodedValue(decodedValue);
          if (useOpenType)
          {
            cstr.setValue(openTypeStream.getSavedBytes());
          }
          return cstr;
        }
      }

      // Reads from input, so with the wrapping stream active the octets also pass through it.
      super.decode(coder, cstr, typeInfo, input);

      if (coder.getOption(32))
      {
        TypeInfo ti = csinfo.getContainedType(coder.getProject());
        if (ti != null)
        {
          EncodedBy curEnc = encBy;
          if (curEnc == null)
          {
            // Without ENCODED BY, the octets are decoded with the encoding rules of this coder.
            curEnc = (EncodedBy)coder.getEncodingRules();
          }
          GenericCoder incoder = coder.getCoder(curEnc);
          if (incoder != null)
          {
            if(coder.tracingEnabled()) {
              coder.trace(new EXerTraceBeginContaining(incoder));
  		      }
            if (coder.constraintsEnabled())
            {
              // Runs before the octets are decoded, so constraint errors on the raw bytes are
              // raised first.
              coder.decValidate(cstr, typeInfo);
            }
            ByteArrayInputStream bis =
              new ByteArrayInputStream(cstr.byteArrayValue());
            size = bis.available();
            AbstractData decval = incoder.decode(bis, ti);
            if(coder.tracingEnabled()) {
              coder.trace(new EXerTraceEndContaining(incoder));
            }
            if (coder.getOption(4096))
            {
              cstr.pokeDecodedValue(decval);
            }
            else
            {
              cstr.setDecodedValue(decval);
            }
          }
        }
      }
      return cstr;
    }
    catch (Exception e)
    {
      // Any failure after empty octets were opened becomes a zero-length contents error instead of
      // the wrapped cause.
      if (size == 0)
      {
        throw new DecoderException(ExceptionDescriptor._zero_length_ContentsConst,
          null);
      }
      throw DecoderException.wrapException(e);
    }
  }

}
