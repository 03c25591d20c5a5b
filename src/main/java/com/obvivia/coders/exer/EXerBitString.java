/*
 * Encodes and decodes BIT STRING values in E-XER form, either as a run of '0' and '1' characters
 * or as the names of the bits that are set. encode uses names only when the type has named bits,
 * the value is neither an attribute nor inside a list, and every set bit has a name; the names
 * then go out as empty elements or as one separated list, depending on the instructions. decode
 * peeks one token or character to choose among empty content, names and digits, and pushes it back
 * before reading. Names collect bit positions in a BitBuffer, while digits are packed into bytes
 * most significant bit first.
 */
package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BitString;
import com.obvivia.coders.Debug;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.XTags;
import com.obvivia.util.BitTool;
import com.obvivia.util.ExceptionDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * E-XER encoder and decoder for BIT STRING values.
 */
class EXerBitString extends EXerPrimitive
{
    /**
     * One shared instance serves every call; the class has no fields of its own, so all state
     * arrives through the parameters.
     */
    static EXerPrimitive c_primitive = new EXerBitString();

    static EXerPrimitive getInstance ()
    {
        return c_primitive;
    }


    protected void encode (EXerCoder encoder, AbstractData data, TypeInfo info, EXerWriter out)
    throws EncoderException
    {
        try
        {

            BitString value = (BitString) data;
            boolean useNamedBits = false;
            BitStringInfo bsInfo = (BitStringInfo) info;
            // Starts as the full bit count; when named bits are considered it is replaced by the
            // result of BitTool.truncateTrailingZeroes, and both loops below run to this value.
            long size = value.getSize();
            XTags instructions = encoder.getXERInstructions(info);
            MemberList names = null;

            //
            // Named bits are used only outside attributes and lists, and only
            // when every bit that is set has a name.
            //

            if ((instructions == null || !instructions.isAttribute())
                    && !encoder.isInList() && bsInfo.hasNamedBits())
            {
                size = BitTool.truncateTrailingZeroes(value);

                names = bsInfo.getNamedBits();

                useNamedBits = true;

                // A set bit with no entry in the named bits (getIndex returns -1) switches the
                // whole value to digit output, because a list of names could not carry that bit.
                for (int i = 0; i < size; i++)
                {
                    if (value.getBit(i) && names.getIndex(i) == -1)
                    {
                        useNamedBits = false;

                        break;
                    }
                }
            }

            //
            // Note: we display the bits actually present, not 8 * size.
            //

            if (encoder.tracingEnabled())
            {
                // fixed sized value uses (size + 7) >> 3 bytes
                debugBits(value.byteArrayValue(), (int) size, (int) ((size + 7) >> 3), encoder);
            }

            if (useNamedBits)
            {
                boolean list = false;
                boolean written = false;

                if (instructions != null)
                {
                    if (instructions.hasNamelist())
                    {
                        // A namelist in the instructions replaces the type's names for output
                        // only; the check above still used the type's named bits.
                        names = instructions.getProperties().getXMLNames();
                    }

                    // With modified encodings or TEXT the names form one character list, with a
                    // separator between items but none before the first; otherwise each set bit
                    // becomes an empty element named after it.
                    list = instructions.isModifiedEncodings() || instructions.isText();
                }

                for (int i = 0; i < size; i++)
                {
                    if (value.getBit(i))
                    {
                        long lclIdx = i;
                        String name = names.getMemberName(lclIdx);

                        if (list)
                        {
                            if (written)
                            {
                                out.writeListSeparator();
                            }
                            else
                            {
                                written = true;
                            }

                            out.startListItem();
                            out.characters(name);
                            out.endListItem();
                        }
                        else
                        {
                            out.emptyElement(name, null);
                        }
                    }
                }
            }
            else
            {
                // Digit form writes exactly size characters, so zero bits are written too; a 5-bit
                // value 10100 yields the text 10100.
                for (int i = 0; i < size; i++)
                {
                    out.characters(value.getBit(i) ? '1' : '0');
                }
            }

        }
        catch (Exception e)
        {
            throw EncoderException.wrapException(e);
        }
    }


    protected AbstractData decode (EXerCoder decoder, AbstractData data, TypeInfo info, EXerReader in)
    throws DecoderException,
        IOException
    {
        BitString value = (BitString) data;
        BitStringInfo bsInfo = (BitStringInfo) info;
        XTags instructions = decoder.getXERInstructions(info);
        //
        // Check for empty content.
        //

        boolean empty = decoder.isEmptyContent() && !decoder.decodingAttribute();
        boolean isNames = false;
        // Elements are parsed only outside lists and when neither modified encodings nor TEXT
        // apply; otherwise the content is read as plain text.
        boolean parseElements = !decoder.isInList()
            && (instructions == null || (!instructions.isModifiedEncodings() && !instructions.isText()));

        if (!empty)
        {
            if (parseElements)
            {
                //
                // Peek at the next token: tokens 9 and 4 announce named bits,
                // token 8 announces empty content.
                //

                int tok = decoder.nextToken(in, 8);

                if (tok == 9 || tok == 4)
                {
                    isNames = true;

                    if (decoder.mTag.numberOfAttributes() > 0)
                    {
                        decoder.checkAttributes(info, instructions);
                    }
                }
                else if (tok == 8)
                {
                    empty = true;
                }

                // The peeked token goes back on the stream so the reading steps below see it
                // again.
                decoder.pushbackToken();
            }
            else
            {
                int ch = decoder.getNextChar(in, "BIT STRING", false);
                // In text form, a first character other than '0' or '1' is taken as the start of a
                // name. End of input also sets this, but empty wins because it is checked first.
                boolean bad = ch != '0' && ch != '1';

                isNames = bad;

                if (ch == -1)
                {
                    empty = true;
                }
                else
                {
                    decoder.pushbackToken();
                }
            }
        }

        if (empty)
        {
            // Empty content yields a zero-length value holding zero bits.
            value.setValue(new byte[0], 0);

            if (decoder.tracingEnabled())
            {
                decoder.trace(new EXerTraceContents("empty"));
            }

            return value;
        }

        if (isNames)
        {
            MemberList names;
            int nameCount;

            // The names used for matching here must be the same set the encoder wrote, so the same
            // namelist-first order is applied.
            if (instructions != null && instructions.hasNamelist())
            {
                // Names given by the instructions take precedence over the
                // named bits of the type.

                names = instructions.getProperties().getXMLNames();
            }
            else
            {
                names = bsInfo.getNamedBits();
            }

            if (names == null)
            {
                nameCount = 0;
            }
            else
            {
                nameCount = names.count();
            }

            BitBuffer buf = new BitBuffer();

            while (true)
            {
                String name = null;
                com.obvivia.metadata.XNamespace ns;

                if (parseElements)
                {
                    ETokenizer.Tag tag = decoder.decodeEmptyElementTagList(in);

                    if (tag != null)
                    {
                        if (tag.numberOfAttributes() > 0)
                        {
                            decoder.checkAttributes(info, instructions);
                        }

                        ns = tag.getNamespace();

                        if (ns != null)
                        {
                            // A named bit element must carry no namespace; a qualified tag is
                            // rejected as not a named value.
                            throw new DecoderException(ExceptionDescriptor._xml_not_named_value, null, null);
                        }

                        name = tag.getName();
                    }
                }
                else
                {
                    name = decoder.getString(in, 128);

                    // An empty string marks the end of the names in text form.
                    if (name.equals(""))
                    {
                        name = null;
                    }
                }

                if (name == null)
                {
                    break;
                }

                int idx;

                for (idx = 0; idx < nameCount; idx++)
                {
                    if (name.equals(names.getMember(idx).getName()))
                    {
                        // The bit number comes from the member's value, not its position in the
                        // list, so names may arrive in any order and a repeated name just sets the
                        // same bit again.
                        buf.setBit((int) names.getValue(idx));
                        break;
                    }
                }

                // Reaching nameCount means no member matched. Inside a list only one name is read,
                // since each list item holds a single name.
                if (idx == nameCount)
                {
                    throw new DecoderException(ExceptionDescriptor._xml_not_named_value, null, null);
                }
                else if (decoder.isInList())
                {
                    break;
                }
            }

            // The bit count is one past the highest bit set, so input naming only bit 5 gives a
            // 6-bit value.
            value.setValue(buf.getBytes(), buf.nbSignificantBits());

            return value;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int ch;
        int bufCount = 0;
        int totalBits = 0;
        int byteVal = 0;
        boolean inList = decoder.isInList();

        //
        // Skip leading white space.
        //

        for (ch = decoder.getNextChar(in, "BIT STRING", inList);
             ch != -1 && EXerChars.isWhitespace(ch);
             ch = decoder.getNextChar(in, "BIT STRING", inList))
        {
            ;
        }

        // Each digit is shifted into byteVal, first digit in the top bit, and a byte is flushed
        // after every eighth digit.
        for (; ch != -1; ch = decoder.getNextChar(in, "BIT STRING", inList))
        {
            if (ch == '0' || ch == '1')
            {
                bufCount++;
                totalBits++;

                Character.digit((char) ch, 2);

                byteVal = (byteVal << 1) + (ch == '0' ? 0 : 1);

                if (bufCount == 8)
                {
                    baos.write(byteVal);
                    bufCount = 0;
                    byteVal = 0;
                }
            }
            else if (inList && EXerChars.isWhitespace(ch))
            {
                //
                // White space ends a list item.
                //

                break;
            }
            else
            {
                // Outside a list, any character after the leading white space that is not '0' or
                // '1' raises an invalid binary digit error, white space included.
                throw new DecoderException(ExceptionDescriptor._xml_invalid_bin_digit, null, String.valueOf((char) ch));
            }
        }

        // A partial last byte is padded with zero bits on the right. For the input 10110, byteVal
        // is 22 (binary 10110); three shifts make 176 (binary 10110000), and totalBits stays 5.
        if (bufCount > 0)
        {
            //
            // Move the data so it is in the right alignment.
            //

            while (bufCount < 8)
            {
                byteVal <<= 1;
                bufCount++;
            }

            baos.write(byteVal);
        }

        byte[] bytes = baos.toByteArray();

        value.setValue(bytes, totalBits);

        if (decoder.tracingEnabled())
        {
            //
            // Note: we display the bits actually present, not 8 * size.
            //

            debugBits(value.byteArrayValue(), totalBits, bytes.length, decoder);
        }

        return value;
    }


    protected void debugBits (byte [] buffer, int size, int xerBufSize, EXerCoder decoder)
    {
        int limit = decoder.traceLimit();

        if (size == 0)
        {
            decoder.trace(new EXerTraceContents("empty"));
        }
        else
        {
            // The buffer capacity is passed in bits (8 * xerBufSize), separate from the number of
            // bits actually shown; traceLimit bounds the output.
            decoder.trace(new EXerTraceContents(Debug.debugBits(buffer, 0, size, 8 * xerBufSize, limit, false)));
        }
    }


    /**
     * Growable bit store for decoding names, numbering bits from the top of byte 0. It tracks the
     * bytes in use and one past the highest bit set.
     */
    static class BitBuffer
    {
        byte [] mBuffer = new byte [cEXTRA_SIZE];
        int mBufSize = 0;
        int mSignificant = 0;
        final private static int cEXTRA_SIZE = 4;


        BitBuffer ()
        {
            // this constructor left intentionally blank
        }


        /**
         * Example: bit 10 gives idx 1 and rem 5, so byte 1 gets mask 0x20, the significant bit
         * count becomes 11 and the bytes in use become 2.
         */
        void setBit (int bit)
        {
            int idx = bit / 8;
            int rem = 7 - (bit % 8);

            // Example of growth: bit 40 gives idx 5, which is past the initial 4 bytes, so a
            // 10-byte array is allocated and the old bytes are copied over.
            if (idx >= mBuffer.length)
            {
                // Expand the byte array

                mBufSize = idx;

                // The new length of idx + 1 + cEXTRA_SIZE bytes always exceeds idx, so the write
                // below stays in bounds.
                byte [] bb = new byte [mBufSize + 1 + cEXTRA_SIZE];

                System.arraycopy(mBuffer, 0, bb, 0, mBuffer.length);

                mBuffer = bb;
            }

            // Bits may be set in any order, so the count only ever grows.
            if (bit >= mSignificant)
            {
                mSignificant = bit + 1;
            }

            if (idx >= mBufSize)
            {
                mBufSize = idx + 1;
            }

            mBuffer[idx] = (byte) (mBuffer[idx] | (1 << rem));
        }


        byte [] getBytes ()
        {
            // Only the bytes in use are copied, so spare capacity left from growth never reaches
            // the decoded value.
            byte [] array = new byte [mBufSize];

            System.arraycopy(mBuffer, 0, array, 0, mBufSize);

            return array;
        }


        int nbBytes ()
        {
            return mBufSize;
        }


        int nbSignificantBits ()
        {
            return mSignificant;
        }
    }
}
