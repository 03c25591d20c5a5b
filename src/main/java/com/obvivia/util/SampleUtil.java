package com.obvivia.util;

import java.io.PrintStream;

/**
 * Base of the generated sample programs: the shared indentation level of printValue and the
 * line break that indents the next line.
 */
public class SampleUtil
{
    /**
     * Current nesting level of the value being printed.
     */
    public static int indentlevel = 0;

    /**
     * Ends the line and indents the next one by indent levels of two spaces.
     */
    public static void newline(PrintStream out, int indent)
    {
        out.println();
        for (int i = 0; i < indent; i++)
            out.print("  ");
    }
}
