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
 * Represents the builtin ASN.1 type DURATION
 */
public class ISO8601Duration extends AbstractISO8601Time {
	
	/**
	 * Built once in the static block below and shared by every instance.
	 */
	private final static com.obvivia.metadata.TimeInfo c_typeinfo;
	
	/**
	 * Fields 10 and 11 are read from the fractional part. When it is null, both return the unset
	 * marker, just as unknown field numbers do.
	 */
	@Override	public int get(int field) {
		// field numbers: 1 years, 2 months, 3 weeks, 4 days, 7 hours, 8 minutes, 9 seconds,
		// 10 fraction digits, 11 fraction value
		switch(field) {
			case 1:
				return getYears();	
			case 2:
				return getMonths();	
			case 3:
				return getWeeks();	
			case 4:
				return getDays();	
			case 7:
				return getHours();	
			case 8:
				return getMinutes();	
			case 9:
				return getSeconds();
			case 10:
				if (mFractional_part != null)
					return mFractional_part.getDigits();
				else
					return Integer.MIN_VALUE;
			case 11:
				if(mFractional_part != null)
					return mFractional_part.getValue();
				else
					return Integer.MIN_VALUE;
			default:
				return Integer.MIN_VALUE;
		}
	}
	
	@Override
	public void set(int field, int value) {
		switch(field) {
			case 1:
				setYears(value);
				break;
			case 2:
				setMonths(value);
				break;
			case 3:
				setWeeks(value);
				break;
			case 4:
				setDays(value);
				break;
			case 7:
				setHours(value);
				break;
			case 8:
				setMinutes(value);
				break;
			case 9:
				setSeconds(value);
				break;
			case 10:
				// Integer.MIN_VALUE is skipped here, so passing the unset marker never creates an
				// empty fractional part. Setting only one of 10 or 11 creates a part whose other
				// member stays unset.
				if(value != Integer.MIN_VALUE) {
					if(mFractional_part == null)
						mFractional_part = new Fractional_part();
					mFractional_part.setDigits(value);
				}
				break;
			case 11:
				if(value != Integer.MIN_VALUE) {
					if(mFractional_part == null)
						mFractional_part = new Fractional_part();
					mFractional_part.setValue(value);
				}
				break;
			default:
				break;
		}
	}
	
	@Override
	public void clear() {
		mYears = Integer.MIN_VALUE;
		mMonths = Integer.MIN_VALUE;
		mWeeks = Integer.MIN_VALUE;
		mDays = Integer.MIN_VALUE;
		mHours = Integer.MIN_VALUE;
		mMinutes = Integer.MIN_VALUE;
		mSeconds = Integer.MIN_VALUE;
		// The fractional part is dropped entirely rather than having its members reset.
		mFractional_part = null;
	}
	
	protected int mYears = Integer.MIN_VALUE;
	
	protected int mMonths = Integer.MIN_VALUE;
	
	protected int mWeeks = Integer.MIN_VALUE;
	
	protected int mDays = Integer.MIN_VALUE;
	
	protected int mHours = Integer.MIN_VALUE;
	
	protected int mMinutes = Integer.MIN_VALUE;
	
	protected int mSeconds = Integer.MIN_VALUE;
	
	/**
	 * null means the duration has no fractional part.
	 */
	protected Fractional_part mFractional_part = null;
	
	/**
	 * Constructor.
	 */
	public ISO8601Duration() {
	}
	
	/**
	 * Constructor which initializes the <code>ISO8601Duration</code> with provided parameters.
	 */
	public ISO8601Duration(
			int years, 
			int months, 
			int days, 
			int hours, 
			int minutes, 
			int seconds, 
			Fractional_part fractional_part					){
	
		// Weeks is not among the parameters and stays unset.
		setYears(years);
		setMonths(months);
		setDays(days);
		setHours(hours);
		setMinutes(minutes);
		setSeconds(seconds);
		// Stored by reference, so later changes the caller makes to this object show up in the
		// duration.
		setFractional_part(fractional_part);
	}
	
	/**
	 * Constructor which initializes the <code>ISO8601Duration</code> with weeks and a fractional part.
	 */
	public ISO8601Duration(
			int weeks, 
			Fractional_part fractional_part					){
	
		// Only weeks and the fractional part are set; every other field stays unset.
		setWeeks(weeks);
		setFractional_part(fractional_part);
	}
	
	/**
	 * Constructor which initializes the <code>ISO8601Duration</code> with value by parsing the provided string.
	 * @param value the string value of the object.
	 * @throws BadTimeFormatException if the specified value cannot be parsed.
	 */
	public ISO8601Duration(String value) throws BadTimeFormatException {
		setValue(value);
	}
	
	/**
	 * Updates the value of this type by parsing a string.
	 * @param value the string value of the object.
	 * @throws BadTimeFormatException if the specified value cannot be parsed.
	 */
	@Override
	public void setValue(String value) throws BadTimeFormatException {
		ISO8601TimeFormat.parseISO8601Duration(value, this);
	}
	
	/*
		Methods on fields
	*/
	/**
	 * Returns the value of years.
	 * @return the value of years.
	 */
	public final int getYears() {
	
		return mYears;
	}
	
	/**
	 * Returns the value of months.
	 * @return the value of months.
	 */
	public final int getMonths() {
	
		return mMonths;
	}
	
	/**
	 * Returns the value of weeks.
	 * @return the value of weeks.
	 */
	public final int getWeeks() {
	
		return mWeeks;
	}
	
	/**
	 * Returns the value of days.
	 * @return the value of days.
	 */
	public final int getDays() {
	
		return mDays;
	}
	
	/**
	 * Returns the value of hours.
	 * @return the value of hours.
	 */
	public final int getHours() {
	
		return mHours;
	}
	
	/**
	 * Returns the value of minutes.
	 * @return the value of minutes.
	 */
	public final int getMinutes() {
	
		return mMinutes;
	}
	
	/**
	 * Returns the value of seconds.
	 * @return the value of seconds.
	 */
	public final int getSeconds() {
	
		return mSeconds;
	}
	
	/**
	 * Returns the value of fractional_part.
	 * @return the value of fractional_part.
	 */
	public final Fractional_part getFractional_part() {
	
		return mFractional_part;
	}
	
	/**
	 * Sets the value of years.
	 * @param years the new value.
	 */
	public final void setYears(int years) {
	
		mYears = years;
	}
	
	/**
	 * Sets the value of months.
	 * @param months the new value.
	 */
	public final void setMonths(int months) {
	
		mMonths = months;
	}
	
	/**
	 * Sets the value of weeks.
	 * @param weeks the new value.
	 */
	public final void setWeeks(int weeks) {
	
		mWeeks = weeks;
	}
	
	/**
	 * Sets the value of days.
	 * @param days the new value.
	 */
	public final void setDays(int days) {
	
		mDays = days;
	}
	
	/**
	 * Sets the value of hours.
	 * @param hours the new value.
	 */
	public final void setHours(int hours) {
	
		mHours = hours;
	}
	
	/**
	 * Sets the value of minutes.
	 * @param minutes the new value.
	 */
	public final void setMinutes(int minutes) {
	
		mMinutes = minutes;
	}
	
	/**
	 * Sets the value of seconds.
	 * @param seconds the new value.
	 */
	public final void setSeconds(int seconds) {
	
		mSeconds = seconds;
	}
	
	/**
	 * Sets the value of fractional_part.
	 * @param fractional_part the new value.
	 */
	public final void setFractional_part(Fractional_part fractional_part) {
	
		mFractional_part = fractional_part;
	}
	
	/** Fractional part of a duration, held as a value and its number of digits. */
	public static class Fractional_part {
		/**
		 * Both members start at the unset marker, as in the enclosing class.
		 */
		private int mDigits = Integer.MIN_VALUE;
		private int mValue = Integer.MIN_VALUE;
		
		/**
		 * Constructor.
		 */
		public Fractional_part() {
		}
		
		/**
		 * Constructor which initializes the <code>Fractional_part</code> with provided parameters.
		 */
		public Fractional_part(int value, int digits) {
			// The arguments come in the order value, digits, even though digits is set first;
			// clone depends on this order.
			setDigits(digits);
			setValue(value);
		}
		
		/**
		 * Returns the value of digits.
		 * @return the value of digits.
		 */
		public final int getDigits() {
			return mDigits;
		}
		
		/**
		 * Returns the value of value.
		 * @return the value of value.
		 */
		public final int getValue() {
			return mValue;
		}
		
		/**
		 * Sets the value of digits.
		 * @param digits the new value.
		 */
		public final void setDigits(int digits) {
			mDigits = digits;
		}
		
		/**
		 * Sets the value of value.
		 * @param value the new value.
		 */
		public final void setValue(int value) {
			mValue = value;
		}
		
		/**
		 * Implements an equality check between this object and another.
		 * @param other the object to compare with this one for equality.
		 * @return <code>true</code> if the objects have the same value, <code>false</code> otherwise.
		 */
		public final boolean equalTo(Fractional_part other) {
			boolean equal = false; 
			if(this == other)
				equal = true;
			else if(other != null) {
				 // Values count as equal only when both the value and the digit count match.
				 equal =  mDigits == other.mDigits &&  mValue == other.mValue ;
			}
			return equal;
		}
		
		/**
		 * Returns a hash code value for the object.
		 */
		@Override
		public int hashCode() {
			// Example: digits 2, value 25 gives 3*19+2 = 59, then 59*19+25 = 1146.
			int hash = 3;
			hash = 19 * hash +  mDigits;
			hash = 19 * hash +  mValue;
			return hash;
		}
	}
	
	/**
	 * Returns a true.
	 */
	@Override public boolean isDuration() {
		return true;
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
		return equalTo((ISO8601Duration)other);
	}
	
	/**
	 * Implements an equality check between this object and an ISO8601Duration.
	 * @param other the object to compare with this one for equality.
	 * @return <code>true</code> if the objects have the same value, <code>false</code> otherwise.
	 */
	public final boolean equalTo(ISO8601Duration other) {
		boolean equal = false; 
		if(this == other)
			equal = true;
		else if(other != null) {
			 // A null fractional part equals only another null. A null on one side and a non-null
			 // part on the other compare unequal.
			 equal =  mYears == other.mYears &&  mMonths == other.mMonths &&  mWeeks == other.mWeeks &&  mDays == other.mDays &&  mHours == other.mHours &&  mMinutes == other.mMinutes &&  mSeconds == other.mSeconds && (mFractional_part == null ? other.mFractional_part == null : mFractional_part.equalTo(other.mFractional_part))  ;
	
		}
		return equal;
	
	}
	
	/**
	 * Creates and returns a copy of this object.
	 */
	@Override public Object clone() {
		// super.clone copies the int fields. The fractional part reference would be shared, so it
		// is replaced below.
		ISO8601Duration o = (ISO8601Duration) super.clone();
	
		if(mFractional_part != null) {
			// A fresh copy makes changes to the clone's fractional part leave the original
			// untouched. Note the (value, digits) argument order.
			o.mFractional_part = new Fractional_part(mFractional_part.getValue(), mFractional_part.getDigits());
		}
	
		return o;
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
	c_Tag_type_identifier[0] = (short)34;
	Tags c_tags = new Tags(c_Tag_type_identifier);
	QName c_classQName = new QName("com.obvivia.asn1", "ISO8601Duration");
	QName c_refQName = new QName("builtin", "DURATION");
	TimeSettings c_encodingTimeSettings = new TimeSettings(2097160, 0, 0, 0);
	// Built from the same arguments as the encoding settings but as a separate instance; change
	// both together.
	TimeSettings c_constraintTimeSettings = new TimeSettings(2097160, 0, 0, 0);
	PropertySettingsConstraint c_constraint = new PropertySettingsConstraint(c_constraintTimeSettings);
	
	PERTime c_per = new PERTime(37, 0, 0);
	
	c_typeinfo = new TimeInfo(c_tags, c_classQName, c_refQName, 0, c_constraint, c_encodingTimeSettings, c_per);
	}
	
}
