package com.obvivia.coders.cer;

import com.obvivia.coders.EncoderException;
import com.obvivia.coders.ber.BerDebug;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The CerContentWriter writes out indefinite length constructed encoding of primitive values.
 * It is responsible for 'chunking' value data into 'chunks' of at most 1000 octets.
 */
public class CerContentWriter extends FilterOutputStream
{
    protected CerCoder    m_Coder;
    protected int         m_BytesWritten;
    protected int         m_ContentType;
    protected int         m_UnusedBits;
    protected long        m_ContentLength;
    /**
     * -1 means not opened or already closed, which writeChunk rejects; otherwise it is the next
     * free index in m_Chunk, from 0 to c_MAX_CHUNK.
     */
    protected int         m_CurPos = -1;
    protected short       m_Tag;
    protected byte[]      m_Chunk = new byte[1000];
    boolean m_Primitive;
    
    // Chunking constants
    public final static int   c_MAX_CHUNK = 1000;
    public final static int   c_CT_BITS = 0;
    public final static int   c_CT_OCTETS = 1;
    public final static int   c_CT_CHARS = 2;
    public final static int   c_CT_2BYTE_CHARS = 3;
    public final static int   c_CT_4BYTE_CHARS = 4;
    
    protected final static byte   c_INDEF_LEN = (byte)0x80;
    protected final static byte   c_EOC = 0;
    protected final static short  c_TAG_OCTETS = 4;  // octetstring tag
    protected final static short  c_TAG_BITS = 3;    // bitstring tag
    
    
    /**
     * The sink is supplied by open, so one instance can be reused across open/close_ cycles.
     */
    public CerContentWriter ()
    {
        super(null);
    }
    
    public void open( CerCoder  a_Coder, OutputStream a_Sink, short a_Tag, long a_ContentLen, int a_ContentType )
    {
        out = a_Sink;
        m_Coder = a_Coder;
        m_CurPos = 0;
        m_ContentType = a_ContentType;
        m_Tag = a_Tag;

        if(a_ContentType  == c_CT_BITS)
        {
            // need to re-compute content length for bits
            m_ContentLength = a_ContentLen >> 3;
            // a_ContentLen is a bit count here. For 13 bits, 13 >> 3 = 1 whole octet and (8 - 13)
            // & 7 = 3 unused bits, giving 2 content octets. 16 bits gives 2 octets and 0 unused. 0
            // bits gives 0 and 0.
            m_UnusedBits = (int)((8 - a_ContentLen) & 7);
            if(a_ContentLen > 0  &&  m_UnusedBits != 0)
                m_ContentLength++;
        }
        else
        {
            m_ContentLength = a_ContentLen;
            m_UnusedBits = 0;
        }
        
        // For bit strings this also reserves m_Chunk[0] for the unused-bits octet, so each
        // bit-string segment carries at most 999 data octets.
        resetChunk(false);  // don't write chunk unless its full
        m_BytesWritten = 0;
        m_Primitive = true;
    }
    
    public long close_() throws IOException
    {
        // Fewer octets were written than open declared; no trailer is emitted in that case.
        if(m_ContentLength > 0)
            throw new IOException("Underflow in content writer");
        
        writeChunk( true );
        
        out = null;
        m_Coder = null;
        return m_BytesWritten;
    }

    /**
     * Write out  indefinite length encoding primitive value as a sequence of definite-length chunks
     * 
     * @param a_Buffer the buffer containing actual value data.
     * @param a_Offset the offset into  a_Buffer where value data starts
     * @param a_Length the length of the value data
     * 
     * @exception IOException thrown if attempt is made to write more data then specified by the length parameter of method open
     */
    public  void write(byte[] a_Buffer, int a_Offset, int a_Length) throws IOException
    {
        long total = a_Length;
        // Checked before anything is copied, so an overflowing call leaves the writer unchanged.
        if(m_ContentLength < total)
            throw new IOException("Overflow in content writer");
        
        int space = c_MAX_CHUNK - m_CurPos;
        
        // Strictly greater: a chunk that ends exactly full stays buffered until more data arrives.
        // Content of exactly 1000 octets is therefore still written by close_ as one primitive
        // encoding.
        while(a_Length > space)
        {
            System.arraycopy(a_Buffer, a_Offset, m_Chunk, m_CurPos, space);
            m_CurPos += space;
            writeChunk(false);
            a_Length -= space;
            a_Offset += space;
            space = c_MAX_CHUNK - m_CurPos;
        }
        
        if(a_Length > 0)
        {
            System.arraycopy(a_Buffer, a_Offset, m_Chunk, m_CurPos, a_Length);
            m_CurPos += a_Length;
        }
        m_ContentLength -= total;
    }

    /**
     * Write one byte  of value data
     * 
     * @exception IOException thrown if attempt is made to write more data then specified by the length parameter  of method open
     */
    public  void write(int a_byte) throws IOException
    {
        if(m_ContentLength < 1)
            throw new IOException("Overflow in content writer");

        // Same lazy flush as the array write: a full chunk is only sent once one more octet
        // arrives.
        if(m_CurPos == c_MAX_CHUNK)
            writeChunk(false);
        
        m_Chunk[m_CurPos++] = (byte)a_byte;
        m_ContentLength--;
    }
    
    // these methods work on content level, not on chunk level
    public void close() throws IOException
    {
        close_();
    }
    
    protected void writeChunk( boolean a_Last ) throws IOException
    {
        try
        {
            if(m_CurPos < 0)
                throw new IOException("Content writer is closed");
            
            // Only the last chunk may be short; every intermediate segment must hold exactly
            // c_MAX_CHUNK octets.
            if(m_CurPos < c_MAX_CHUNK  &&  !a_Last)
                throw new IOException("Incomplete chunk");
            
            if(m_CurPos > 0  ||  a_Last)
            {
                // always write out indefinite length
                if(m_BytesWritten == 0  &&  !a_Last)
                {
                    // A chunk that fills before the end makes the value segmented, so the outer
                    // header (the type's own tag, then 0x80) is emitted once. If the first chunk
                    // sent is also the last, this is skipped and the value goes out as a single
                    // primitive with a definite length. For 2500 octets the output is the header,
                    // segments of 1000, 1000 and 500, then two zero octets.
                    m_Primitive = false;
                    // first write tag as explicitly specfied ( not octetstring/bitstring)
                    m_BytesWritten += m_Coder.encodeTag(getTag(), out, true);    
                    
                    if(m_Coder.tracingEnabled())
                        m_Coder.traceIndefiniteLength();
                    out.write(c_INDEF_LEN);                                         
                    m_BytesWritten++;
                }
                
                if(m_Coder.tracingEnabled()  &&  !m_Primitive)
                    m_Coder.traceBeginConstructed();
                m_BytesWritten += m_Coder.encodeTag(getTag(), out, false);
                m_BytesWritten += m_Coder.encodeLength( m_CurPos, out);
                
                // Only the final bit-string segment gets the real unused-bit count. Earlier ones
                // keep the 0 from resetChunk because they hold whole octets.
                if(m_ContentType == c_CT_BITS  &&  a_Last)
                    m_Chunk[0] = (byte)m_UnusedBits;
                    

                if(m_CurPos > 0)
                {
                    if(m_Coder.tracingEnabled())
                        debugChunk(a_Last);
                    out.write(m_Chunk, 0, m_CurPos);
                    m_BytesWritten += m_CurPos;
                }
            
                // After the last chunk m_CurPos becomes -1, so a second close_ fails with "Content
                // writer is closed".
                resetChunk(a_Last);
                
                if(m_Coder.tracingEnabled()  &&  !m_Primitive)
                    m_Coder.traceEndConstructed();
                    
                // write end of content octets
                if(a_Last  &&  !m_Primitive)
                {
                    if(m_Coder.tracingEnabled())
                    {
                        m_Coder.traceEndConstructed();
                        m_Coder.traceEOC();
                    }
                    // Two zero end-of-contents octets terminate the indefinite length; they are
                    // written only in segmented form.
                    out.write(c_EOC);
                    out.write(c_EOC);
                    m_BytesWritten += 2;
                }
            }
        }
        catch( EncoderException e )
        {
            // OutputStream methods may only throw IOException, so encoder failures are rewrapped.
            throw new IOException(e.toString());
        }
    }
    
    protected short getTag()
    {
        // m_BytesWritten is 0 only before any output, so the first tag is the type's own. Segments
        // after the outer header use universal BIT STRING (3) for bits and OCTET STRING (4) for
        // every other content type, characters included.
        if(m_BytesWritten == 0) // first time in
            return m_Tag;
        else
            return m_ContentType == c_CT_BITS? c_TAG_BITS: c_TAG_OCTETS;
    }
    
    
    // prepare for next chunk:
    // skip content-specific header, load full frame in the end
    // only one chunk at a time is in the buffer
    protected void resetChunk(boolean a_Last)
    {
        m_CurPos = a_Last? -1: 0;
        if(!a_Last  &&  m_ContentType == c_CT_BITS)
            m_Chunk[m_CurPos++] = 0;
    }
    
    protected void debugChunk(boolean a_Last)
    {
        int nBits;
        switch(m_ContentType)
        {
            case c_CT_BITS:
                // Skips the leading unused-bits octet. A last chunk with m_CurPos 3 and 3 unused
                // bits shows (3 - 1) * 8 - 3 = 13 bits.
                nBits = (m_CurPos-1) * 8;
                if(a_Last)
                    nBits-= m_UnusedBits;
                BerDebug.debugBits(m_Chunk, 1, nBits, m_CurPos-1, m_Coder);
                break;
     
            case c_CT_OCTETS:
                BerDebug.debugOctets(m_Chunk, 0, m_CurPos, m_Coder);
                break;
     
            case c_CT_CHARS:
                BerDebug.debugString(m_Chunk, 0, m_CurPos, m_Coder);
                break;
     
            case c_CT_2BYTE_CHARS:
                BerDebug.debugWideChars(m_Chunk, 0, m_CurPos, m_Coder);
                break;
                
            case c_CT_4BYTE_CHARS:
                BerDebug.debug4ByteChars(m_Chunk, 0, m_CurPos, m_Coder);
                break;
        }
    }
}
