package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Enumerated;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.EnumeratedInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.XTags;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * EXER encoder/decoder for ASN.1 ENUMERATED.
 */
final class EXerEnumerated extends EXerPrimitive
{
  static EXerPrimitive c_primitive = new EXerEnumerated();

  static EXerPrimitive getInstance()
  {
    return c_primitive;
  }
  
  /**
   * Encode the ENUMERATED value.
   * <p>
   * The value can either be the ASCII character string name of the enumeration
   * value, or it can be its number. 
   * @param coder     The parent coder that is being used for the encoding.   
   * @param value     The instance.
   * @param typeInfo   The metadata info for the type.
   * @param out       The XML XERWriter.
   * @exception EncoderException Thrown if an error occurs.
   */
  protected void encode(EXerCoder coder, AbstractData value, 
	                               TypeInfo typeInfo , EXerWriter out )
                                     throws EncoderException
  {
    try
    {
      Enumerated eval = (Enumerated)value;
      EnumeratedInfo einfo = (EnumeratedInfo)typeInfo;
      // An unknown enumerator has no name or number of its own to write, so it is refused here.
      if (eval.isUnknownEnumerator())
      {
        throw new EncoderException(
          ExceptionDescriptor._relay_error,
          null, 
          "relay-safe encoding has not been enabled"
        );
      }
      long decval = eval.longValue();
      if(coder.tracingEnabled()) {
        coder.trace(new EXerTraceContents(einfo.getEnumerationList().getMemberName(decval)));
      }
      XTags xTags = coder.getXERInstructions(typeInfo);
      // With USE-NUMBER the decimal value is written, e.g. 3 gives "3", and names are not used.
      boolean useNumber = xTags != null && xTags.isUseNumber();
      if (useNumber)
      {
        out.characters(Long.toString(decval));
      }
      else
      {
        MemberList xmembers = einfo.getEnumerationList();
        // A name list from the XER instructions replaces the type's own enumerator names; decode
        // uses the same choice.
        if(xTags != null && xTags.hasNamelist()) {
          xmembers = xTags.getProperties().getXMLNames();
        }
				String name = xmembers.getMemberName(decval);
        // Text and modified encodings write the name as character data; otherwise it becomes an
        // empty element such as <red/>.
        if (xTags != null && 
           (xTags.isModifiedEncodings() || xTags.isText()))
        {
          out.characters(name);
        }
        else
        {
          out.emptyElement(name, null);
        }
      }
    }
    catch(Exception ex)
    {
      throw EncoderException.wrapException(ex);
    }
  }

  /**
   * Decode the XML that represents an ENUMERATED value.
   * The valid values are <OL>
   * <LI>an ASCII character string that represents the name of the enumeration,
   * <LI>the name of the enumeration as an XML tag,
   * <LI>the number of the enumeration as a string of ASCII character digits.
   * </OL>
   * If any of these items encode a value that does not belong to the enumeration
   * set, the unknown enumerator is used if there is one, otherwise an error is thrown.
   * @param coder    The parent coder that is being used for the decoding.   
   * @param value    The instance to be filled by the decoding. 
   * @param typeInfo  The metadata info for the type.
   * @param input    The input stream being decoded.
   * @return         The decoded enumerator.
   * @exception DecoderException  If a decoder error occurs.
   */
  protected AbstractData decode(EXerCoder coder, AbstractData value,
    TypeInfo typeInfo, EXerReader input) throws DecoderException, IOException
  {
    XTags xTags = coder.getXERInstructions(typeInfo);
    Enumerated eval = (Enumerated)value;
    EnumeratedInfo einfo = (EnumeratedInfo)typeInfo;
    String svalue;
    Long lval;
    if(xTags != null && xTags.isUseNumber()) {
      einfo.getEnumerationList();
      svalue = coder.getString(input, 81);
      // Text that Long.parseLong rejects is reported as not an enumerator, with the text as the
      // detail.
      try {
        lval = new Long(Long.parseLong(svalue));
      }
      catch (NumberFormatException nfe) {
        throw new DecoderException(ExceptionDescriptor._not_enumerated, 
                                             null, svalue);
      }
    }
    else 
    {
      MemberList xml;
      if(xTags != null && xTags.hasNamelist()) {
        xml = xTags.getProperties().getXMLNames();
      }
      else {
        xml = einfo.getEnumerationList();
      }

      if (xTags != null && 
         (xTags.isModifiedEncodings() || xTags.isText()))
      {
        // token type mask depends on the whitespace handling
        int ttype;
        if(xTags.isText()) {
          if(xTags.isWhitespaceCollapse()) {
            ttype = 81;
          } 
          else if (xTags.isWhitespaceReplace()) {
            ttype = 49;
          }
          else {
            ttype = 17;
          }
        }
        else {
          if(xTags.isModifiedEncodings()) {
            ttype = 81;
          }
          else {
            ttype = 89;
          }
        }    
        svalue = coder.getString(input, ttype);
      	lval = xml.getMemberValue(svalue);
      }
      else
      {
        // Attributes on the enclosing tag are checked before the empty element is read, and those
        // on the empty element after it.
        if(coder.mTag.numberOfAttributes() > 0) {
          coder.checkAttributes(typeInfo, xTags);
        }
        ETokenizer.Tag etagselect = coder.decodeEmptyElementTag(input);
        if(etagselect != null) {
          if(etagselect.numberOfAttributes() > 0) {
            coder.checkAttributes(typeInfo, xTags);
          }
          svalue = etagselect.getName();
          lval = xml.getMemberValue(svalue);
        }
        else {
          // No empty element found: the null falls through to the unknown enumerator, or to an
          // error.
          svalue = null;
          lval = null;
        }
      }
    }
    Enumerated evalue = null;
    // An unknown name and a number outside the set both resolve to the unknown enumerator when the
    // type has one, and fail otherwise.
    if(lval == null) {
      evalue = 
          eval.getUnknownEnumerator();
      if(evalue == null) {
        throw new DecoderException(ExceptionDescriptor._not_enumerated,
                                             null,svalue);
      }
    }
    else {
      evalue = eval.lookupValue(lval);
      if(evalue == null) {
        evalue = 
          eval.getUnknownEnumerator();
        if(evalue == null) {
          throw new DecoderException(ExceptionDescriptor._not_enumerated,
                                               null,svalue);
        }
      }
    }
    if(coder.tracingEnabled()) {
      coder.trace(new EXerTraceContents(svalue));
    }
    // The result comes from lookupValue or getUnknownEnumerator rather than from filling value, so
    // callers must use the returned object.
    return evalue;
  }

  /**
   * Get XML Value List indicator.
   * 
   * @return true
   */
  public boolean isXMLValueList()
  {
    return true;
  }
 
	
}
