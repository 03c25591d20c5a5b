/*
 * Each overload casts its argument to the next type up and calls getPrimitive again, so every
 * value class follows a fixed chain of overloads. A subclass that overrides any overload on a
 * chain catches every class routed through it. Chains that nothing overrides end at
 * getPrimitive(AbstractData), which returns null.
 */
package com.obvivia.asn1;

/**
 * Visitor over the concrete value classes: each value class calls getPrimitive(this) in its
 * selectPrimitive, so the overload for its own class is chosen at compile time and a coder answers
 * its handler for that type. An overload that a visitor does not override falls back to the
 * overload of the nearest base type, ending at getPrimitive(AbstractData).
 */
public abstract class AbstractDataVisitor
{
    /**
     * The handler for a value of a class the visitor has no overload for: none.
     */
    protected Object getPrimitive(AbstractData data)
    {
        // Null means no handler, so a coder that overrides only some overloads gets null for all
        // the rest.
        return null;
    }

    protected Object getPrimitive(AbstractISO8601Time data)
    {
        // The cast picks a different overload at compile time. Without it, the call would bind to
        // this same overload and recurse until the stack overflows.
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(ISO8601String data)
    {
        // ISO8601String goes to AbstractISO8601Time and then AbstractData, so overriding the
        // AbstractISO8601Time overload handles both classes.
        return getPrimitive((AbstractISO8601Time)data);
    }

    protected Object getPrimitive(BOOLEAN data)
    {
        // Simple types such as BOOLEAN have no parent overload and go straight to AbstractData.
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(INTEGER data)
    {
        return getPrimitive((AbstractData)data);
    }

    /**
     * HugeInteger skips the INTEGER overload and goes straight to AbstractData, so an INTEGER
     * handler does not serve it.
     */
    protected Object getPrimitive(HugeInteger data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(BitString data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(ContainingBitString data)
    {
        // ContainingBitString falls back to the BitString overload, so a plain bit string handler
        // receives it too.
        return getPrimitive((BitString)data);
    }

    protected Object getPrimitive(OctetString data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(ContainingOctetString data)
    {
        // ContainingOctetString likewise falls back to the OctetString overload.
        return getPrimitive((OctetString)data);
    }

    protected Object getPrimitive(Null data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(ObjectIdentifier data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(RelativeObjectIdentifier data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(ObjectIdentifierIri data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(RelativeObjectIdentifierIri data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(ObjectDescriptor data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(External data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(Real data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(DecimalReal data)
    {
        // DecimalReal and MixedReal do not pass through the Real overload.
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(MixedReal data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(Enumerated data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(RelaySafeEnumerated data)
    {
        return getPrimitive((Enumerated)data);
    }

    protected Object getPrimitive(XRelaySafeEnumerated data)
    {
        // This is the longest chain: XRelaySafeEnumerated goes to RelaySafeEnumerated, then
        // Enumerated, then AbstractData before reaching null.
        return getPrimitive((RelaySafeEnumerated)data);
    }

    protected Object getPrimitive(Sequence data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(RelaySafeSequence data)
    {
        // RelaySafeSequence and HugeRelaySafeSequence both fall back to Sequence; the relay-safe
        // Set and Choice forms do the same with Set and Choice.
        return getPrimitive((Sequence)data);
    }

    protected Object getPrimitive(HugeRelaySafeSequence data)
    {
        return getPrimitive((Sequence)data);
    }

    protected Object getPrimitive(SequenceOf data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(HugeSequenceOf data)
    {
        // HugeSequenceOf never reaches the SequenceOf overload, and HugeSetOf likewise skips
        // SetOf.
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(Set data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(RelaySafeSet data)
    {
        return getPrimitive((Set)data);
    }

    protected Object getPrimitive(HugeRelaySafeSet data)
    {
        return getPrimitive((Set)data);
    }

    protected Object getPrimitive(SetOf data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(HugeSetOf data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(Choice data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(RelaySafeChoice data)
    {
        return getPrimitive((Choice)data);
    }

    protected Object getPrimitive(HugeRelaySafeChoice data)
    {
        return getPrimitive((Choice)data);
    }

    protected Object getPrimitive(NumericString data)
    {
        // Each character string type has its own overload with no shared parent, so a coder must
        // override each one it handles.
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(PrintableString data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(TeletexString data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(VideotexString data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(IA5String data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(GraphicString data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(VisibleString data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(GeneralString data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(UTF8String data)
    {
        return getPrimitive((AbstractData)data);
    }

    /**
     * UTF8String16 and UTF8String32 are not routed through the UTF8String overload.
     */
    protected Object getPrimitive(UTF8String16 data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(UTF8String32 data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(BMPString data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(UniversalString data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(UTCTime data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(GeneralizedTime data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(OpenType data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(DeferredComponent data)
    {
        // DeferredComponent falls back to the OpenType overload.
        return getPrimitive((OpenType)data);
    }

    protected Object getPrimitive(EmbeddedPDV data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(UnrestrCharacterString data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(InstanceOf data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(HugeBitString data)
    {
        // HugeBitString goes to AbstractData, not BitString; HugeContainingBitString then falls
        // back to HugeBitString.
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(HugeContainingBitString data)
    {
        return getPrimitive((HugeBitString)data);
    }

    protected Object getPrimitive(HugeOctetString data)
    {
        // HugeOctetString does not reach OctetString; HugeContainingOctetString falls back to
        // HugeOctetString.
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(HugeContainingOctetString data)
    {
        return getPrimitive((HugeOctetString)data);
    }

    protected Object getPrimitive(HugeString data)
    {
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(HugeBMPString data)
    {
        // HugeBMPString and HugeUTF8String16 both fall back to HugeString, not to BMPString or
        // UTF8String16.
        return getPrimitive((HugeString)data);
    }

    protected Object getPrimitive(HugeUTF8String16 data)
    {
        return getPrimitive((HugeString)data);
    }

    protected Object getPrimitive(HugeOpenType data)
    {
        // HugeOpenType does not reach OpenType; HugeDeferredComponent falls back to HugeOpenType.
        return getPrimitive((AbstractData)data);
    }

    protected Object getPrimitive(HugeDeferredComponent data)
    {
        return getPrimitive((HugeOpenType)data);
    }
}
