package com.obvivia.metadata;

/**
 * Type information of a time type: the property settings its values are encoded with, and the
 * PER/OER encoding rows.
 */
public class TimeInfo extends TypeInfo
{
    private final TimeSettings mTimeSettings;
    private final PERTime mOERTime;

    public TimeInfo(Tags tags, QName className, QName asn1Name, int flags,
        Constraints constraints, TimeSettings timeSettings, PERTime oerTime)
    {
        super(tags, className, asn1Name, flags, constraints);
        mTimeSettings = timeSettings;
        mOERTime = oerTime;
    }

    public TimeSettings getTimeSettings()
    {
        return mTimeSettings;
    }

    public PERTime getOERTime()
    {
        return mOERTime;
    }
}
