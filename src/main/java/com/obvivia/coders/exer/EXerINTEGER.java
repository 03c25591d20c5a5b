package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.XTags;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * EXER encoder/decoder for ASN.1 INTEGER.
 */
class EXerINTEGER extends EXerPrimitive
{
  static EXerPrimitive c_primitive = new EXerINTEGER();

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
      INTEGER ival = (INTEGER)value;    
      IntegerInfo einfo = (IntegerInfo)typeInfo;
			long bval = ival.longValue();    
      if(coder.tracingEnabled()) {
        coder.trace(new EXerTraceContents(bval));
      } 
      XTags xTags = coder.getXERInstructions(typeInfo);
      
      String name;
      if(einfo.hasMemberList()) {
        MemberList xmembers = einfo.getMemberList();
        if(xTags != null && xTags.hasNamelist()) {
          xmembers = xTags.getProperties().getXMLNames();
        }
        name = xmembers.getMemberName(bval);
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
        out.characters(Long.toString(bval));
    	}
    }
    catch(Exception ex)
    {
      throw EncoderException.wrapException(ex);
    }
  }

  /**
   * Decode the XML that represents an INTEGER value.
   * 
   * @param coder    The parent coder that is being used for the decoding.   
   * @param value    The instance to be filled by the decoding. 
   * @param typeInfo  The metadata info for the type.
   * @param input    The input stream being decoded.
   * @return         The value that was passed in.
   * @exception IOException        If a reading error occurs.
   * @exception DecoderException  If a decoder error occurs.
   */
  protected AbstractData decode(EXerCoder coder, AbstractData value, 
	                   TypeInfo typeInfo, EXerReader input) throws DecoderException, IOException
  {
    Object lval;
    IntegerInfo intInfo = (IntegerInfo)typeInfo;
    XTags xTags = coder.getXERInstructions(typeInfo);
    String stringVal;
    int tt;
    boolean tagOK;
	  // Attribute values are always read as tokens, even when the element content is empty.
	  boolean isAttr = 
	    coder.decodingAttribute();
    
    // Empty element content becomes an empty string and goes straight to the parse below without
    // reading a token.
    if(!isAttr && coder.isEmptyContent()) {
      tagOK = false;
      tt = -1;
      stringVal = "";
    }
    else
    {        
      // token type mask passed to the tokenizer
      tt = 17;
      if(coder.isInList()) { 
        tt = 145;
        tagOK = false;
      }
      else if(xTags != null) {
        if(xTags.isText()) {
          tagOK = false;
          if(xTags.isWhitespaceCollapse()) {
            tt = 81;
          }
          else if (xTags.isWhitespaceReplace()) {
            tt = 49;
          }
        }
        else if(xTags.isModifiedEncodings()){
          tagOK = false;
	        tt = 81;
        }
        else {
          tagOK = true;
	        tt = 89;
        }
      }
      else {
        tagOK = true;
        tt = 89;
      }
      tt = coder.nextToken(input, tt);
      // A bare element name is accepted only where tags are allowed; it is resolved as a member
      // name below.
      if(tagOK && tt == 9)  {
        if(coder.mTag.numberOfAttributes() > 0) {
          coder.checkAttributes(typeInfo, xTags);
        }
        stringVal = coder.getTagToken().getName();
      }
      else if(tt == 4)  {
        // start tag directly followed by its end tag
        if(coder.mTag.numberOfAttributes() > 0) {
          coder.checkAttributes(typeInfo, xTags);
        }
        stringVal = coder.getTagToken().getName();
        coder.decodeEndTag(input, stringVal);
        // Marked as a tag so the tag/text check below treats it like an empty element.
        tt = 9;
      }
      else if(tt == 7) {
        stringVal = coder.getStringToken();
      }
      else if(tt == 8) {
        stringVal = "";
      }
      else {
        throw new DecoderException(ExceptionDescriptor._xml_item_mismatch, 
                                              null, "INTEGER");
      }
    }
    try
    {
      lval = parseValue(stringVal, 
        xTags != null && xTags.isModifiedEncodings()); 
    } 
    catch(NumberFormatException nfe) {
      MemberList xmembers = null;
      // A value that is not a number must arrive in the allowed form: as a tag where tags are
      // allowed, as text otherwise; e.g. text "red" is refused when tags are expected.
      if(tagOK != (tt == 9)) {
        throw new DecoderException(ExceptionDescriptor._xml_item_mismatch, 
                                              null, "INTEGER");
      }
      // An XER name list takes precedence over the type's own named numbers.
      if(xTags != null && xTags.hasNamelist()) {
        xmembers = xTags.getProperties().getXMLNames();
      }
      else if(intInfo.hasMemberList()) {
        xmembers = intInfo.getMemberList();
      }
      if(xmembers != null) {
        lval = xmembers.getMemberValue(stringVal);
      }
      else {
        lval = null;
      }
    }
    // Reached both for a name with no matching member and for a type with no member list.
    if(lval == null)
    {
      throw new DecoderException(
                 ExceptionDescriptor._xml_invalid_num, null, stringVal);
    }
    setValue(value, lval);
    if(coder.tracingEnabled()) {
      coder.trace(new EXerTraceContents(stringVal));
    }
    return value;
  }

  /**
   * Must stay in step with parseValue, which returns a Long; subclasses override both together.
   */
  public void setValue(AbstractData target, Object value)
  {
    ((INTEGER)target).setValue(((Long)value).longValue());
  }

  /**
   * Accepts surrounding whitespace and a leading '-' (or '+' under modified encodings) with no
   * space between sign and digits; "- 5" and "5 6" throw.
   */
  public Object parseValue(String value, boolean modEnc)
    throws NumberFormatException
  {
    if(value == null) {
      throw new NumberFormatException();
    }
    int length = value.length();
    int start = 0;
    while (start < length && EXerChars.isWhitespace(value.charAt(start))) start++;
    if(start == length) {
      throw new NumberFormatException();
    }
    char firstchar = value.charAt(start);
    boolean pos = true;
    if(firstchar == '-') {
      pos = false;
      start++;
    }
    else if(modEnc && firstchar == '+') {
      start++;
    }
    if(start == length) {
      throw new NumberFormatException();
    }
    // the value is accumulated as a negative number so that Long.MIN_VALUE fits
    long max = (pos ? (Long.MIN_VALUE + 1) : Long.MIN_VALUE);
    long maxDiv10 = max / 10;
    int i;
    long val = 0;
    for(i = start; i < length; i++) {
      int c = value.charAt(i) - '0';
      if(c < 0 || c > 9) {
        break;
      }
          
      // Tested before multiplying, since val * 10 itself could wrap past Long.MIN_VALUE.
      if(val < maxDiv10) {
        /* overflow */
        throw new NumberFormatException();
            
      }
      val *= 10;
      // Subtracting c must not go below max; e.g. with val = -9223372036854775800, digit 8 is
      // allowed only for a negative number.
      if(val < (max + (long)c)) {
      /* overflow */
        throw new NumberFormatException();
      }
      val -= (long)c;
    }
    // A sign with no digits after it, or text starting with a non-digit, is rejected here.
    if(i == start) {
      throw new NumberFormatException();
    }
    while (i < length && EXerChars.isWhitespace(value.charAt(i))) i++;
    if(i != length) {
      throw new NumberFormatException();
    }
    if(pos) {
      val = -val;
    }
    return new Long(val);
  }
}
