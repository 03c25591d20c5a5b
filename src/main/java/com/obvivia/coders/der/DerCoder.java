package com.obvivia.coders.der;

import com.obvivia.asn1.ASN1Project;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BitString;
import com.obvivia.asn1.ContainingBitString;
import com.obvivia.asn1.EncodingRules;
import com.obvivia.asn1.GeneralizedTime;
import com.obvivia.asn1.HugeBitString;
import com.obvivia.asn1.HugeContainingBitString;
import com.obvivia.asn1.HugeRelaySafeSet;
import com.obvivia.asn1.HugeSetOf;
import com.obvivia.asn1.ISO8601String;
import com.obvivia.asn1.RelaySafeSequence;
import com.obvivia.asn1.RelaySafeSet;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.Set;
import com.obvivia.asn1.SetOf;
import com.obvivia.asn1.UTCTime;
import com.obvivia.coders.ber.BerCoder;
import com.obvivia.coders.ber.CanonicalISO8601String;
import com.obvivia.metadata.EncodedByDER;

/**
 * The Distinguished Encoding Rules (DER) coder.
 */
public class DerCoder extends BerCoder {

    /**
     * Construct a DER coder.
     */
    public DerCoder() {
    }

    /**
     * Construct a DER coder
     *
     * @param proj description of the ASN.1 ModuleType
     */
    public DerCoder(ASN1Project proj) {
        super(proj);
    }

    /**
     * Construct a DER coder; the remaining parameters are
     * sizing estimates passed to the base coder.
     *
     * @param proj   description of the ASN.1 ModuleType
     * @param len    sizing estimate
     * @param sorted sizing estimate
     * @param groups sizing estimate
     */
    protected DerCoder(ASN1Project proj, int len, int sorted, int groups) {
        super(proj, len, sorted, groups);
    }

    /**
     * Only the type-specific overloads below are expected to be called, so reaching this one is an
     * internal error.
     */
    @Override
    protected Object getPrimitive(AbstractData data) {
        throw new InternalError("This call should not be used!!!");
    }

    @Override
    protected Object getPrimitive(BitString data) {
        return (DerBitString.c_primitive);
    }

    @Override
    protected Object getPrimitive(Sequence data) {
        return (DerSequence.c_primitive);
    }

    @Override
    protected Object getPrimitive(RelaySafeSequence data) {
        return (DerRelaySafeSequence.c_primitive);
    }

    @Override
    protected Object getPrimitive(Set data) {
        return (DerSet.c_primitive);
    }

    @Override
    protected Object getPrimitive(RelaySafeSet data) {
        return (DerRelaySafeSet.c_primitive);
    }

    @Override
    protected Object getPrimitive(SetOf data) {
        return (DerSetOf.c_primitive);
    }

    @Override
    protected Object getPrimitive(GeneralizedTime base) {
        return (DerGeneralizedTime.c_primitive);
    }

    @Override
    protected Object getPrimitive(UTCTime base) {
        return (DerUTCTime.c_primitive);
    }

    /**
     * ISO 8601 strings reuse the canonical encoder from the BER package.
     */
    @Override
    protected Object getPrimitive(ISO8601String base) {
        return (CanonicalISO8601String.c_primitive);
    }

    @Override
    protected Object getPrimitive(HugeBitString base) {
        return (DerHugeBitString.c_primitive);
    }

    @Override
    protected Object getPrimitive(HugeSetOf base) {
        return (DerHugeSetOf.c_primitive);
    }

    @Override
    protected Object getPrimitive(HugeRelaySafeSet base) {
        return (DerHugeRelaySafeSet.c_primitive);
    }

    @Override
    protected Object getPrimitive(ContainingBitString base) {
        return (DerContainingBitString.c_primitive);
    }

    @Override
    protected Object getPrimitive(HugeContainingBitString base) {
        return (DerHugeContainingBitString.c_primitive);
    }

    /**
     * Sorts ind and pos in parallel so that pos ends up in descending order, using only the first
     * len entries. Shell sort is not stable, so entries with equal pos may end up in any relative
     * order.
     */
    void sortComponents(int[] ind, int[] pos, int len) {
        // Shell sort of ind by descending pos, using Fibonacci gaps

        int m = 1;
        int n = 2;

        // m and n climb through Fibonacci numbers until n exceeds len, and the outer loop walks
        // back down. A len of 5 gives gaps 3 then 1.
        for (; n <= len; n += m) {
            m += n;
        }

        for (n -= m, m -= n; m > 0; n -= m, m -= n) {
            for (int index = m; index < len; index++) {
                int val = ind[index];
                int valPos = pos[index];
                int inPtr = index;

                boolean searching = (inPtr >= m);

                while (searching) {
                    // A smaller pos moves up one gap and carries its ind with it.
                    if (pos[inPtr - m] < valPos) {
                        ind[inPtr] = ind[inPtr - m];

                        pos[inPtr] = pos[inPtr - m];

                        inPtr -= m;
                    } else {
                        searching = false;
                    }
                    searching = searching && (inPtr >= m);
                }
                // When nothing shifted, the value is already in place.
                if (index != inPtr) {
                    ind[inPtr] = val;
                    pos[inPtr] = valPos;
                }
            }
        }
    }

    /**
     * This method checks if the given encoding rule id is valid for this coder.
     *
     * @param       id   - supplied encoding rules id.
     * @return  boolean - true if the input id is a valid rules id, false otherwise.
     */
    protected boolean isValidVariant(int id) {
        // Only variant 0 is accepted.
        return (id == 0);
    }

    /**
     * Return the encoding rule used by this coder.
     *
     * @return the encoding rules
     */
    public EncodingRules getEncodingRules() {
        return (EncodedByDER.rules);
    }

    /**
     * Return a description of this coder
     *
     * @return a String describing this coder.
     */
    public String toString() {
        return ("Distinguished Encoding Rules (DER) Coder");
    }

    /**
     * DER always uses definite-length encoding.
     */
    protected boolean usingDefiniteLength() {
        return (true);
    }

}
