/*
 * Encodes and decodes in PER a sequence-of value whose elements are held in an object storage,
 * streaming them one at a time through a reader when encoding and a writer when decoding. Both
 * directions first handle the extension bit and a length determinant chosen by the size bounds.
 * They then process elements in fragments sized by the coder's fragment state, with a further
 * length determinant between fragments. The reader or writer is closed in a finally block, and
 * every exception is rewrapped as the coder's own exception type.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.HugeContainer;
import com.obvivia.asn1.ObjectReader;
import com.obvivia.asn1.ObjectStorage;
import com.obvivia.asn1.ObjectWriter;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.Bounds;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

/**
 * This class encodes and decodes a huge SequenceOf construct, whose elements are kept
 * in an ObjectStorage.
 *
 **/
final class PerHugeSequenceOf extends PerBoundedVector
{
	/**
	 * Shared stateless instance handed out by getInstance.
	 */
	static PerCoderPrimitive c_primitive = new PerHugeSequenceOf();
  /**
   * Retrieve a singleton instance of this class.
   *
   * @return a PerCoderPrimitive class object.
   */
  static PerCoderPrimitive getInstance()
  {
    return c_primitive;
  }

  /**
   * Encode the given value.
   *
   * @param data the data value to be encoded
   * @param datatype information about this data type
   * @param stream the output stream
   *
   * @return the length of the encoding
   *
   * @exception EncoderException
   */
	@Override
	int encode(
				PerCoder coder,
				AbstractData data,
				TypeInfo datatype,
				OutputBitStream stream)
		throws EncoderException {
		ObjectReader r = null;
	    try {

		    HugeContainer hcont = (HugeContainer)data;
		    ObjectStorage objStore = hcont.objectStorageValue();
	        ContainerInfo cinfo = (ContainerInfo) datatype;
	        int size = hcont.getSize();
	        // A negative size from the container is rejected before any bits are written.
	        if (size < 0) { // indefinite length is not supported
	              throw new EncoderException(ExceptionDescriptor._indef_len_VIF, null);
	        }
	        boolean isExtensible = typeIsExtensible(cinfo);
	        // Extended only if the type is extensible and the size falls outside the root
	        // constraint; such values get an unconstrained length determinant below and skip the
	        // bounds checks.
	        boolean isExtended =
	          (isExtensible && !valueIsInExtensionRoot(size, cinfo));
	        int lengthLength = 0;
	        if (isExtensible) {
	          // The extension bit counts as one bit of the header length.
	          stream.writeBit(isExtended);
	          lengthLength++;
	        }
	        boolean isVariable = true;
	        if (isExtended) {
	          lengthLength += coder.encodeLengthDeterminant(size, stream);
	        } else if (cinfo.isBounded()) {
	          Bounds bounds = cinfo.getBounds();
	          int lwb = 0;
	          int uwb = 0;
	          if (bounds.hasLowerBound()) {
	            lwb = (int) bounds.getLowerBound();
	            if (size < lwb) {
	              throw new EncoderException(ExceptionDescriptor._sizeConstraint, null,
	                  "number of elements = " + size);
	            }
	          }
	          if (bounds.hasUpperBound()) {
	            uwb = (int) bounds.getUpperBound();
	            if (size > uwb) {
	              throw new EncoderException(ExceptionDescriptor._sizeConstraint, null,
	                  "number of elements = " + size);
	            }
	          }
	          if (bounds.hasUpperBound() && bounds.hasLowerBound()) {
	            // Only affects the trace record, never the bits written: it is false only when
	            // tracing is on and the bounds are fixed below 65536, for example SIZE(3..3).
	            isVariable =
	              (!coder.tracingEnabled() ||
	                lwb != uwb || uwb >= 65536);

	            // A constrained determinant is used only when both bounds exist; a single bound
	            // still checks the size but falls back to the unconstrained form.
	            lengthLength += coder.encodeLengthDeterminant(size, lwb, uwb, stream);
	          } else {
	            lengthLength += coder.encodeLengthDeterminant(size, stream);
	          }
	        } else {  // unbounded size
	          lengthLength += coder.encodeLengthDeterminant(size, stream);
	        }
	        // Fragment information
	        int fragSize = size;
	        // The coder decides whether the element list is split into fragments; if so, the first
	        // fragment size replaces the full size.
	        boolean fragNext = coder.moreFragments();
	        if (fragNext) {
	          fragSize = coder.fragmentLength();
	        }
	        // Running bit total starts with the header bits and grows with every element and every
	        // later determinant.
	        int sizeBits = lengthLength;
	        int fragmentCount = 0;
	        if (coder.tracingEnabled()) {
	          fragmentCount =  (fragNext)? 1: 0;
	          coder.trace(new PerTraceContainer(fragSize, fragmentCount,
	            isExtensible, isExtended, isVariable));
	        }
        
	        // An empty sequence writes only the header, so no reader is opened on the storage.
	        if (size <= 0) {
	        	return lengthLength;
	        }
	        r = objStore.getReader();
	        TypeInfo elemType = cinfo.getElementType();
	        int index = 0;
	        while (size > 0) {
	          // Elements are read from storage in order, and index + iter gives each its absolute
	          // position across fragments.
	          for (int iter = 0; iter < fragSize; iter++ ) {
	        	 AbstractData elem = (AbstractData)r.readObject();
	        	   
	            sizeBits += coder.encodeType(elem, elemType, null, index + iter, stream);
	            // Each element is deleted right after it is encoded.
	            elem.delete();
	          }
	          // For example, size 20 with fragments of 8 leaves 12, then 4 after the next
	          // fragment; the loop ends when size reaches 0.
	          size -= fragSize;
	          if (fragNext) {
	            index += fragSize;
	  	        // Between fragments the remaining element count is written as a new determinant,
	  	        // and its bits are added to the total.
	  	        lengthLength = coder.encodeLengthDeterminant(size, stream);
	  	        sizeBits += lengthLength;
	  	        fragNext = coder.moreFragments();
	  	        if (fragNext) {
	  	          fragSize = coder.fragmentLength();
	  	        } else {
	  	          // With no further fragments the last pass takes all remaining elements, so size
	  	          // drops to exactly 0.
	  	          fragSize = size;
	  	        }
	  	        if (coder.tracingEnabled()) {
	  	          coder.trace(new PerTraceContainer(fragSize,
	  	            ++fragmentCount, isExtensible, isExtended, true));
	            }
	          }
	        }
	        // Covers the header, all element encodings and any determinants between fragments.
	        return sizeBits;
	      } catch (Exception ex) {
	        throw EncoderException.wrapException(ex);
	      } finally {
	    	  // The reader is closed even after a failure; a failure while closing is rewrapped as
	    	  // well.
	    	  if (r != null) {
					try {
						r.close();
				    } catch (Exception e) {
						throw EncoderException.wrapException(e);
				    }
	    	  }
	      }
	  }
  /**
   * Decode a data value from the given input stream into the given data object
   * and return that object.
   *
   * @param stream the input stream
   * @param data the data object in which to place the decoded data
   * @param datatype the data type information for this data value
   *
   * @return a data object reference.
   *
   * @exception DecoderException
   */
	@Override
	AbstractData decode(PerCoder coder, InputBitStream stream, AbstractData data, TypeInfo datatype)
			throws DecoderException {
		ObjectWriter w = null;
	   HugeContainer hcont = (HugeContainer)data;
	   ObjectStorage objStore = null;

	    try {
	        ContainerInfo cinfo = (ContainerInfo) datatype;
	        TypeInfo elemType = null;
	        boolean isExtensible = typeIsExtensible(cinfo);
	        boolean isExtended = false;
	        boolean isVariable = true;
	        boolean lwbValid = false;
	        boolean uwbValid = false;
	        int lwb = 0;
	        int uwb = 0;
	        int size = -1;
	        int count = 0;
	        int fragmentCount = 0;
	        //  get length of container
	        if (isExtensible) {
	          // Read here only for extensible types; otherwise the value is treated as within the
	          // root.
	          isExtended = stream.readBit();
	        }
	        if (isExtended) {
	          size = coder.decodeLengthDeterminant(stream, -1);
	        } else if (cinfo.isBounded()) {
	          Bounds bounds = cinfo.getBounds();
	          if ((lwbValid = bounds.hasLowerBound())) {
	            lwb = (int) bounds.getLowerBound();
	          }
	          if ((uwbValid = bounds.hasUpperBound())) {
	            uwb = (int) bounds.getUpperBound();
	          }
	          if (lwbValid && uwbValid) {
        	    isVariable = (!coder.tracingEnabled() ||
                  lwb != uwb || uwb >= 65536);
	            // Mirrors the encoder: the constrained form is read only when both bounds exist.
	            size = coder.decodeLengthDeterminant(stream, lwb, uwb);
	          } else {
	        	  isVariable = true;
	            size = coder.decodeLengthDeterminant(stream, -1);
	          }
	        } else { // unbounded length
	          size = coder.decodeLengthDeterminant(stream, -1);
	        }
	        // Fragment information
	        boolean fragNext = coder.moreFragments();

	        if (coder.tracingEnabled()) {
	          fragmentCount =  (fragNext)? 1: 0;
	          coder.trace(new PerTraceContainer(size, fragmentCount,
	            isExtensible, isExtended, isVariable));
	        }

	        // Storage is allocated even for an empty sequence, so the container always receives a
	        // storage object.
	        objStore = (ObjectStorage)coder.allocate(data, 2);
	        w = objStore.getWriter(false);
	        if (size > 0) {
	          elemType = cinfo.getElementType(coder.getProject());
	          while (size > 0) {
	              if (uwbValid) {
	            	  // Checked before each fragment is read, for example count 8 plus a fragment
	            	  // of 4 against an upper bound of 10 fails as length 12.
	            	  int total = count + size;
	            	  if (total > uwb) {
	            		  throw new DecoderException(ExceptionDescriptor._sizeConstraint, null, "length = "+total);
	            	  }
	              }	    	  
	            for (int iter = 0; iter < size; iter++ ) {
	            	// Each element is decoded into a fresh instance from the container, written to
	            	// storage and then deleted.
	            	AbstractData elem = coder.decodeType(stream, hcont.createInstance(), elemType, null, count + iter);
	              w.writeObject(elem);
	              elem.delete();
	            }
	            count += size;
	            if (!fragNext) {
	              break;
	            }
	            // The previous fragment size is passed along when reading the next fragment's
	            // determinant.
	            size = coder.decodeLengthDeterminant(stream, size);
	            fragNext = coder.moreFragments();
	            if (coder.tracingEnabled()) {
	                coder.trace(new PerTraceContainer(size, ++fragmentCount,
	           	           isExtensible, isExtended, true));
	            }
	          }
	          // The lower bound can only be checked once all fragments have been counted.
	          if (lwbValid && (count < lwb)) {
	        	  throw new DecoderException(ExceptionDescriptor._sizeConstraint, null, "length = "+count);
	          }
	        }
	      } catch (Exception ex) {
				throw DecoderException.wrapException(ex);
			} finally {
				if (w != null) {
					try {
						w.close();
					} catch (Exception e) {
						throw DecoderException.wrapException(e);
					}
				}
			}
	      // Reached only after the writer has been closed, so the container gets the finished
	      // storage.
	      hcont.setValue(objStore);
	      return data;
	 }
}
