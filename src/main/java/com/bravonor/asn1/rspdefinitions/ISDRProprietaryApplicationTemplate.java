/*
 * Models an ASN.1 SEQUENCE of two fields: a version value svn in slot 0 and a bit string
 * lpaeSupport in slot 1, declared as the nested LpaeSupport class. Only lpaeSupport has presence
 * methods. The two-argument constructor fills both slots, while the one-argument constructor sets
 * only svn and leaves slot 1 null. hasLpaeSupport and deleteLpaeSupport hand slot 1's presence to
 * the base class. The static metadata gives VersionType a size constraint with the single value 3,
 * pairs each field with its index, and maps each field's tag to that index in its tag decoders.
 */
package com.bravonor.asn1.rspdefinitions;

public class ISDRProprietaryApplicationTemplate extends com.obvivia.asn1.Sequence
{
    //Constructor
    public ISDRProprietaryApplicationTemplate()
    { 
        super();
        // Two slots, both null at first; the getters return null until a constructor, setter or
        // initComponents fills them.
        mComponents = new com.obvivia.asn1.AbstractData[2];    
    }

    public ISDRProprietaryApplicationTemplate(VersionType svn, LpaeSupport lpaeSupport)
    { 
        super();
        mComponents = new com.obvivia.asn1.AbstractData[2];
        setSvn(svn); 
        setLpaeSupport(lpaeSupport); 
    }

    public ISDRProprietaryApplicationTemplate(VersionType svn)
    { 
        super();
        mComponents = new com.obvivia.asn1.AbstractData[2];
        // Slot 1 stays null here; only the version is stored.
        setSvn(svn); 
    }

    public void initComponents()
    { 
        mComponents[0] = new VersionType(); 
        // Fills slot 1 as well, so after this call lpaeSupport holds an empty bit string instead
        // of null.
        mComponents[1] = new LpaeSupport(); 
    }

    public com.obvivia.asn1.AbstractData createInstance(int index)
    { 
        com.obvivia.asn1.AbstractData value = null;
        switch(index)
        {
        case 0: 
            value = new VersionType(); 
            break;
        case 1: 
            value = new LpaeSupport(); 
            break;
        default:
            // Only indices 0 and 1 exist, and they must stay in step with the slots used by the
            // accessors and the field indices in the metadata; any other index throws an Error,
            // not an Exception.
            throw new java.lang.InternalError("AbstractCollection.createInstance()");
        }
        return value;
    }

    //Component access methods for field svn
    public VersionType getSvn()
    { 
        return (VersionType) mComponents[0]; 
    }

    public void setSvn(VersionType svn)
    { 
        mComponents[0] = svn; 
    }

    //Component access methods for field lpaeSupport
    public LpaeSupport getLpaeSupport()
    { 
        return (LpaeSupport) mComponents[1]; 
    }

    public void setLpaeSupport(LpaeSupport lpaeSupport)
    { 
        mComponents[1] = lpaeSupport; 
    }

    public boolean hasLpaeSupport()
    { 
        // Presence of slot 1 is decided by the base class, not by a null test here.
        return componentIsPresent(1);
    }

    public void deleteLpaeSupport()
    { 
        // Clearing goes through the base class for slot 1 instead of writing null into the array
        // directly.
        setComponentAbsent(1); 
    }


    //PDU support
    public boolean isPDU()
    { 
        return true; 
    }

    //Meta methods
    public com.obvivia.metadata.TypeInfo getTypeInfo()
    { 
        // Returns the one static SequenceInfo shared by all instances, which also names the nested
        // type by the string ISDRProprietaryApplicationTemplate$LpaeSupport.
        return c_typeinfo; 
    }
    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo()
    { 
        return c_typeinfo; 
    }

    //Static type meta information
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(
            new com.obvivia.metadata.Tags(new short[]{(short)49152}), 
            new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "ISDRProprietaryApplicationTemplate"),new com.obvivia.metadata.QName("RSPDefinitions", "ISDRProprietaryApplicationTemplate"), 
            798743, null, 
            new com.obvivia.metadata.FieldsList(
                new com.obvivia.metadata.SequenceFieldInfo[]{ 
                    new com.obvivia.metadata.SequenceFieldInfo(
                            new com.obvivia.metadata.TypeInfoRef(
                                    new com.obvivia.metadata.VectorInfo(
                                            new com.obvivia.metadata.Tags(new short[]{(short)32770}), 
                                            new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "VersionType"),new com.obvivia.metadata.QName("RSPDefinitions", "VersionType"), 
                                            798739, 
                                            new com.obvivia.metadata.SizeConstraint(
                                                    new com.obvivia.metadata.SingleValueConstraint(new com.obvivia.asn1.INTEGER(3))), 
                                            null)), 
                            "svn", 0, 2, null), 
                    new com.obvivia.metadata.SequenceFieldInfo(
                            new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "ISDRProprietaryApplicationTemplate$LpaeSupport")), 
                            "lpaeSupport", 1, 3, null)
                }), 
            0, 
            new com.obvivia.metadata.TagDecoders(
                new com.obvivia.metadata.TagDecoder[]{
                    new com.obvivia.metadata.TagDecoder(
                            new com.obvivia.metadata.TagDecoderElement[]{
                                new com.obvivia.metadata.TagDecoderElement((short)32770, 0)
                            }), 
                    new com.obvivia.metadata.TagDecoder(
                            new com.obvivia.metadata.TagDecoderElement[]{
                                new com.obvivia.metadata.TagDecoderElement((short)3, 1)
                            })
                }), 0);

    /**
     * Bit string type used for lpaeSupport; the outer metadata refers to it only by the name
     * ISDRProprietaryApplicationTemplate$LpaeSupport, so renaming or moving it must update that
     * string too.
     */
    public static class LpaeSupport extends com.obvivia.asn1.BitString
    {
        //Constructors
        public LpaeSupport(){ 
            super(); 
        }

        public LpaeSupport(byte[] value){ 
            super(value); 
        }

        public LpaeSupport(byte[] value, int numBits){ 
            // numBits goes to the base class with the bytes; the named bits lpaeUsingCat (0) and
            // lpaeUsingScws (1) are positions within that bit string.
            super(value, numBits); 
        }

        //Meta methods
        public com.obvivia.metadata.TypeInfo getTypeInfo()
        { 
            // The member constants are declared after c_typeinfo, but as static final ints with
            // constant initialisers they are compile-time constants and already hold 0 and 1 when
            // c_typeinfo is built.
            return c_typeinfo; 
        }

        public static com.obvivia.metadata.TypeInfo getStaticTypeInfo()
        { 
            return c_typeinfo; 
        }

        //Static type meta information
        private static final com.obvivia.metadata.BitStringInfo c_typeinfo = new com.obvivia.metadata.BitStringInfo(
                new com.obvivia.metadata.Tags(new short[]{(short)3}), 
                new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "ISDRProprietaryApplicationTemplate$LpaeSupport"),new com.obvivia.metadata.QName("builtin", "BIT STRING"), 
                798739, null, 
                null, 
                new com.obvivia.metadata.MemberList(
                    new com.obvivia.metadata.MemberListElement[]{
                        new com.obvivia.metadata.MemberListElement("lpaeUsingCat", LpaeSupport.lpaeUsingCat), 
                        new com.obvivia.metadata.MemberListElement("lpaeUsingScws", LpaeSupport.lpaeUsingScws)
                    }));

        //Static member values
        public static final int 
                lpaeUsingCat = 0,
                lpaeUsingScws = 1;
    }

}
