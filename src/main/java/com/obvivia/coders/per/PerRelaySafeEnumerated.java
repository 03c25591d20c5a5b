/*
 * Lets enumerated values whose enumerator is unknown to the schema be relayed through the PER
 * coders. On encode, such a value keeps its stored number as the index only when its relay ID
 * matches one of the two PER coder names; otherwise encoding fails with a relay error. On decode,
 * an unknown index becomes an enumerator tagged with the decoding coder's name, which the encode
 * check later reads back.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.Enumerated;
import com.obvivia.asn1.RelaySafeEnumerated;
import com.obvivia.coders.EncoderException;
import com.obvivia.util.ExceptionDescriptor;

final class PerRelaySafeEnumerated extends PerEnumerated
{

  static PerCoderPrimitive c_primitive = new PerRelaySafeEnumerated();

  static PerCoderPrimitive getInstance()
  {
      return c_primitive;
  }
    
  @Override
  int mapUnknownEnumeratorToIndex(PerCoder c, Enumerated obj)
     throws EncoderException
  {

    RelaySafeEnumerated rse = (RelaySafeEnumerated)obj;
    String coderName = rse.getRelayID();
    String ourCoderName = "Packed Encoding Rules (PER - Aligned) Coder";
    String ourUnalignedCoderName = "Packed Encoding Rules (PER - Unaligned) Coder";
    if (coderName == ourCoderName || coderName == ourUnalignedCoderName)
      return (int)obj.longValue();
    else
      throw new EncoderException(ExceptionDescriptor._relay_error, null, "the extension was decoded by the "+ coderName + " but is relayed by the "+ c.toString());

  }


  @Override
  Enumerated mapIndexToUnknownEnumerator(PerCoder c, Enumerated obj, int idx)
  {

    RelaySafeEnumerated rse = (RelaySafeEnumerated)obj;
    // The coder's toString is stored with the enumerator and is what mapUnknownEnumeratorToIndex
    // later reads through getRelayID.
    return rse.getUnknownEnumerator(idx, c.toString());

  }

}
