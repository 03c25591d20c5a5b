/*
 * Lets a CHOICE carry an alternative its metadata does not know, kept as raw BER bytes and relayed
 * unchanged. skipContents copies the whole unknown element into storage and records the decoding
 * coder's identifier with it. encode writes those bytes back verbatim only when the recorded
 * identifier matches, and hands known alternatives to BerChoice.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.HugeRelaySafeChoice;
import com.obvivia.asn1.StorageException;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BerHugeRelaySafeChoice extends BerChoice
{

  public long encode(
    BerCoder berCoder,
    AbstractData data,
    TypeInfo typeInfo,
    OutputStream strm)
    throws EncoderException, IOException
  {
    try
    {
      HugeRelaySafeChoice choice = (HugeRelaySafeChoice) data;
      int extElements = ((ChoiceInfo) typeInfo).getFields().count();

      // A chosen flag up to the field count is a known alternative: with 3 fields, flag 3 goes to
      // BerChoice and flag 4 means the stored unknown extension.
      if (choice.getChosenFlag() <= extElements) {
        // encoding a known extension value -- use the super's method
        return super.encode(berCoder, data, typeInfo, strm);
      }

      // encoding an unknown extension value
      ByteStorage ext = choice.getUnknownExtension ();
      int len = (int) ext.getSize();
      if (berCoder.tracingEnabled())
        berCoder.traceHugeUnknownExtension (len);

      String coderID = berCoder.toString();
      String relayID = choice.getRelayID();
      // The relay ID saved at decode is checked against this coder's toString() value; a mismatch
      // refuses the relay with a relay error.
      if (relayID != coderID)
      {
        throw new EncoderException (ExceptionDescriptor._relay_error, null, 
           "the extension was decoded by the " + relayID + " but is relayed by " +
           "the " + coderID);
      }

      // The stored bytes already hold their own tag and length, so they are written as they are,
      // with no new header.
      return berCoder.writeHugeBytes (ext, 0, len, strm);
    }
    catch (MetadataException e)
    {
      throw EncoderException.wrapException (e);
    }
  }

  protected void skipContents(
    BerCoder berCoder,
    DecoderInputStream strm,
    Choice choice) throws 
        DecoderException, IOException {
    ByteStorage value = null;
    OutputStream outStrm = null;
    try {
      value = (ByteStorage)berCoder.allocate(choice, 0);
      outStrm = value.getWriter (false);

      HugeOpenTypeDecoderStream hugeStrm = 
        new HugeOpenTypeDecoderStream (strm, outStrm);
      // The tag and length already read go into the storage first, so the stored bytes form a
      // complete element; the wrapping stream then copies the contents as skipContents consumes
      // them.
      berCoder.reencodeTagAndLength (outStrm);
      berCoder.skipContents(hugeStrm);
    } catch (StorageException e) {
      throw DecoderException.wrapException (e);
    } finally {
      if (outStrm != null) {
         outStrm.close ();
      }
    }

    HugeRelaySafeChoice choice1 = (HugeRelaySafeChoice) choice;
    choice1.addUnknownExtension(value, berCoder.toString());
  }
  
  protected BerHugeRelaySafeChoice()
  {
  }

  public static BerHugeRelaySafeChoice c_primitive =
    new BerHugeRelaySafeChoice();
    
    /**
     * Decodes only the tag at the start of the stored unknown extension; any failure while reading
     * yields 0, and errors on close are ignored.
     */
    public short getUnknownExtensionTag (BerCoder berCoder, AbstractData data)
    {
      HugeRelaySafeChoice choice = (HugeRelaySafeChoice) data;
      short tag;
      InputStream istrm = null;
      
      try {
        istrm = choice.getUnknownExtension ().getReader ();
        DecoderInputStream dstrm = new DecoderInputStream (istrm);
        berCoder.decodeTag (dstrm);
        tag = berCoder.getTag ();
      }
      catch (Exception e)
      {
        tag = 0;
      }
      finally
      {
        if (istrm != null)
        {
          try
          {
            istrm.close();
          }
          catch (Exception ex)
          {
            // ignore this exception
          }
        }
      }
      return tag;
    } 
}
