package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.OpenType;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.OpenTypeInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

/**
 * Open type values are written as a length-prefixed octet string holding another encoding.
 */
final class PerOpenType extends PerCoderPrimitive {

	PerOpenType() {
		super();
	}

    /*****************************************************************************
     *
     * The 'c_primitive' member holds the singleton instance of the object that
     * encodes/decodes OpenType.
     *
     ****************************************************************************/

    static PerCoderPrimitive c_primitive = new PerOpenType();

    /*****************************************************************************
     *
     * Returns the singleton instance of this class.
     *
     ****************************************************************************/
	static PerCoderPrimitive getInstance() {
            return c_primitive;
        }

    /*****************************************************************************
     *
     * Encodes an OpenType.
     *
     * @param p_coder a reference to the coder that encoded
     * @param p_data a reference to the OpenType object
     * @param p_type Unused
     * @param p_bos an OutputBitStream to which data will be appended
     * @return The number of bits encoded
     * @exception EncoderException The data is invalid or cannot be encoded.
     *
     ****************************************************************************/
	int encode(PerCoder p_coder, AbstractData p_data,
				TypeInfo p_type, OutputBitStream p_bos)
			       throws EncoderException {
		try	{
			OpenType ot = (OpenType) p_data;
			int len;
			byte[] encBytes = ot.getEncodedValue();
			AbstractData decData = ot.getDecodedValue();
			
			len = (encBytes != null) ? encBytes.length : 0;

			// With coder option 8, a value that has only its decoded form is encoded directly into
			// a wrapping fragmented stream. No byte array is built first.
			if ( encBytes == null &&
					decData != null && p_coder.getOption (8) )
			{
				// Encode the decoded value as the open type contents
				FragmentedOutputStream fos =
					new FragmentedOutputStream(p_coder, p_bos);
	
				try	{
					p_coder.encodeType(decData, decData.getTypeInfo(), null, -1, fos);
					return p_coder.completeWrappedEncoding(fos, null, null, -1);
				} finally {
					// Closed in finally so the stream is released even when encoding throws.
					fos.close();
				}
			}

			// A missing or empty encoding is rejected, because a zero-length open type is not
			// allowed.
			if (len == 0)
				throw new EncoderException (ExceptionDescriptor._zero_length_OpenType, null);

			return PerByteArray.encodeByteArray(encBytes, p_coder, p_bos, true) ;
		}
		catch (Exception ex) {
			throw EncoderException.wrapException(ex);
		}
	}

    AbstractData decode(PerCoder p_coder, InputBitStream p_bis, AbstractData p_data, TypeInfo p_type) throws DecoderException
	{
    	// The inner value is decoded only with option 8 and resolvable type info. If the resolver
    	// returns null, the code falls through and keeps the raw bytes.
    	if ( p_coder.getOption (8) && p_type instanceof OpenTypeInfo )
		{
			try
			{
				TypeInfo resolvedType =
					p_coder.getResolver().resolve (
						(OpenType) p_data,
						(OpenTypeInfo) p_type
					);

				if (resolvedType != null)
				{
					FragmentedInputStream fis;

					fis = new FragmentedInputStream(p_coder, p_bis);
	
					if ( p_coder.positionsEnabled() )
	            		fis.enablePositions (p_bis.beginBitfield (false));

					try
					{
						AbstractData decData = p_coder.decodeType(fis, null, resolvedType, null, -1);
						p_coder.completeWrappedEncoding (fis,  null, null, -1);
						((OpenType)p_data).setDecodedValue (decData);
						((OpenType)p_data).setEncodedValue (null);
					}
					finally
					{
						// Ends the bitfield begun above, even when decoding fails.
						if ( p_coder.positionsEnabled() )
	        		    	p_bis.endBitfield();

						fis.close();
					}
					return p_data;
				}
			}
			catch (Exception ex) {
				throw DecoderException.wrapException(ex);
			}
		}

		try	{
			OpenType ot = (OpenType) p_data;
			byte[] bytes;

			if (p_coder.positionsEnabled ())
           		p_bis.beginBitfield (false);

			bytes = PerByteArray.decodeByteArray(p_bis, p_coder, true);

			if (p_coder.positionsEnabled ()) {
				// Records the bit position of the raw bytes, keyed by the array just stored.
				p_coder.putBLOBPosition (bytes, p_bis.endBitfield ());
			}

			ot.setEncodedValue(bytes);

			return p_data;

		}
		catch (Exception ex) {
			throw DecoderException.wrapException(ex);
		}
	}

} // End class PerOpenType
