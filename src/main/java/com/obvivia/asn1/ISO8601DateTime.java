package com.obvivia.asn1;

import com.obvivia.metadata.PERTime;
import com.obvivia.metadata.PropertySettingsConstraint;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TimeInfo;
import com.obvivia.metadata.TimeSettings;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.BadTimeFormatException;
import com.obvivia.util.ISO8601TimeFormat;

/**
 * Represents the builtin ASN.1 type DATE-TIME
 */
public class ISO8601DateTime extends AbstractISO8601Time {
	
	/**
	 * Built once in the static block below and shared by every instance; all type-information
	 * getters return this same object.
	 */
	private final static com.obvivia.metadata.TimeInfo c_typeinfo;
	
	/**
	 * Field numbers not listed below return Integer.MIN_VALUE. That is also the marker for an
	 * unset field, so a caller cannot tell an unknown field number from an unset one.
	 */
	@Override
	public int get(int field) {
		// field numbers: 1 year, 2 month, 4 day, 7 hour, 8 minute, 9 second
		switch(field) {
			case 1:
				return getYear();	
			case 2:
				return getMonth();	
			case 4:
				return getDay();	
			case 7:
				return getHour();	
			case 8:
				return getMinute();	
			case 9:
				return getSecond();
	
			default:
				return Integer.MIN_VALUE;
		}
	}
	
	/**
	 * Unknown field numbers are ignored without error. Passing Integer.MIN_VALUE for a known field
	 * marks that field unset again.
	 */
	@Override
	public void set(int field, int value) {
		switch(field) {
			case 1:
				setYear(value);
				break;
			case 2:
				setMonth(value);
				break;
			case 4:
				setDay(value);
				break;
			case 7:
				setHour(value);
				break;
			case 8:
				setMinute(value);
				break;
			case 9:
				setSecond(value);
				break;
	
			default:
				break;
		}
	}
	
	@Override
	public void clear() {
	
		// Puts every field back to the unset marker, the same state a new instance starts in.
		mYear = Integer.MIN_VALUE;
		mMonth = Integer.MIN_VALUE;
		mDay = Integer.MIN_VALUE;
		mHour = Integer.MIN_VALUE;
		mMinute = Integer.MIN_VALUE;
		mSecond = Integer.MIN_VALUE;
	
	}
	
	/**
	 * Integer.MIN_VALUE marks a field with no value; each field below uses the same convention.
	 */
	protected int mYear = Integer.MIN_VALUE;
	
	protected int mMonth = Integer.MIN_VALUE;
	
	protected int mDay = Integer.MIN_VALUE;
	
	protected int mHour = Integer.MIN_VALUE;
	
	protected int mMinute = Integer.MIN_VALUE;
	
	protected int mSecond = Integer.MIN_VALUE;
	
	/**
	 * Constructor.
	 */
	public ISO8601DateTime() {
	}
	
	/**
	 * Constructor which initializes the <code>ISO8601DateTime</code> with provided parameters.
	 */
	public ISO8601DateTime(
			int year, 
			int month, 
			int day, 
			int hour, 
			int minute, 
			int second					){
	
		// Values are stored as given, with no range check; ranges are enforced only where the
		// constraint and encoding settings are applied.
		setYear(year);
		setMonth(month);
		setDay(day);
		setHour(hour);
		setMinute(minute);
		setSecond(second);
	}
	
	/**
	 * Constructor which initializes the <code>ISO8601DateTime</code> with value by parsing the provided string.
	 * @param value the string value of the object.
	 * @throws BadTimeFormatException if the specified value cannot be parsed.
	 */
	public ISO8601DateTime(String value) throws BadTimeFormatException {
		setValue(value);
	}
	
	/**
	 * Updates the value of this type by parsing a string.
	 * @param value the string value of the object.
	 * @throws BadTimeFormatException if the specified value cannot be parsed.
	 */
	@Override public void setValue(String value) throws BadTimeFormatException {
		ISO8601TimeFormat.parseISO8601DateTime(value, this);
	}
	
	/*
		Methods on fields
	*/
	/**
	 * Returns the value of year.
	 * @return the value of year.
	 */
	public final int getYear() {
	
		return mYear;
	}
	
	/**
	 * Returns the value of month.
	 * @return the value of month.
	 */
	public final int getMonth() {
	
		return mMonth;
	}
	
	/**
	 * Returns the value of day.
	 * @return the value of day.
	 */
	public final int getDay() {
	
		return mDay;
	}
	
	/**
	 * Returns the value of hour.
	 * @return the value of hour.
	 */
	public final int getHour() {
	
		return mHour;
	}
	
	/**
	 * Returns the value of minute.
	 * @return the value of minute.
	 */
	public final int getMinute() {
	
		return mMinute;
	}
	
	/**
	 * Returns the value of second.
	 * @return the value of second.
	 */
	public final int getSecond() {
	
		return mSecond;
	}
	
	/**
	 * Sets the value of year.
	 * @param year the new value.
	 */
	public final void setYear(int year) {
	
		mYear = year;
	}
	
	/**
	 * Sets the value of month.
	 * @param month the new value.
	 */
	public final void setMonth(int month) {
	
		mMonth = month;
	}
	
	/**
	 * Sets the value of day.
	 * @param day the new value.
	 */
	public final void setDay(int day) {
	
		mDay = day;
	}
	
	/**
	 * Sets the value of hour.
	 * @param hour the new value.
	 */
	public final void setHour(int hour) {
	
		mHour = hour;
	}
	
	/**
	 * Sets the value of minute.
	 * @param minute the new value.
	 */
	public final void setMinute(int minute) {
	
		mMinute = minute;
	}
	
	/**
	 * Sets the value of second.
	 * @param second the new value.
	 */
	public final void setSecond(int second) {
	
		mSecond = second;
	}
	
	/**
	 * Returns settings which can be applied to TIME types.
	 * @see {@link TimeSettings} for more details.
	 * @return the settings.
	 */
	@Override
	public TimeSettings getTimeSettings() {
	
		return c_typeinfo.getTimeSettings();
	}
	
	//---------------------------------
	// equals methods
	//---------------------------------
	
	/**
	 * Implements an equality check between this object and an AbstractData.
	 * @param other the object to compare with this one for equality.
	 * @return <code>true</code> if the objects have the same value, <code>false</code> otherwise.
	 */
	@Override
	public final boolean abstractEqualTo(AbstractData other) {
		// A non-null argument of another class makes the cast throw ClassCastException. A null
		// argument passes the cast and yields false.
		return equalTo((ISO8601DateTime)other);
	}
	
	/**
	 * Implements an equality check between this object and an ISO8601DateTime.
	 * @param other the object to compare with this one for equality.
	 * @return <code>true</code> if the objects have the same value, <code>false</code> otherwise.
	 */
	public final boolean equalTo(ISO8601DateTime other) {
		boolean equal = false; 
		if(this == other)
			equal = true;
		else if(other != null) {
			 // Unset markers are compared like ordinary values, so two values with the same fields
			 // unset are equal.
			 equal =  mYear == other.mYear &&  mMonth == other.mMonth &&  mDay == other.mDay &&  mHour == other.mHour &&  mMinute == other.mMinute &&  mSecond == other.mSecond ;
	
		}
		return equal;
	
	}
	
	//---------------------------------
	// AbstractData Visitor method
	//---------------------------------
	
	@Override
	public final Object selectPrimitive(AbstractDataVisitor visitor) {
		return visitor.getPrimitive(this);
	}
	
	//---------------------------------
	// type information methods
	//---------------------------------
	
	@Override
	public TypeInfo getTypeInfo() {
		return c_typeinfo;
	}
	
	public static TypeInfo getStaticTypeInfo() {
		return c_typeinfo;
	}
	
	@Override
	public final TypeInfo getBuiltinTypeInfo() {
		return c_typeinfo;
	}
	
	/**
	 * Builds the type information for this class.
	 */
	static {
	
	short[] c_Tag_type_identifier = new short[1];
	c_Tag_type_identifier[0] = (short)33;
	Tags c_tags = new Tags(c_Tag_type_identifier);
	QName c_classQName = new QName("com.obvivia.asn1", "ISO8601DateTime");
	QName c_refQName = new QName("builtin", "DATE-TIME");
	TimeSettings c_encodingTimeSettings = new TimeSettings(378212, 0, 0, 0);
	// Built from the same arguments as the encoding settings but as a separate instance. Change
	// both together to keep the constraint and the encoding in step.
	TimeSettings c_constraintTimeSettings = new TimeSettings(378212, 0, 0, 0);
	PropertySettingsConstraint c_constraint = new PropertySettingsConstraint(c_constraintTimeSettings);
	
	PERTime c_per = new PERTime(33, 7, 21);
	
	c_typeinfo = new TimeInfo(c_tags, c_classQName, c_refQName, 0, c_constraint, c_encodingTimeSettings, c_per);
	}
	
	/**
	 * Returns a hash code value for the object.
	 */
	@Override public int hashCode() {
	            // Uses exactly the six fields compared in equalTo, so equal values hash alike. Int
	            // overflow simply wraps.
	            int hash = 7;
	            hash = 41 * hash +  mYear;
	            hash = 41 * hash +  mMonth;
	            hash = 41 * hash +  mDay;
	            hash = 41 * hash +  mHour;
	            hash = 41 * hash +  mMinute;
	            hash = 41 * hash +  mSecond;
	            return hash;
	
	 }
	
	
}
