package com.obvivia.coders.der;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.HugeContainer;
import com.obvivia.asn1.ObjectReader;
import com.obvivia.coders.EncoderException;
import com.obvivia.coders.ber.BerCoder;
import com.obvivia.coders.ber.BerHugeContainer;
import com.obvivia.coders.ber.OSSRevOutputStream;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * DER SET OF kept in storage: the element encodings are written in ascending order, compared as
 * octet strings with the shorter one padded with zeros (X.690 11.6). Decoding is as in BER.
 */
public class DerHugeSetOf extends BerHugeContainer {

    public static DerHugeSetOf c_primitive = new DerHugeSetOf();

    protected DerHugeSetOf() {
    }

    public long encode(BerCoder coder, AbstractData data, TypeInfo typeInfo, OutputStream stream)
            throws EncoderException, IOException {
        HugeContainer container = (HugeContainer) data;
        ObjectReader reader = null;
        try {
            int size = container.getSize();
            if (size < 0)
                throw new EncoderException(ExceptionDescriptor._indef_len_VIF, (String) null);
            TypeInfo elementType = ((ContainerInfo) typeInfo).getElementType();
            reader = container.objectStorageValue().getReader();
            List<byte[]> encodings = new ArrayList<byte[]>(size);
            for (int i = 0; i < size; i++) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                OSSRevOutputStream rev = new OSSRevOutputStream(bytes);
                coder.encodeValue((AbstractData) reader.readObject(), elementType, rev, null, i);
                rev.flush();
                encodings.add(bytes.toByteArray());
            }
            Collections.sort(encodings, new Comparator<byte[]>() {
                public int compare(byte[] a, byte[] b) {
                    int n = Math.max(a.length, b.length);
                    for (int i = 0; i < n; i++) {
                        int x = i < a.length ? a[i] & 0xff : 0;
                        int y = i < b.length ? b[i] & 0xff : 0;
                        if (x != y)
                            return x - y;
                    }
                    return 0;
                }
            });
            long total = 0;
            // the output is built back to front, so the largest encoding goes first
            for (int i = encodings.size() - 1; i >= 0; i--) {
                byte[] b = encodings.get(i);
                total += coder.writeBytes(b, b.length, stream);
            }
            return total;
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        } finally {
            if (reader != null)
                reader.close();
        }
    }
}
