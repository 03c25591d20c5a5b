/*
 * BER encoding for a SET that keeps elements its metadata does not know as raw bytes and writes
 * them back when relayed. skipContents stores each unknown element with its tag and length and
 * records the coder's identifier. encode writes the known fields and passes the stored extensions
 * to the sequence helper, which checks that identifier.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.HugeRelaySafe;
import com.obvivia.asn1.StorageException;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.CollectionInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.OutputStream;

public class BerHugeRelaySafeSet extends BerSet
{
  public static BerHugeRelaySafeSet c_primitive =
    new BerHugeRelaySafeSet();

  public long encode(
    BerCoder berCoder,
    AbstractData data,
    TypeInfo typeInfo,
    OutputStream strm)
    throws com.obvivia.coders.EncoderException, java.io.IOException
  {
    AbstractCollection set = (AbstractCollection) data;
    CollectionInfo setInfo = (CollectionInfo) typeInfo;
    Fields fields = setInfo.getFields();

    try {
      long encodedBytes = 0;
      int fieldCount = fields.count();

      if (setInfo.isExtensible ()) {
        checkExtensions (set, fields);
      }

      // Definite-length encoding visits everything in reverse, so the unknown extensions are
      // written first here, mirroring the indefinite-length path, which writes them after the
      // fields.
      if (berCoder.usingDefiniteLength ()) {
        // encode unknown extensions first
        encodedBytes += BerHugeRelaySafeSequence.encodeHugeUnknownExtensions (berCoder, data, strm);
      }
      
      for (int f = 0; f < fieldCount; ++f) {
        FieldInfo fieldInfo;
        // Indefinite length walks the fields forward and definite length walks them backward: with
        // 3 fields, f = 0, 1, 2 reads indices 2, 1, 0.
        if (!berCoder.usingDefiniteLength ())
        {
          fieldInfo = fields.getFieldInfo (f);
        }
        else 
        {
          // encoding with the reverse order
          // we have to call field info in reverse order
          fieldInfo = fields.getFieldInfo (fieldCount - f - 1);
        }

        int fieldNbr = fieldInfo.getFieldId ();

        // Removed fields are never encoded, and absent optional or extension fields are skipped
        // rather than written empty.
        if (fieldInfo.isRemoved ())
          continue;

        if (fieldInfo.isOptional () || fieldInfo.isExtension ()) {
          if (!set.componentIsPresent (fieldNbr)) {
            continue;
          }
        }

        // The field's trace entry is emitted before encoding in indefinite mode and after it in
        // definite mode, matching the reversed field order.
        if (!berCoder.usingDefiniteLength ())
        {
          if (berCoder.tracingEnabled ())
          {
            berCoder.trace (new BerTraceField (fieldInfo.getFieldName ()));
          }
        }

        // Encode the field
        encodedBytes += berCoder.encodeValue (set.getComponent (fieldNbr), 
          fieldInfo.getTypeInfo (), strm, fieldInfo, -1);

        if (berCoder.usingDefiniteLength ())
        {
          if (berCoder.tracingEnabled ())
          {
            berCoder.trace (new BerTraceField (fieldInfo.getFieldName ()));
          }
        }
      }
      
      if (!berCoder.usingDefiniteLength ()) {
        // encode unknown extensions last
        encodedBytes += BerHugeRelaySafeSequence.encodeHugeUnknownExtensions (berCoder, data, strm);
      }
      
      return encodedBytes;
    }
    catch (MetadataException e)
    {
      throw EncoderException.wrapException (e);
    }   
  }

  protected void skipContents(
    BerCoder berCoder,
    DecoderInputStream strm,
    AbstractCollection set) throws
      DecoderException, IOException
  {
    ByteStorage value = null;
    OutputStream outStrm = null;
    try 
    {
      value = (ByteStorage)berCoder.allocate (set, 0);
      outStrm = value.getWriter (false);

      HugeOpenTypeDecoderStream hugeStrm = 
        new HugeOpenTypeDecoderStream (strm, outStrm);
      // The tag and length already read are written into the storage before the contents are
      // copied through the wrapping stream, so the stored bytes form a whole element.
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

    HugeRelaySafe repSet = (HugeRelaySafe) set;
    // The relay ID set here is what encodeHugeUnknownExtensions later compares against the
    // encoding coder's toString().
    repSet.addUnknownExtension (value);
    repSet.setRelayID (berCoder.toString ());
  }
  
  protected BerHugeRelaySafeSet()
  {
  }
  
  /**
   * Reports whether any unknown extensions are held; with none stored the result is false.
   */
  protected boolean checkUnknownExtensions (AbstractCollection set) {
    HugeRelaySafe set1 = (HugeRelaySafe) set;
    return (set1.numberOfUnknownExtensions () != 0);
  }
}
