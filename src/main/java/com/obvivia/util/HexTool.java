package com.obvivia.util;

import java.io.PrintStream;

/**
 * Hexadecimal helpers: digits and dumps of encodings.
 */
public final class HexTool
{
    private static final int cBYTES_PER_LINE = 16;

    private HexTool()
    {
    }

    /**
     * The upper-case hexadecimal digit of the low four bits of value.
     */
    public static char hexDigit(int value)
    {
        return "0123456789ABCDEF".charAt(value & 0xF);
    }

    /**
     * Prints bytes to standard output as hexadecimal, 16 octets a line.
     */
    public static void printHex(byte[] bytes)
    {
        printHex(bytes, System.out);
    }

    public static void printHex(byte[] bytes, PrintStream out)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0)
                sb.append(i % cBYTES_PER_LINE == 0 ? '\n' : ' ');
            sb.append(hexDigit(bytes[i] >> 4)).append(hexDigit(bytes[i]));
        }
        out.println(sb);
    }
}
