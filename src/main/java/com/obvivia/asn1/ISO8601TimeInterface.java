package com.obvivia.asn1;

/**
 * Access to the fields of an ISO 8601 time value by number (see ISO8601TimeFormat); an unset
 * field reads as Integer.MIN_VALUE.
 */
public interface ISO8601TimeInterface
{
    int get(int field);

    void set(int field, int value);

    boolean isDuration();

    void setDuration(boolean duration);
}
