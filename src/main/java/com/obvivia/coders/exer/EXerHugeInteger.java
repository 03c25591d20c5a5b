/*
 * Encodes and decodes INTEGER values of any size. It reuses the inherited INTEGER decode flow and
 * overrides encoding, parsing and value storing with BigInteger-based versions. Encoding writes a
 * matching member name as text or as an empty element, and otherwise writes the decimal digits.
 * Decoding depends on the inherited decode calling parseValue and then setValue.
 */
package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.HugeInteger;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.XTags;

import java.math.BigInteger;

/**
 * Implements EXER encoding of huge INTEGER values.
 */
final class EXerHugeInteger extends EXerINTEGER
{
  static EXerPrimitive c_primitive = new EXerHugeInteger();

  static EXerPrimitive getInstance()
  {
    return c_primitive;
  }
 
  /**
   * Encode the INTEGER value.
   * 
   * @param coder    The parent coder that is being used for the encoding.   
   * @param value    The value to be encoded.
   * @param typeInfo  The metadata info for the type.
   * @param out      The XML XERWriter.
   * @exception EncoderException Thrown if an error occurs.
   */
  protected void encode(EXerCoder coder, AbstractData value, 
	                     TypeInfo typeInfo , EXerWriter out )
    throws EncoderException
  {
    try
    {
      HugeInteger ival = (HugeInteger)value;    
      IntegerInfo einfo = (IntegerInfo)typeInfo;
			BigInteger bval = ival.bigIntegerValue();
      if(coder.tracingEnabled()) {
        coder.trace(new EXerTraceContents(bval.longValue()));
      }
      XTags xTags = coder.getXERInstructions(typeInfo);
      
      String name;
      if(einfo.hasMemberList()) {
        MemberList xmembers = einfo.getMemberList();
        if(xTags != null && xTags.hasNamelist()) {
          xmembers = xTags.getProperties().getXMLNames();
        }
        // A name is looked up only when the value fits in a long, meaning its bitLength is below
        // 64. For example, 2^63 has a bitLength of 64, so it is written as digits.
        name = (bval.bitLength() < 64) ? xmembers.getMemberName(bval.longValue()) : null;
      }
      else {
        name = null;
      }
    	if (name != null) {
        if (xTags != null &&
          (xTags.isModifiedEncodings() || xTags.isText())) {
          out.characters(name);
        }
        else {
          out.emptyElement(name, null);
        }
    	}
    	else {
        out.characters(bval.toString());
    	}
    }
    catch(Exception ex)
    {
      throw EncoderException.wrapException(ex);
    }
  }

  public void setValue(AbstractData target, Object value)
  {
    ((HugeInteger)target).setValue((java.math.BigInteger)value);
  }

  public Object parseValue(String value, boolean modEnc)
    throws NumberFormatException
  {
    int start = 0;
    int last = value.length();
    while ((start < last) && EXerChars.isWhitespace(value.charAt(start))) start++;
    last--;
    while ((last >= 0) && EXerChars.isWhitespace(value.charAt(last))) last--;
    // Trims whitespace at both ends. An empty or all-whitespace string leaves start past last, so
    // this throws.
    if(start > last) throw new NumberFormatException();

    int first = start;

    if(modEnc)
    {
      // Only a leading '+' under modified encodings is dropped here; a '-' is left for BigInteger
      // to parse. Other invalid characters make BigInteger throw NumberFormatException, which the
      // inherited decode then tries as a member name.
      if (value.charAt(first) == '+') {
        first++;
      }
    }
    value = value.substring(first, last+1);
    return new java.math.BigInteger(value);
  }

}
