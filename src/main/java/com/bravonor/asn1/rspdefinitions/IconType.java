/*
 * Defines an INTEGER type with two named values, jpg as 0 and png as 1, each held as a shared
 * IconType instance built from the Value constants. The base class reaches these names through
 * getNamedNumbers, getFirstNumber and hasLinearNumbers. The static metadata repeats the same
 * name-to-number pairs.
 */
package com.bravonor.asn1.rspdefinitions;

public class IconType extends com.obvivia.asn1.INTEGER
{
    //Constructors
    public IconType()
    { 
    }
    public IconType(short value)
    { 
        super(value); 
    }

    public IconType(int value)
    { 
        super(value); 
    }

    public IconType(long value)
    { 
        super(value); 
    }

    //Methods used by base class
    public com.obvivia.asn1.INTEGER[] getNamedNumbers()
    { 
        return cNamedNumbers; 
    }
    /**
     * Order matches Value, with index 0 as jpg (0) and index 1 as png (1); jpg and png below read
     * these slots, so the array must stay declared first, since static fields initialise in
     * textual order.
     */
    private static final IconType[] cNamedNumbers = 
    {
        new IconType(Value.jpg), 
        new IconType(Value.png)
    };    
    /**
     * These are the same objects held in cNamedNumbers, not copies, so jpg == getNamedNumbers()[0]
     * is true.
     */
    public static final IconType
            jpg = cNamedNumbers[0], 
            png = cNamedNumbers[1];

    //Methods used when creating an INTEGER that is not a bit map
    protected static final boolean cLinearNumbers = false;

    public long getFirstNumber()
    { 
        return cFirstNumber; 
    }
    /**
     * Zero equals Value.jpg, the lowest of the two named numbers.
     */
    protected static final long cFirstNumber = 0L;

    public boolean hasLinearNumbers()
    { 
        return cLinearNumbers; 
    }

    //Meta methods
    public com.obvivia.metadata.TypeInfo getTypeInfo()
    { 
        return c_typeinfo; 
    }
    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo()
    { 
        return c_typeinfo; 
    }

    //Static type meta information
    private static final com.obvivia.metadata.IntegerInfo c_typeinfo = new com.obvivia.metadata.IntegerInfo(
            new com.obvivia.metadata.Tags(new short[]{(short)2}), 
            new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "IconType"),new com.obvivia.metadata.QName("RSPDefinitions", "IconType"), 
            798739, null, 
            null, 
            new com.obvivia.metadata.MemberList(
                new com.obvivia.metadata.MemberListElement[]{
                    new com.obvivia.metadata.MemberListElement("jpg", Value.jpg), 
                    new com.obvivia.metadata.MemberListElement("png", Value.png)
                }));

    //Named number values
    public static final class Value
    {
        /**
         * Compile-time constants, so cNamedNumbers and c_typeinfo can use them no matter where
         * this nested class sits in the file.
         */
        public static final long 
                jpg = 0L, 
                png = 1L;
    }

}
