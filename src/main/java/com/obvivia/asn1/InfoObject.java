package com.obvivia.asn1;

/**
 * An information object of an information object class: its field values are held as the
 * components, and its type information (a SequenceInfo) describes the class's fields.
 */
public abstract class InfoObject extends Sequence
{
    protected InfoObject()
    {
    }
}
