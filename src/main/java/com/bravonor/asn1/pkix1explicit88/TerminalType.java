/*
 * Represents an INTEGER limited to 0 to 256, with six named values from 3 through 8. Each named
 * value is exposed both as a raw long in Value and as a shared TerminalType instance. The static
 * block aliases the named instances from cNamedNumbers rather than copying them, so telex is the
 * very object at cNamedNumbers[0].
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.INTEGER;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.ValueRangeConstraint;

public class TerminalType extends INTEGER
{
	/**
	 * Holds the named numbers as long constants, so code can compare against them without a
	 * TerminalType instance. They must stay equal to the cNamedNumbers entries and the MemberList
	 * below.
	 */
	public static final class Value
	{

		public static final long telex = 3L;
		public static final long teletex = 4L;
		public static final long g3_facsimile = 5L;
		public static final long g4_facsimile = 6L;
		public static final long ia5_terminal = 7L;
		public static final long videotex = 8L;
	}


    public TerminalType()
    {
    }

    public TerminalType(short s)
    {
        super(s);
    }

    public TerminalType(int i)
    {
        super(i);
    }

    public TerminalType(long l)
    {
        super(l);
    }

    public INTEGER[] getNamedNumbers()
    {
        return cNamedNumbers;
    }

    public TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }

    /**
     * Matches cFirstNumber and the smallest named value, 3 for telex.
     */
    public long getFirstNumber()
    {
        return 3L;
    }

    public boolean hasLinearNumbers()
    {
        return false;
    }

    public boolean isPDU()
    {
        return true;
    }

    protected static final long cFirstNumber = 3L;

    protected static final boolean cLinearNumbers = false;

    /**
     * Order matters: the static block picks the constants by index, from index 0 as telex (3) to
     * index 5 as videotex (8).
     */
    private static final TerminalType cNamedNumbers[] = {
        new TerminalType(3), new TerminalType(4), new TerminalType(5), new TerminalType(6), new TerminalType(7), new TerminalType(8)
    };
    public static final TerminalType telex;
    public static final TerminalType teletex;
    public static final TerminalType g3_facsimile;
    public static final TerminalType g4_facsimile;
    public static final TerminalType ia5_terminal;
    public static final TerminalType videotex;
    /**
     * The range 0 to 256 is wider than the named values, so a value such as 200 passes the
     * constraint but has no name in the MemberList.
     */
    private static final IntegerInfo c_typeinfo = new IntegerInfo(new Tags(new short[] {
        2
    }), new QName("com.bravonor.asn1.pkix1explicit88", "TerminalType"), new QName("PKIX1Explicit88", "TerminalType"), 798739, new ValueRangeConstraint(new AbstractBounds(new TerminalType(0), new TerminalType(256), 0)), null, new MemberList(new MemberListElement[] {
        new MemberListElement("telex", 3L), new MemberListElement("teletex", 4L), new MemberListElement("g3-facsimile", 5L), new MemberListElement("g4-facsimile", 6L), new MemberListElement("ia5-terminal", 7L), new MemberListElement("videotex", 8L)
    }));

    /**
     * Depends on cNamedNumbers already being built, which Java's text-order static initialization
     * ensures because the array is declared above this block.
     */
    static 
    {
        telex = cNamedNumbers[0];
        teletex = cNamedNumbers[1];
        g3_facsimile = cNamedNumbers[2];
        g4_facsimile = cNamedNumbers[3];
        ia5_terminal = cNamedNumbers[4];
        videotex = cNamedNumbers[5];
    }
}
