package com.obvivia.asn1;

import java.io.IOException;

/**
 * Implemented by value classes that write their own XER encoding: when the coder's
 * XERCoderInterface option is on, the coder calls encode between the value's start and end tags.
 */
public interface XERCoderInterface
{
    void encode(XERWriter writer) throws IOException;
}
