package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.DeferredComponent;
import com.obvivia.asn1.HugeContainer;
import com.obvivia.asn1.ObjectReader;
import com.obvivia.asn1.ObjectStorage;
import com.obvivia.asn1.ObjectWriter;
import com.obvivia.asn1.OpenType;
import com.obvivia.asn1.StorageException;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Coder for BER huge SEQUENCE OF and SET OF values
 * @see com.obvivia.asn1.HugeContainer
 * @ingroup com.obvivia.coders.ber
 */
public class BerHugeContainer extends BerPrimitive
{

   /**
    * @hidden
    * static data
    */
   public static BerHugeContainer c_primitive =  new BerHugeContainer();

   /**
    * BerHugeContainer constructor
    */
   protected BerHugeContainer()
   {
      super();
   }

   /**
    * encode is called to encode a "huge container" 
    *
    * @param coder      - the coder 
    * @param data       - the data being encoded
    * @param typeInfo   - describes the type being encoded
    * @param stream     - the buffer for the results
    * @return the length of the encoded elements
    *
    *   @exception com.obvivia.coders.EncoderException
    */
public long
encode ( BerCoder coder, AbstractData data, TypeInfo typeInfo, OutputStream stream )
 throws EncoderException, IOException
{
   // Returns the total length of the encoded elements only; the container's own tag and length are
   // not written here.
   HugeContainer  cd = (HugeContainer)data;
   ObjectReader reader=null;
   long length=0;
   ContainerInfo cont=(ContainerInfo)typeInfo;
   OutputStream outStr=null;
   ByteStorage overflow = null;
   try {       
       int size=-1;
       boolean infinite=false;
       
       com.obvivia.asn1.ObjectStorage storage=cd.objectStorageValue();
       size=cd.getSize();
       // a negative size means the number of elements is unknown
       if(size<0) infinite=true;
       // if definite length only
       if(coder.usingDefiniteLength()&&infinite) {       
           throw new com.obvivia.coders.EncoderException(ExceptionDescriptor._indef_len_VIF,null);
       }

       reader=storage.getReader(); // get the reader
       TypeInfo  elemInfo=cont.getElementType();
       long total=0;
       OSSRevOutputStream revOut=null;
       OutputStream tos=stream;
       // With definite length, elements are encoded into temporary storage through a reversing
       // stream, so their total length is known. The stored bytes are copied to stream after the
       // loop.
       if(coder.usingDefiniteLength()) {
           overflow = (ByteStorage) coder.allocate(0);
           outStr = overflow.getWriter(false);
           revOut = new OSSRevOutputStream(outStr);
           tos=revOut;
       } 
       // With unknown size the loop runs until the reader has no more objects; otherwise it runs
       // exactly size times.
       for(int i=0; infinite?reader.hasMoreObjects():i<size; i++) {
           // Tracing happens before each element in indefinite mode and after it in definite mode.
           if(!coder.usingDefiniteLength()&&coder.tracingEnabled()) {            
               coder.trace(new BerTraceElement(i));
           }       

           com.obvivia.asn1.AbstractData ad1=(com.obvivia.asn1.AbstractData)reader.readObject();
           total+=coder.encodeValue(ad1, elemInfo, tos, null, i);
           // Flushing moves the element's bytes into the storage, and reset lets the reversing
           // stream be reused for the next element.
           if(coder.usingDefiniteLength()) {
               revOut.flush();
               revOut.reset();          
           }
           if(coder.usingDefiniteLength()&&coder.tracingEnabled()) {
               coder.trace(new BerTraceElement(i));
           }
       } 
       if(coder.usingDefiniteLength()) {
           // The writer is closed before the stored total bytes are copied to the real stream with
           // chunking.
           OutputStream finishedOut = outStr;
           outStr = null;
           finishedOut.close();
           coder.writeHugeBytes(overflow, 0, total, stream,true);
           // The reversing stream now owns the storage and releases it.
           overflow = null;
       }
       length = total;

   } catch( StorageException se) {
       throw EncoderException.wrapException(se);
   } catch(MetadataException e) {
       throw EncoderException.wrapException(e);
   }
   finally {
       // The writer, the storage not yet handed on and the reader are released on every path,
       // including failures.
       try {
           if (outStr!=null) outStr.close();
       } finally {
           if (overflow!=null) overflow.deallocate();
           if (reader!=null) reader.close();
       }
   }            

   return length;
}

/**
 * decode a "huge container"
 *  @param coder     - the coder
 *  @param data       - the location for the value
 *  @param typeInfo   - describes the type being decoded
 *  @param stream     - the buffer for the results
 *  @return the AbstractData instance
 *
 *  @exception com.obvivia.coders.DecoderException
 */
public AbstractData
decode ( BerCoder coder, AbstractData data, TypeInfo typeInfo,
DecoderInputStream stream )
throws DecoderException, IOException
{

    // These variables are used to decode a 'huge' collection
    ObjectWriter objWriter = null;
    long remaining;
    boolean definite;
    ContainerInfo    hci      = (ContainerInfo) typeInfo;
    AbstractData     elemData;
    TypeInfo            elementInfo;
    Tags          tags;
    int              x;
    boolean          isOpenType;
    boolean          memberOpenType = false;

    HugeContainer    cd   = (HugeContainer)data;
    ObjectStorage    storage = null;
    

    try { 
        // A negative length from the coder marks indefinite length.
        remaining = coder.getLength ();
        definite = (remaining >= 0);

 	int  index = -1;

        elementInfo = hci.getElementType(coder.getProject());
        tags = elementInfo.getTags();

        try { 
            elemData = elementInfo.createInstance (coder.getProject());
            // An untagged open type element can carry any tag, so tag checking is skipped for it.
            isOpenType = ((elemData instanceof OpenType) &&
                (tags == null || tags.count () == 0));
            memberOpenType = (elemData instanceof DeferredComponent) &&
                (tags != null && tags.count() > 0);

            // Decoded elements go to object storage through objWriter; the container receives the
            // storage only after the writer closes.
            storage = (ObjectStorage) coder.allocate(data, 2);
            objWriter=storage.getWriter(false);

        } catch(Exception e) {
           throw DecoderException.wrapException(e);
        }
        // This is the stream position at the start of the contents, used to measure how much each
        // element consumes.
        long l = stream.count ();
        // SEQUENCE OF and SET OF must use the constructed form.
        if (! coder.isConstructed ())
            throw new DecoderException (
                ExceptionDescriptor._expec_constr_fnd_prim, null);

        for (x=0; ; x++) {
            // with definite length, stop once the contents are consumed
            if (definite) {
                long current = stream.count ();
                // Subtracts the bytes consumed since the last check: a length of 10 with a 4-byte
                // element leaves 6. The loop ends at 0 or below.
                remaining -= current - l;
                if (remaining <= 0)
                    break;
                l = current;
            }

            coder.decodeTag (stream);
            short mytag=coder.getTag();
            coder.decodeLength (stream);
            long ipl=coder.getLength();
            // end-of-contents closes an indefinite length encoding
            if (!definite && mytag == 0 )
            {
                // End-of-contents must have length zero.
                if( ipl != 0 )
                    throw new DecoderException(ExceptionDescriptor._non_std_eoc,null);
                break;
            }
            // if we use untagged member we cant do the tag-check
            if (isOpenType == false) 
            {
                if (tags!=null) {                  
                    // Only the element type's first tag is compared; the error message numbers
                    // elements from 1.
                    if (tags.count()>0&&mytag!=tags.getTag(0))
                    {
                        index=x+1;
                        throw new DecoderException (ExceptionDescriptor._tag_mismatch,
                            "element #"+index,BerCoder.formatTag(mytag));
                    }
                }
            }  // end check of tag
            
            try {           
                // Each element gets a fresh instance; the instance created earlier only serves the
                // open-type test.
                elemData = cd.createInstance ();
            } catch (Exception e) { 
                throw DecoderException.wrapException(e);
            }
            if (coder.tracingEnabled()) coder.trace(new BerTraceElement(x));
            objWriter.writeObject(coder.decodeValue (elemData, elementInfo, stream, null, x, true));
        }
        // the writer is closed only once, even if closing fails
        ObjectWriter finished = objWriter;
        objWriter = null;
        finished.close();
        // The container gets its storage only after the writer closed successfully.
        cd.setValue(storage);
    }

catch(Exception e)
        {
            throw DecoderException.wrapException(e);
        }
    finally {
        // Reached only when decoding failed before the normal close, since objWriter is set to
        // null there.
        if(objWriter!=null){
            try{
                objWriter.close();
            }catch(Exception e){
                throw DecoderException.wrapException(e);
		}
	}
    }
    return cd;
    }

    protected void
    trace (
        BerCoder            coder,
        int                 x
    ) {

       coder.trace (new BerTraceElement (x));
    }

    public boolean
    isConstructed (
        AbstractData        data
    ) {
        // Always constructed, whatever the size.
        return (true);
    }
}
