package com.obvivia.asn1;

/**
 * Values with an order (INTEGER, REAL, ENUMERATED), as needed by value range constraints.
 */
public interface Comparable
{
    /**
     * Negative, zero or positive as this value is less than, equal to or greater than other.
     */
    int abstractCompareTo(AbstractData other);
}
