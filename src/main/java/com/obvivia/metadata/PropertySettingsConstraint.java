package com.obvivia.metadata;

/**
 * A property settings constraint of a time type (X.680 PropertySettings, SETTINGS "..."): values
 * must have the settings given.
 */
public class PropertySettingsConstraint extends Constraints
{
    private final TimeSettings mTimeSettings;

    public PropertySettingsConstraint(TimeSettings timeSettings)
    {
        mTimeSettings = timeSettings;
    }

    public TimeSettings getTimeSettings()
    {
        return mTimeSettings;
    }
}
