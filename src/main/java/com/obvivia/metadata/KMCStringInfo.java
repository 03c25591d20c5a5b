package com.obvivia.metadata;

/**
 * Type information of a known-multiplier character string type (NumericString, PrintableString,
 * VisibleString, IA5String, BMPString, UniversalString), whose constraints usually include a
 * permitted alphabet.
 */
public class KMCStringInfo extends VectorInfo
{
    // Third constraint slot of the generated metadata, kept as given (always null there).
    private final PAInfo mOtherAlphabet;

    public KMCStringInfo(Tags tags, QName className, QName asn1Name, int flags,
        Constraints constraints, Constraints otherConstraints, PAInfo otherAlphabet)
    {
        super(tags, className, asn1Name, flags, constraints, otherConstraints);
        mOtherAlphabet = otherAlphabet;
    }
}
