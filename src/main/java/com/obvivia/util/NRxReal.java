package com.obvivia.util;

/**
 * Parses the character form of a decimal REAL (ISO 6093 NR1, NR2 or NR3, as used by X.690 8.5.8):
 * optional spaces, an optional sign, digits with an optional decimal mark ('.' or ','), and for
 * NR3 an exponent 'E' or 'e' with an optional sign and digits.
 */
public final class NRxReal
{
    private final String mValue;
    private int     mFormat;
    private boolean mHasDigits;
    private boolean mHasExpDigits;
    private boolean mIsZero = true;
    private int     mDecimalMark = -1;

    public NRxReal(String value)
    {
        mValue = value;
        parse();
    }

    private void parse()
    {
        int len = mValue.length();
        int p = 0;
        while (p < len && mValue.charAt(p) == ' ')
            p++;
        if (p < len && (mValue.charAt(p) == '+' || mValue.charAt(p) == '-'))
            p++;
        for (; p < len; p++) {
            char c = mValue.charAt(p);
            if (c >= '0' && c <= '9') {
                mHasDigits = true;
                if (c != '0')
                    mIsZero = false;
            } else if ((c == '.' || c == ',') && mDecimalMark < 0) {
                mDecimalMark = p;
            } else {
                break;
            }
        }
        mFormat = (mDecimalMark < 0) ? 1 : 2;
        if (p < len && (mValue.charAt(p) == 'E' || mValue.charAt(p) == 'e')) {
            mFormat = 3;
            p++;
            if (p < len && (mValue.charAt(p) == '+' || mValue.charAt(p) == '-'))
                p++;
            while (p < len && Character.isDigit(mValue.charAt(p))) {
                mHasExpDigits = true;
                p++;
            }
        }
        if (p < len)
            mFormat = 0;
    }

    /**
     * 1, 2 or 3 for NR1, NR2 or NR3; 0 when the text fits none of them.
     */
    public int getFormat()
    {
        return mFormat;
    }

    public boolean hasDigits()
    {
        return mHasDigits;
    }

    public boolean hasExpDigits()
    {
        return mHasExpDigits;
    }

    /**
     * Whether every digit of the mantissa is zero.
     */
    public boolean isZero()
    {
        return mIsZero;
    }

    public boolean hasDecimalMark()
    {
        return mDecimalMark >= 0;
    }

    /**
     * Index of the decimal mark in the text, or -1.
     */
    public int getDecimalMarkPosition()
    {
        return mDecimalMark;
    }
}
