package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.HugeRelaySafe;
import com.obvivia.asn1.StorageException;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Sequence encoder that writes back, at the type's insertion point, unknown extensions kept as raw
 * bytes during decoding.
 */
public class BerHugeRelaySafeSequence extends BerSequence
{

  /**
   * Encode the contents of the Sequence value. The unknown extensions are
   * encoded next to the field preceding the insertion point; if the
   * insertion point is zero, they are encoded after all fields.
   * Note that when encoding in reverse, the encoding order is reversed.
   *
   * @param berCoder  Coder being used for the encode.
   * @param data      Sequence object.
   * @param typeInfo  Sequence type information.
   * @param strm      Stream to receive encoded data.
   *
   * @return Number of bytes encoded for the object.
   *
   * @throws EncoderException  Thrown if an encoder error is encountered.
   * 
   * @throws IOException       Thrown if there is an I/O error.
   */
  public long encode(
    BerCoder berCoder,
    AbstractData data,
    TypeInfo typeInfo,
    OutputStream strm)
    throws EncoderException, IOException
  {

    AbstractCollection seq = (AbstractCollection) data;
    SequenceInfo seqInfo = (SequenceInfo) typeInfo;
    Fields fields = seqInfo.getFields();
    // An insertion point of 0 puts unknown extensions after all fields. Otherwise, in forward mode
    // they go just before field insertPt - 1. For example, insertPt 3 places them between fields 1
    // and 2.
    int insertPt = seqInfo.insertionPoint();

    try {
      long encodedBytes = 0;
      int fieldCount = fields.count();

      if (seqInfo.isExtensible ()) {
        checkExtensions (seq, fields);
      }

      boolean definite = berCoder.usingDefiniteLength ();
      // Definite length means the coder writes in reverse. For "after all fields", the extensions
      // must therefore be written first.
      if (definite && insertPt == 0) {
        // encode the unknown extensions (if any)
        encodedBytes += encodeHugeUnknownExtensions (berCoder, data, strm);
      }

      for (int f = 0; f < fieldCount; ++f) {
        FieldInfo fieldInfo;
        if (!berCoder.usingDefiniteLength ())
        {
          // Forward order: write the extensions just before field index insertPt - 1.
          if (f == insertPt - 1)
          {
            // encode the unknown extensions (if any)
            encodedBytes += encodeHugeUnknownExtensions (berCoder, data, strm);
          }
          fieldInfo = fields.getFieldInfo (f);
        }
        else
        {
          // encoding with the reverse order!!!
          // we have to call field info in reverse order
          int ind = fieldCount - f - 1;
          if (ind == insertPt - 2) {
            // encode the unknown extensions (if any)
            encodedBytes += encodeHugeUnknownExtensions (berCoder, data, strm);
          }
          fieldInfo = fields.getFieldInfo (ind);
        }
          

        int fieldNbr = fieldInfo.getFieldId ();

        // A removed field takes no place in the encoding at all.
        if (fieldInfo.isRemoved ())
          continue;

        // Only optional and extension fields may be absent. A mandatory field is always passed to
        // encodeValue.
        if (fieldInfo.isOptional () || fieldInfo.isExtension ()) {
          if (!seq.componentIsPresent (fieldNbr)) {
            continue;
          }
        }

        // Skip over an element if a flag has demanded it
        if (needSkipField (seq, fieldInfo))
        {
          continue;
        }
        
        if (!berCoder.usingDefiniteLength ())
        {
          if (berCoder.tracingEnabled ())
          {
            berCoder.trace (new BerTraceField (fieldInfo.getFieldName ()));
          }
        }

        // Encode the field
        encodedBytes += berCoder.encodeValue (seq.getComponent (fieldNbr), 
          fieldInfo.getTypeInfo (), strm, fieldInfo, -1);

        if (berCoder.usingDefiniteLength ())
        {
          if (berCoder.tracingEnabled ())
          {
            berCoder.trace (new BerTraceField (fieldInfo.getFieldName ()));
          }
          if (insertPt == 1 && fieldCount - f - 1 == insertPt - 1) {
            // encode the unknown extensions (if any)
            encodedBytes += encodeHugeUnknownExtensions (berCoder, data, strm);
          }
        }
      }

      // Forward order with insertion point 0: the extensions are written last, after every field.
      if (!berCoder.usingDefiniteLength() && insertPt == 0) {
        // encode the unknown extensions (if any)
        encodedBytes += encodeHugeUnknownExtensions (berCoder, data, strm);
      }

      return encodedBytes;
    }
    catch (MetadataException e)
    {
      throw EncoderException.wrapException (e);
    }
  }

  /**
   * Stores an unknown extension as its raw encoding. It also records this coder's ID as the relay
   * ID, which encodeHugeUnknownExtensions later checks before writing the bytes back.
   */
  protected void skipContents(
    BerCoder berCoder,
    DecoderInputStream strm,
    AbstractCollection seq) throws
      DecoderException, IOException
  {
    ByteStorage value = null;
    OutputStream outStrm = null;
    try 
    {
      value = (ByteStorage)berCoder.allocate (seq, 0);
      outStrm = value.getWriter (false);

      HugeOpenTypeDecoderStream hugeStrm = 
        new HugeOpenTypeDecoderStream (strm, outStrm);
      // Tag and length are copied ahead of the contents, so the stored bytes form a whole
      // encoding.
      berCoder.reencodeTagAndLength (outStrm);
      berCoder.skipContents(hugeStrm);
    }
    catch (StorageException e)
    {
      throw DecoderException.wrapException (e);
    }
    finally 
    {
      if (outStrm != null)
        outStrm.close ();
    }

    HugeRelaySafe repSeq = (HugeRelaySafe) seq;
    repSeq.addUnknownExtension (value);
    repSeq.setRelayID (berCoder.toString ());
  }
  
  protected BerHugeRelaySafeSequence()
  {
  }

  /**
   * True when the value holds at least one unknown extension.
   */
  protected boolean checkUnknownExtensions (AbstractCollection seq) {
    HugeRelaySafe seq1 = (HugeRelaySafe) seq;
    return (seq1.numberOfUnknownExtensions () != 0);
  }

  /*
   * Encodes the unknown extensions held in the HugeRelaySafe data object,
   * if any, and returns the total number of bytes encoded.
   */
  static long encodeHugeUnknownExtensions (
    BerCoder berCoder,
    AbstractData data,
    OutputStream strm)
      throws EncoderException, IOException
  {
    long encodedBytes = 0;
    HugeRelaySafe repMsg = (HugeRelaySafe) data;
    int extCount = repMsg.numberOfUnknownExtensions ();

    String coderID = berCoder.toString ();
    
    for (int i = 0; i < extCount; ++i)
    {
      // when encoding in reverse, encode the extensions in reverse order
      ByteStorage unknownValue;
      // In reverse mode the extensions are written last to first. For example, 3 extensions are
      // written as 2, 1, 0, so they still come out in their original order.
      if (!berCoder.usingDefiniteLength ())
      {
        unknownValue = repMsg.getUnknownExtension (i);
      }
      else
      {
      unknownValue = repMsg.getUnknownExtension (extCount - i - 1);
      }
      
      // Narrowed to int because writeHugeBytes takes an int length.
      int len = (int) unknownValue.getSize ();
      if (berCoder.tracingEnabled ())
        berCoder.traceHugeUnknownExtension (len);

      String relayID = repMsg.getRelayID();
      // Every extension is checked against the relay ID recorded at decode time. A mismatch throws
      // before any byte of that extension is written.
      if (relayID != coderID)
      {
        throw new EncoderException (ExceptionDescriptor._relay_error, null, 
           "the extension was decoded by the " + relayID + " but is relayed by " +
           "the " + coderID);
      }
      encodedBytes += berCoder.writeHugeBytes (unknownValue, 0, len, strm);
    }

    return encodedBytes;
  }

  public static BerHugeRelaySafeSequence c_primitive =
    new BerHugeRelaySafeSequence();
}
