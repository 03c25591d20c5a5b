package com.obvivia.util;

import com.obvivia.asn1.AbstractISO8601Time;
import com.obvivia.asn1.GenericISO8601ValueInterface;
import com.obvivia.asn1.ISO8601Duration;
import com.obvivia.asn1.ISO8601String;
import com.obvivia.asn1.ISO8601TimeInterface;
import com.obvivia.metadata.TypeInfo;

public class ISO8601TimeFormat {
	/**
	 * Indexed by the field number passed to checkDigits, so the order must match the set() field
	 * numbers 1 to 9 used below. Index 10 names the time difference in messages only, and index 0
	 * is never used.
	 */
	private static String[] fieldNames = { "", "year", "month", "week", 
		"day of month", "day of year", "day of week", "hour", "minute", 
		"second", "time difference"};
	
	/**
	 * Marks a field as absent. The parsers write it to fields the input did not give, and the
	 * duration formatter stops at the first absent field, so no real field value may equal it.
	 */
	final static int UNDEFINED = Integer.MIN_VALUE;
	
	/* Lexical elements */
	final static int T_NUMBER = 0;
	/**
	 * T_HYPHEN and T_YMWDHS share the value 1. This works only because nextTimeToken returns the
	 * first and nextDurationToken the second, and each feeds its own switch.
	 */
	final static int T_HYPHEN = 1;
	final static int T_YMWDHS = 1;
	final static int T_T = 2;
	final static int T_DOT = 3;
	final static int T_EOF = 4;
	final static int T_UNKNOWN = 5;
	final static int T_CENTURY = 6;
	final static int T_WEEK = 7;
	final static int T_PLUS = 8;
	final static int T_COLON = 9;
	final static int T_Z = 10;
	
	/* Automaton states */
	final static int S_INIT = 0;
	final static int S_INTEGER = 1;
	final static int S_FRACTION = 2;
	
	/* Read a number from a string. On error throws exception */
	static final int readNumber (String s, int p, int cnt, int len) 
			throws NumberFormatException {
		if (p + cnt > len)
			throw new NumberFormatException 
						("position " + len + ": need more digits");
		int e = 0, r = 0, n = 0;
		char c;
		while (p < len && n < cnt) {
			c = s.charAt(p);
			if ((r = Character.digit(c, 10)) == -1)
				throw new NumberFormatException 
						("position " + p + ": unexpected character '" + c + "'");
			e = e * 10 + r;
			p++;
			n++;
		}
		return e;
	}
	
	/* Check expected character. On error throws exception */
	static final void checkSeparator(String s, int p, char c, int len) 
			throws BadTimeFormatException {
		if (p + 1 > len) 
			throw new BadTimeFormatException("position " + len + 
											 ": unexpected end of value");
		else if (s.charAt(p) != c) {
			throw new BadTimeFormatException("position " + p + 
					": expected '" + c +
					"' found '" + s.charAt(p) + "'");
		}
	}
	
	/**
	 * This method converts a String that contains ISO8601 Date value 
	 * to an object of the class ISO8601TimeInterface.
	 * 
	 * @param  s	the String value to be converted to ISO8601TimeInterface;
	 * 				should not be null;
	 * @param  isoti an object to get the converted value. The method uses this 
	 * 				object instead of creating a new one;
	 * @return the reference to the object provided by <code>isoti</code> parameter
	 * 				(if parsing is successful);
	 * @throws BadTimeFormatExceptionthrown if any exception occurs during 
	 * 				parsing operation. The exception's message includes the 
	 *				parsing position and parsing error description.
	 */
	public static final ISO8601TimeInterface parseISO8601Date(String s, ISO8601TimeInterface isoti) 
			throws BadTimeFormatException {
		return parseISO8601Date(s, isoti, false);
	}
	
	/**
	 * This method converts a String that contains ISO8601 Date value 
	 * to an object of the class ISO8601TimeInterface.
	 * 
	 * @param  s	the String value to be converted to ISO8601TimeInterface;
	 * 				should not be null;
	 * @param  isoti an object to get the converted value. The method uses this 
	 * 				object instead of creating a new one;
	 * @param  basic use basic format for parsing
	 * @return the reference to the object provided by <code>isoti</code> parameter
	 * 				(if parsing is successful);
	 * @throws BadTimeFormatExceptionthrown if any exception occurs during 
	 * 				parsing operation. The exception's message includes the 
	 *				parsing position and parsing error description.
	 */
	public static final ISO8601TimeInterface parseISO8601Date(String s, ISO8601TimeInterface isoti, boolean basic) 
			throws BadTimeFormatException {
		// The layout is fixed: "YYYY-MM-DD" (10 characters) or "YYYYMMDD" in basic form. Trailing
		// characters are rejected. Only year, month and day of month are written; other fields of
		// isoti keep what they held.
		int y, m, d, p, len = s.length();
		try {
			y = readNumber(s, 0, 4, len);
			p = 4;
			if (!basic) {
				checkSeparator(s, p++, '-', len);
			}
			m = readNumber(s, p, 2, len);
			p += 2;
			if (!basic) {
				checkSeparator(s, p++, '-', len);
			}
			d = readNumber(s, p, 2, len);
			p += 2;
			if (p != len) {
				throw new BadTimeFormatException("position " + p + ": unexpected extra characters");
			}
		} catch (NumberFormatException e) {
			// Digit errors are rethrown with the same position message, so callers see only
			// BadTimeFormatException.
			throw new BadTimeFormatException(e.getMessage());
		}
		isoti.set(1, y); // year
		isoti.set(2, m); // month
		isoti.set(4, d); // day of month
		return isoti;
	}

	/**
	 * This method converts a String that contains ISO8601 TimeOfDay value 
	 * to an object of the class ISO8601TimeInterface.
	 * 
	 * @param  s	the String value to be converted to ISO8601TimeInterface;
	 * 				should not be null;
	 * @param  isoti an object to get the converted value. The method uses this 
	 * 				object instead of creating a new one;
	 * @return the reference to the object provided by <code>isoti</code> parameter
	 * 				(if parsing is successful);
	 * @throws BadTimeFormatExceptionthrown if any exception occurs during 
	 * 				parsing operation. The exception's message includes the 
	 *				parsing position and parsing error description.
	 */
	public static final ISO8601TimeInterface parseISO8601TimeOfDay(String s, 
					ISO8601TimeInterface isoti) throws BadTimeFormatException {
		return parseISO8601TimeOfDay(s, isoti, false);
	}
	
	/**
	 * This method converts a String that contains ISO8601 TimeOfDay value 
	 * to an object of the class ISO8601TimeInterface.
	 * 
	 * @param  s	the String value to be converted to ISO8601TimeInterface;
	 * 				should not be null;
	 * @param  isoti an object to get the converted value. The method uses this 
	 * 				object instead of creating a new one;
	 * @param  basic use basic format for parsing
	 * @return the reference to the object provided by <code>isoti</code> parameter
	 * 				(if parsing is successful);
	 * @throws BadTimeFormatExceptionthrown if any exception occurs during 
	 * 				parsing operation. The exception's message includes the 
	 *				parsing position and parsing error description.
	 */
	public static final ISO8601TimeInterface parseISO8601TimeOfDay(String s, 
					ISO8601TimeInterface isoti, boolean basic) 
							throws BadTimeFormatException {
		// "hh:mm:ss" or "hhmmss" in basic form. Only hour, minute and second are written.
		int h, m, s1, p, len = s.length();
		try {
			h = readNumber(s, 0, 2, len);
			p = 2;
			if (!basic ) {
				checkSeparator(s, p++, ':', len);
			}
			m = readNumber(s, p, 2, len);
			p += 2;
			if (!basic) {
				checkSeparator(s, p++, ':', len);
			}
			s1 = readNumber(s, p, 2, len);
			p += 2;
			if (p != len) {
				throw new BadTimeFormatException("position " + p + ": unexpected extra characters");
			}
		} catch (NumberFormatException e) {
			throw new BadTimeFormatException(e.getMessage());
		}
		isoti.set(7, h); // hour
		isoti.set(8, m); // minute
		isoti.set(9, s1); // second
		return isoti;
	}
	
	/**
	 * This method converts a String that contains ISO8601 DateTime value 
	 * to an object of the class ISO8601TimeInterface.
	 * 
	 * @param  s	the String value to be converted to ISO8601TimeInterface;
	 * 				should not be null;
	 * @param  isoti an object to get the converted value. The method uses this 
	 * 				object instead of creating a new one;
	 * @return the reference to the object provided by <code>isoti</code> parameter
	 * 				(if parsing is successful);
	 * @throws BadTimeFormatExceptionthrown if any exception occurs during 
	 * 				parsing operation. The exception's message includes the 
	 *				parsing position and parsing error description.
	 */
	public static final ISO8601TimeInterface parseISO8601DateTime(String s, 
					ISO8601TimeInterface isoti) 
					throws BadTimeFormatException {
		return parseISO8601DateTime(s, isoti, false);
	}
	
	/**
	 * This method converts a String that contains ISO8601 DateTime value 
	 * to an object of the class ISO8601TimeInterface.
	 * 
	 * @param  s	the String value to be converted to ISO8601TimeInterface;
	 * 				should not be null;
	 * @param  isoti an object to get the converted value. The method uses this 
	 * 				object instead of creating a new one;
	 * @param basic use basic format for parsing
	 * @return the reference to the object provided by <code>isoti</code> parameter
	 * 				(if parsing is successful);
	 * @throws BadTimeFormatExceptionthrown if any exception occurs during 
	 * 				parsing operation. The exception's message includes the 
	 *				parsing position and parsing error description.
	 */
	public static final ISO8601TimeInterface parseISO8601DateTime(String s, 
					ISO8601TimeInterface isoti, boolean basic) 
					throws BadTimeFormatException {
		// "YYYY-MM-DDThh:mm:ss" (19 characters), or in basic form the same digits with no
		// separators and no 'T'. Only the six date and time fields are written.
		int y, m, d, h, mn, s1, p, len = s.length();
		try {
			y = readNumber(s, 0, 4, len);
			p = 4;
			if (!basic) {
				checkSeparator(s, p++, '-', len);
			}
			m = readNumber(s, p, 2, len);
			p += 2;
			if (!basic) {
				checkSeparator(s, p++, '-', len);
			}
			d = readNumber(s, p, 2, len);
			p += 2;
			if (!basic) {
				checkSeparator(s, p++, 'T', len);
			}
			h = readNumber(s, p, 2, len);
			p += 2;

			if (!basic) {
				checkSeparator(s, p++, ':', len);
			}
			mn = readNumber(s, p, 2, len);
			p += 2;
			if (!basic) {
				checkSeparator(s, p++, ':', len);
			}
			s1 = readNumber(s, p, 2, len);
			p += 2;
			if (p != len) {
				throw new BadTimeFormatException("position " + p + ": unexpected extra characters");
			}
		} catch (NumberFormatException e) {
			throw new BadTimeFormatException(e.getMessage());
		}
		isoti.set(1, y); // year
		isoti.set(2, m); // month
		isoti.set(4, d); // day of month
		isoti.set(7, h); // hour
		isoti.set(8, mn); // minute
		isoti.set(9, s1); // second
		return isoti;
	}
	
	/**
	 * Comma and dot both mark a fraction. 'W' yields the same token as the other designators, and
	 * the caller rereads the character to tell them apart.
	 */
	static final int nextDurationToken(String s, int p, int len) {
		char c;
		if (p < len) {
			c = s.charAt(p);
			if (c >= '0' && c <= '9') {
				return T_NUMBER;
			} else if (c == '.' || c ==  ',') {
				return T_DOT;
			} else if (c == 'Y' || c ==  'M' || c ==  'D' || c ==  'H' || c ==  'S') {
				return T_YMWDHS;
			} else if (c == 'W') {
				return T_YMWDHS;
			} else if (c ==  'T') {
				return T_T;
			} else {
				return T_UNKNOWN;
			}
		} else { /* end of value */
			return T_EOF;
		}
	}
	
	/**
	 * This method converts a String that contains ISO8601 Duration value 
	 * to an object of the class ISO8601TimeInterface.
	 * 
	 * @param  s	the String value to be converted to ISO8601TimeInterface;
	 * 				should not be null;
	 * @param  isoti an object to get the converted value. The method uses this 
	 * 				object instead of creating a new one;
	 * @return the reference to the object provided by <code>isoti</code> parameter
	 * 				(if parsing is successful);
	 * @throws BadTimeFormatExceptionthrown if any exception occurs during 
	 * 				parsing operation. The exception's message includes the 
	 *				parsing position and parsing error description.
	 */
	public static final ISO8601TimeInterface parseISO8601Duration(String s, 
				ISO8601TimeInterface isoti) throws BadTimeFormatException {
		return parseISO8601Duration(s, isoti, false);
	}
	
	/**
	 * This method converts a String that contains ISO8601 Duration value 
	 * to an object of the class ISO8601TimeInterface.
	 * 
	 * @param  s	the String value to be converted to ISO8601TimeInterface;
	 * 				should not be null;
	 * @param  isoti an object to get the converted value. The method uses this 
	 * 				object instead of creating a new one;
	 * @param basic use basic format for parsing
	 * @return the reference to the object provided by <code>isoti</code> parameter
	 * 				(if parsing is successful);
	 * @throws BadTimeFormatExceptionthrown if any exception occurs during 
	 * 				parsing operation. The exception's message includes the 
	 *				parsing position and parsing error description.
	 */
	public static final ISO8601TimeInterface parseISO8601Duration(String s, 
				ISO8601TimeInterface isoti, boolean basic) 
				throws BadTimeFormatException {
		return parseISO8601Duration(s, isoti, basic, 0, s.length());
	}
	
	/* Parses the duration held in s from position p up to position len */
	public static final ISO8601TimeInterface parseISO8601Duration(String s, 
				ISO8601TimeInterface isoti, boolean basic,
				int p, int len) 
				throws BadTimeFormatException {
		// p1 keeps the start for the error message, because the check below advances p. In basic
		// form no 'P' is expected and p stays at the first digit.
		int p1 = p;
		if (!basic && s.charAt(p++) != 'P') {
			throw new BadTimeFormatException("position " + p1 + ": durations should start with P character");
		}

		boolean end = false;
		// A value that is only "P" fails on the first pass. msg is checked only after each token
		// is handled, so a preset message throws at the start position.
		String msg = (p == len ? "unexpected end of value" : null);
		boolean first = true, inTime = false;
		// Every field starts UNDEFINED. i holds the integral part being read; r and fr_digs hold
		// the digits after a dot or comma and their count.
		int st = S_INIT, fr_digs = UNDEFINED,
			y = UNDEFINED, mo = UNDEFINED, d = UNDEFINED, w = UNDEFINED,
			h = UNDEFINED, mi = UNDEFINED, se = UNDEFINED, r = UNDEFINED,
			i = UNDEFINED, t, c;
		while (! end) {
			switch (nextDurationToken(s, p, len)) {
			case T_NUMBER:
				switch (st) {
				case S_INIT:
					// Falls through to S_INTEGER so the first digit is accumulated too.
					i = 0; first = true;
					st = S_INTEGER;

				case S_INTEGER:
					// The test is on the value before this digit is added, so it fires when the
					// digits read so far are all zero, e.g. at the second digit of "05D".
					if (!first && i == 0)
						msg = "the integral part of a designation shall not contain leading zeros";
					i = i * 10 + s.charAt(p) - '0';
					first = false;
					break;

				case S_FRACTION:
					r = r * 10 + s.charAt(p) - '0';
					fr_digs++;
					break;
					
				default:
					msg = "malformed duration value";
				}
				break;

			case T_YMWDHS:
				if (st == S_INTEGER || st == S_FRACTION) {
					// Before 'T', 'M' means month; after it, minutes.
					if (!inTime) {
						c = s.charAt(p);
						if (c == 'Y') {
							if (y == UNDEFINED)
								y = i;
							else
								msg = "unexpected duration field";
						} else if (c == 'M') {
							if (mo != UNDEFINED)
								msg = "unexpected duration field";
							else {
								// A month with no year stores year 0, keeping every field before
								// the last given one defined for the formatter.
								if (y != UNDEFINED)
									mo = i;
								else {
									// omitted year field is taken as zero
									mo = i;
									y = 0;
								}
							}
						} else if (c == 'W') {
							// Weeks are accepted only before any year and end the parse, so "P2W"
							// is allowed but "P1Y2W" is not.
							if (y == UNDEFINED) {
								w = i;
								// Week mark should be last in the string
								end = true;
							}
							else
								msg = "unexpected duration field";
						} else if (c == 'D') {
							if (d != UNDEFINED)
								msg = "unexpected duration field";
							else {
								// omitted year and month fields are taken as zero
								if (mo == UNDEFINED) {
									mo = 0;
								}
								if (y != UNDEFINED)
									d = i;
								else {
									d = i;
									y = 0;
								}
							}
						} else {
							msg = "unexpected duration field";
						}
					} else {
						// Time
						c = s.charAt(p);
						if (c == 'H') {
							if (h == UNDEFINED) {
								h = i;
							} else {
								msg = "unexpected duration field";
							}
						} else if (c == 'M') {
							if (mi == UNDEFINED) {
								// omitted hour field is taken as zero
								if (h == UNDEFINED) {
									h = 0;
								}
								mi = i;
							} else {
								msg = "unexpected duration field";
							}
						} else if (c == 'S') {
							if (se == UNDEFINED) {
								// omitted hour and minute fields are taken as zero
								if (mi == UNDEFINED) {
									mi = 0;
								}
								if (h == UNDEFINED) {
									h = 0;
								}
								se = i;
								// Second mark should be last in the string
								end = true;
							}
							else
								msg = "unexpected duration field";
						} else {
							msg = "unexpected duration field";
						}
					}
					// A fractional component must be the last one, so parsing ends here. A dot
					// followed straight by a designator, as in "PT1.S", fails.
					if (st == S_FRACTION) {
						if (fr_digs != 0) {
							end = true;
						} else
							msg = "no digits in fractional part";
					}
					// Back to S_INIT so the next digit starts a new component.
					st = S_INIT;
				} else 
					msg = "malformed duration value";
				break;
				
			case T_T:
				if (st == S_INIT) {
					if (inTime) {
						msg = "unexpected T separator";
					} else {
						// 'T' must be followed by something. Before the time part starts, any date
						// fields not yet given are set to 0, so "PT5M" gives year, month and day 0
						// and the formatter can reach the minutes.
						t = nextDurationToken (s, p + 1, len);
						if (t == T_EOF)
							msg = "expected digits";
						else {
							/* Check if there are omitted date fields*/
							if (y == UNDEFINED) {
								y = mo = d = 0;
							} else if (mo != UNDEFINED) {
								if (d == UNDEFINED) {
									d = 0;
								}
							} else {
								mo = d = 0;
							}
							inTime = true;
						}
					}
				} else {
					msg = "unexpected T separator";
				}
				break;
				
			case T_DOT:
				if (st == S_INTEGER) {
					fr_digs = 0; st = S_FRACTION;
					r = 0;
				} else
					msg = "unexpected dot or comma found";
				break;
				
			case T_EOF:
				if (st == S_INIT) {
					end = true;
				} else
					msg = "unexpected end of value";
				break;
				
			case T_UNKNOWN:
				msg = "invalid character in duration value";
				break;
				
			default:
				break;
			}
			// Once a final designator or the end is reached, nothing may follow. p is advanced
			// first so the message points at the extra character.
			if (msg == null && end) {
				// Check there are no any other characters
				p++;
				if (nextDurationToken (s, p, len) != T_EOF) {
					msg = "extra characters at the end of duration value: " + s.charAt(p);
				}
			}
			if (msg != null) {
				throw new BadTimeFormatException("position " + p + ": " + msg);
			}
			
			p++;
		}
		
		// Every duration field is written, UNDEFINED ones included, so values left in isoti by an
		// earlier parse are replaced. The fraction belongs to the last component: "PT1.50S" gives
		// second 1, fraction 50 and 2 fraction digits.
		isoti.set(1, y); // year
		isoti.set(2, mo); // month
		isoti.set(4, d); // day
		isoti.set(3, w); // week
		isoti.set(7, h); // hour
		isoti.set(8, mi); // minute
		isoti.set(9, se); // second
		
		isoti.set(11, r); // fraction
		isoti.set(10, fr_digs); // fraction digits
		return isoti;
	}

	/**
	 * This method converts a String that contains ISO8601 time 
	 * (Duration, Date, TimeOfDay or DateTime) to an object of the class ISO8601TimeInterface.
	 * 
	 * @param  s	the String value to be converted to ISO8601TimeInterface;
	 * 				should not be null;
	 * @param  isoti an object to get the converted value. The method uses this 
	 * 				object instead of creating a new one;
	 * @return the reference to the object provided by <code>isoti</code> parameter
	 * 				(if parsing is successful);
	 * @throws BadTimeFormatExceptionthrown if any exception occurs during 
	 * 				parsing operation. The exception's message includes the 
	 *				parsing position and parsing error description.
	 */
	public static final ISO8601TimeInterface parseISO8601Time(String s, 
				ISO8601TimeInterface isoti) throws BadTimeFormatException {
		
		// s must not be empty, since charAt(0) throws StringIndexOutOfBoundsException. A leading
		// 'P' selects the duration form.
		char c = s.charAt(0);
		if (c == 'P') {
			parseISO8601Duration(s, isoti);
			isoti.setDuration(true);
		} else {
			/* s represents a time instant */
			parseISO8601TimeInstant(s, isoti);
			isoti.setDuration(false);
		}
		
		return isoti;
	}

	static final int nextTimeToken(String s, int p, int len) {
		char c;
		if (p < len) {
			c = s.charAt(p);
			if (c >= '0' && c <= '9') {
				return T_NUMBER;
			} else if (c == '.' || c ==  ',') {
				return T_DOT;
			} else if (c == '-') {
				return T_HYPHEN;
			} else if (c == ':') {
				return T_COLON;
			} else if (c == 'W') {
				return T_WEEK;
			} else if (c ==  'T') {
				return T_T;
			} else if (c ==  '+') {
				return T_PLUS;
			} else if (c ==  'Z') {
				return T_Z;
			} else if (c ==  'C') { // Century
				return T_CENTURY;
			} else {
				return T_UNKNOWN;
			}
		} else { /* end of value */
			return T_EOF;
		}
	}
	
	/**
	 * This method converts a String that contains ISO8601 time
	 * (Date, TimeOfDay or DateTime) to an object of the class ISO8601TimeInterface.
	 * 
	 * @param  s	the String value to be converted to ISO8601TimeInterface;
	 * 				should not be null;
	 * @param  isoti an object to get the converted value. The method uses this 
	 * 				object instead of creating a new one;
	 * @return the reference to the object provided by <code>isoti</code> parameter
	 * 				(if parsing is successful);
	 * @throws BadTimeFormatExceptionthrown if any exception occurs during 
	 * 				parsing operation. The exception's message includes the 
	 *				parsing position and parsing error description.
	 */
	public static final ISO8601TimeInterface parseISO8601TimeInstant(String s, 
			ISO8601TimeInterface isoti) throws BadTimeFormatException {
		return parseISO8601TimeInstant(s, isoti, 0, s.length());
	}
	
	/* Parses the time instant held in s from position p up to position len */
	public static final ISO8601TimeInterface parseISO8601TimeInstant(String s, 
			ISO8601TimeInterface isoti, int p, int len) throws BadTimeFormatException {
		boolean neg = false;
		// A leading '-' negates the year or century after the loop; a leading '+' is skipped.
		if (s.charAt(p) == '-') {
			neg = true;
			p++;
		} else if (s.charAt(p) == '+') {
			p++;
		}
		
		// The value has no date part if it contains no 'T' separator but
		// contains a time separator or a time difference, or is two characters long
		boolean inTime = false;
		// indexOf searches past len, and the idx > len test ignores a 'T' belonging to a later
		// part of an interval. "10:30" and "10" are time only; "2024-01" is not.
		int idx = s.indexOf('T', p);
		if ((idx == -1) || (idx > len)) {
			idx = s.indexOf(':', p);
			if ((idx > p) && (idx < len)) {
				inTime = true;
			}
			idx = s.indexOf('.', p);
			if ((idx > p) && (idx < len)) {
				inTime = true;
			}
			idx = s.indexOf(',', p);
			if ((idx > p) && (idx < len)) {
				inTime = true;
			}
			// Plus sign is also regarded as separator
			idx = s.indexOf('+', p);
			if ((idx > p) && (idx < len)) {
				inTime = true;
			}
			// e.g. 10-01: hours followed by a negative time difference
			idx = s.indexOf('-', p);
			// Looks only at the first hyphen. In "10-05" it is two characters in, meaning hours
			// with a negative time difference; in "2024-01" it is four in.
			if ((idx - p == 2) || (len - p == 2)) {
				inTime = true;
			}
		}
		boolean end = false, w_fmt = false, inZone = false, negZone = false;
		// A negative sign is allowed only on a date. The message throws after the first token.
		String msg = ((neg && inTime) ? "expected digits for hours component but found '-'" : null);
		// days counts the hyphens of the date part, tf is the current time
		// field (0 - hour, 1 - minute, 2 - second)
		int st = S_INIT, days = 0, tf = 0, cnt = 0,
			i = UNDEFINED, r = UNDEFINED, fr_digs = UNDEFINED,
			century = UNDEFINED, yd = UNDEFINED,
			y = UNDEFINED, mo = UNDEFINED, w = UNDEFINED, d = UNDEFINED,
			dy = UNDEFINED, dw = UNDEFINED,
			h = UNDEFINED, mi = UNDEFINED, se = UNDEFINED,
			zo = UNDEFINED, z = UNDEFINED;
		while (! end) {
			switch (nextTimeToken(s, p, len)) {
			case T_NUMBER:
				switch (st) {
				case S_INIT:
					// cnt counts the digits of the current number so checkDigits can tell a month
					// (2) from a day of year (3) or a day of week (1). Falls through so the first
					// digit is counted.
					i = 0; cnt = 0;
					st = S_INTEGER;

				case S_INTEGER:
					i = i * 10 + s.charAt(p) - '0'; cnt++;
					break;

				case S_FRACTION:
					r = r * 10 + s.charAt(p) - '0';
					fr_digs++;
					break;
					
				default:
					msg = "malformed time value";
				}
				break;
				
			case T_HYPHEN: // '-'
				if (st == S_INTEGER && ! inTime) {
					// The year takes any number of digits. Its count is kept in yd so the value
					// can be written back with the same width.
					if (days == 0) {
						y = i;
						yd = cnt;
					} else if (days == 1) {
						// After "W", the second component is a two-digit week instead of a month,
						// as in "2024-W05-3".
						if (w_fmt) {
							w = checkDigits (cnt, 2, 3, i);
						} else {
							mo = checkDigits (cnt, 2, 2, i);
						}
					} else {
						msg = "unexpected hyphen character";
					}
					days++;
				} else if (st == S_INTEGER && ! inZone) {
					if (tf == 0) {
						h = checkDigits (cnt, 2, 7, i);
					} else if (tf == 1) {
						mi = checkDigits (cnt, 2, 8, i);
					} else if (tf == 2) {
						se = checkDigits (cnt, 2, 9, i);
					}
					tf = 0;
					// negative time difference
					inZone = true;
					negZone = true;
				} else if (st == S_FRACTION) {
					inZone = true;
					negZone = true;
				} else {
					msg = "unexpected hyphen character";
				}
				st = S_INIT;
				break;
				
			case T_T: // 'T'
				if (st == S_INIT) {
					if (century == UNDEFINED)
						msg = "unexpected T character";
				} else if (st == S_INTEGER && ! inTime) {
					// At 'T' the last date number decides the date form. After one hyphen it must
					// be a three-digit day of year, so "2024-01T10" fails. After two it is a day
					// of month or, in week form, a one-digit day of week.
					if (days == 1 && ! w_fmt) {
						dy = checkDigits (cnt, 3, 5, i);
					} else if (days == 2) {
						if (w_fmt) {
							dw = checkDigits (cnt, 1, 6, i);
						} else {
							d = checkDigits (cnt, 2, 4, i);
						}
					} else {
						msg = "unexpected T character";
					}
					inTime = true;
				} else
					msg = "unexpected T character";
				// 'T' cannot end the value.
				if (nextTimeToken (s, p + 1, len) == T_EOF)
					msg = "expected digits";
				st = S_INIT;
				break;
				
			case T_DOT:
				// A fraction is allowed only on a time field outside the time difference. It
				// closes that field, and tf restarts at 0 for a following time difference.
				if (st == S_INTEGER && inTime && ! inZone) {
					if (tf == 0) {
						h = checkDigits (cnt, 2, 7, i);
					} else if (tf == 1) {
						mi = checkDigits (cnt, 2, 8, i);
					} else if (tf == 2) {
						se = checkDigits (cnt, 2, 9, i);
					}
					fr_digs = 0; st = S_FRACTION;
					tf = 0;
					r = 0;
				} else
					msg = "unexpected dot or comma found";
				break;
				
			case T_EOF:
				if (st == S_INIT) {
					if (century == UNDEFINED)
						msg = "unexpected end of value";
				} else if (st == S_INTEGER) {
					if (! inTime) {
						if (days == 0) {
							y = i;
							yd = cnt;
						} else if (days == 1) {
							if (w_fmt) {
								w = checkDigits (cnt, 2, 3, i);
							} else if (cnt == 2) {
								mo = i;
							} else {
								dy = checkDigits (cnt, 3, 5, i);
							}
						} else if (days == 2) {
							if (w_fmt) {
								dw = checkDigits (cnt, 1, 6, i);
							} else {
								d = checkDigits (cnt, 2, 4, i);
							}
						}
					} else if (! inZone) {
						if (tf == 0) {
							h = checkDigits (cnt, 2, 7, i);
						} else if (tf == 1) {
							mi = checkDigits (cnt, 2, 8, i);
						} else if (tf == 2) {
							se = checkDigits (cnt, 2, 9, i);
						}
					} else {
						// time difference in minutes
						checkDigits (cnt, 2, fieldNames.length - 1, i);
						// The time difference is kept in minutes: "+05:30" gives 5 * 60 + 30 =
						// 330, and "-08" gives -480 once the sign is applied. Only the last part
						// goes through checkDigits.
						if (tf == 0) {
							zo = i * 60;
						} else if (tf == 1) {
							zo += i;
						}
					}
				} else if (st != S_FRACTION || fr_digs == 0) {
					msg = "unexpected end of value";
				}
				end = true;
				break;

			case T_UNKNOWN:
				msg = "invalid character in time value";
				break;
				
			case T_CENTURY:
				// A century ("20C") is only allowed as the first number of a date. Its digit count
				// goes into yd like a year's.
				if ((st == S_INTEGER) && ! inTime && (days == 0)) {
					century = i;
					yd = cnt;
				} else {
					msg = "unexpected century designator";
				}
				st = S_INIT;
				break;
				
			case T_WEEK:
				// 'W' must come right after the first hyphen, before any digits of the second
				// component.
				if ((st == S_INIT) && ! inTime && (days == 1) && ! w_fmt) {
					w_fmt = true;
				} else {
					msg = "unexpected week designator";
				}
				break;

			case T_PLUS: // '+'
				// In the time part '+' closes the current time field, or a fraction, and starts a
				// positive time difference.
				if (inTime && ! inZone) {
					if (st == S_INTEGER) {
						if (tf == 0) {
							h = checkDigits (cnt, 2, 7, i);
						} else if (tf == 1) {
							mi = checkDigits (cnt, 2, 8, i);
						} else if (tf == 2) {
							se = checkDigits (cnt, 2, 9, i);
						}
						inZone = true;
						tf = 0;
					} else if (st == S_FRACTION) {
						inZone = true;
						tf = 0;
					} else if (st == S_INTEGER && days == 0) {
						h = checkDigits (cnt, 2, 7, i);
					} else {
						msg = "unexpected plus sign";
					}
				} else if (st == S_INTEGER && ! inTime && days == 0) {
					h = checkDigits (cnt, 2, 7, i);
				} else {
					msg = "unexpected plus sign";
				}
				st = S_INIT;
				break;
				
			case T_COLON: // ':'
				if (st == S_INTEGER && inTime) {
					if (! inZone) {
						// A colon may follow hours or minutes; one after seconds is an error.
						// Inside a time difference only the hours may precede it, stored as
						// minutes.
						if (tf == 0) {
							h = checkDigits (cnt, 2, 7, i);
						} else if (tf == 1) {
							mi = checkDigits (cnt, 2, 8, i);
						} else {
							msg = "unexpected colon character";
						}
					} else if (tf == 0) {
						zo = i * 60;
					} else {
						msg = "unexpected colon character";
					}
					tf++;
				} else if (st == S_INTEGER && days == 0) {
					h = checkDigits (cnt, 2, 7, i);
					tf++;
					inTime = true;
				} else
					msg = "unexpected colon character";
				st = S_INIT;
				break;

			case T_Z:
				// 'Z' closes the current field and must be the last character; z set to 1 records
				// it.
				if (inTime && st == S_INTEGER) {
					if (tf == 0) {
						h = checkDigits (cnt, 2, 7, i);
					} else if (tf == 1) {
						mi = checkDigits (cnt, 2, 8, i);
					} else if (tf == 2) {
						se = checkDigits (cnt, 2, 9, i);
					}
					z = 1;
				} else if (inTime && st == S_FRACTION) {
					z = 1;
				} else if (! inTime && st == S_INTEGER && days == 0) {
					h = checkDigits (cnt, 2, 7, i);
					z = 1;
				} else {
					msg = "unexpected Z character";
				}
				end = true;
				break;

			default:
				break;
			}
			
			if (msg == null && end) {
				// Check there are no any other characters
				p++;
				if (nextTimeToken (s, p, len) != T_EOF) {
					msg = "extra characters at the end of time value: " + s.charAt(p);
				}
			}
			if (msg != null) {
				throw new BadTimeFormatException("position " + p + ": " + msg);
			}
			
			p++;
		}

		// The century is negated only when defined, so UNDEFINED stays as it is.
		isoti.set(14, neg && century != UNDEFINED ? -century : century); // century

		if (neg && y != UNDEFINED) {
			y = -y;
		}
		
		isoti.set(1, y); // year
		isoti.set(2, mo); // month
		isoti.set(3, w); // week
		isoti.set(4, d); // day of month
		isoti.set(5, dy); // day of year
		isoti.set(6, dw); // day of week
		isoti.set(7, h); // hour
		isoti.set(8, mi); // minute
		isoti.set(9, se); // second

		isoti.set(11, r); // fraction
		isoti.set(10, fr_digs); // fraction digits
		
		// Negating UNDEFINED leaves it UNDEFINED, because -Integer.MIN_VALUE overflows to itself.
		// An absent time difference therefore stays absent.
		isoti.set(12, negZone ? -zo : zo); // time difference
		isoti.set(13, z); // 'Z' designator
		isoti.set(15, yd); // year digits
		
		return isoti;
	}
	
	/**
	 * len is the digit count read and cnt the count required. field indexes fieldNames for the
	 * message. The value is returned unchanged.
	 */
	private static int checkDigits (int len, int cnt, int field, int val) 
		throws BadTimeFormatException {
		if (len != cnt) {
			throw new BadTimeFormatException ("Field \"" + fieldNames[field] + "\" is expected to contain "+cnt+" digits");
		}
		return val;
	}
	
	public static final GenericISO8601ValueInterface parseGenericISO8601Value(String s, GenericISO8601ValueInterface gisovi) 
		throws BadTimeFormatException {
		
		int p = 0, q, len = s.length();
		// Cleared first so parts of an earlier value do not survive when this one has fewer parts.
		gisovi.clear();
		
		if (s.length() == 0) {
			throw new BadTimeFormatException ("unexpected end of value");
		}
		int rc = UNDEFINED, digs;
		// Recurrence prefix "Rn/": n is the digits between 'R' and the first '/'. "R5/" gives
		// count 5 and 1 digit; "R/" gives count 0 and 0 digits.
		if (s.charAt(p) == 'R') {
			q = s.indexOf('/');
			if (q < 0) {
				throw new BadTimeFormatException ("Malformed recurrent interval value");
			} else {
				p = q + 1; /* q = index of '/' */
				digs = q - 1; /* number of digits between 'R' and '/' */
				if (digs > 0) {
					rc = readNumber (s, 1, digs, q);
				} else {
					rc = 0;
				}
				gisovi.setRecurrenceCount (rc);
				gisovi.setRecurrenceDigits (digs);
			}
		}
		
		// The first '/' after the prefix splits start and end. Each part is parsed only up to its
		// own end.
		int idx = s.indexOf('/', p), len1, p1;
		if (idx > 0) {
			len1 = idx;
			p1 = idx + 1;
		} else { 
			len1 = s.length();
			p1 = -1;
		}
		
		if (s.charAt(p) == 'P') {
			parseISO8601Duration(s, gisovi.setDuration1(), false, p, len1);
		} else {
			// With a recurrence, a single instant is rejected but a single duration is accepted.
			if (rc != UNDEFINED && idx < 0) {	
				throw new BadTimeFormatException ("expected solidus ('/')  component but found end of value");
			}
			/* s represents a time instant */
			parseISO8601TimeInstant(s, gisovi.setTime1(), p, len1);
		}
		
		if (p1 >= 0) {
			if (s.charAt(p1) == 'P') {
				parseISO8601Duration(s, gisovi.setDuration2(), false, p1, len);
			} else {
				parseISO8601TimeInstant(s, gisovi.setTime2(), p1, len);
				
				ISO8601TimeInterface d1 = gisovi.getTime1();
				ISO8601TimeInterface d2 = gisovi.getTime2();
				
				// The second instant inherits the first one's time difference only when it has
				// none of its own.
				if (d1 != null && d1.get(12) != UNDEFINED) {
					// Copy Time Zone value from the first element of period 
					// in the second (if it is an instant)
					if (d2.get(12) == UNDEFINED) {
						d2.set(12, d1.get(12));
					}
				}
			}
		}

		return gisovi;
	}
	
	/**
	 * Writes "MM-DD" or "MMDD". A false result from appendNumber is reported with the field that
	 * failed.
	 */
	static final void appendMD(StringBuffer sb, ISO8601TimeInterface t, boolean basic) throws BadTimeValueException {
		int i = t.get(2);
		if (ASN1TimeFormat.appendNumber (sb, i, 2)) {
			if (! basic) {
				sb.append('-');
			}
			i = t.get(4);
			if (ASN1TimeFormat.appendNumber (sb, i, 2)) {
			} else {
				throw new BadTimeValueException ("Day = " + i);
			}
		} else {
			throw new BadTimeValueException ("Month = " + i);
		}
	}

	/**
	 * Writes "hh:mm:ss" or "hhmmss", reporting the first field that fails.
	 */
	static final void appendHMS(StringBuffer sb, ISO8601TimeInterface t, boolean basic) throws BadTimeValueException {
		int i = t.get(7);
		if (ASN1TimeFormat.appendNumber (sb, i, 2)) {
			if (! basic) {
				sb.append(':');
			}
			i = t.get(8);
			if (ASN1TimeFormat.appendNumber (sb, i, 2)) {
				if (! basic) {
					sb.append(':');
				}
				i = t.get(9);
				if (ASN1TimeFormat.appendNumber (sb, i, 2)) {
				} else {
					throw new BadTimeValueException ("Second = " + i);
				}
			} else {
				throw new BadTimeValueException ("Minute = " + i);
			}
		} else {
			throw new BadTimeValueException ("Hour = " + i);
		}
	}
	
	/**
	 * This method converts an object of the class ISO8601TimeInterface 
	 * containing ISO8601 Date value to a string representation of this value.
	 * 
	 * @param <code>isoti</code> an object of the class ISO8601TimeInterface 
	 *		that contains ISO8601 Date value
	 * @return a string that represents a value provided by the 
	 *		<code>isoti</code> parameter
	 * @throws BadTimeValueException thrown if the <code>isoti</code> contains 
	 *		a wrong value. The exception's message includes a description
	 *		of a wrong value.
	 */
	public static final String formatISO8601Date(ISO8601TimeInterface isoti, boolean basic) 
			throws BadTimeValueException {
		StringBuffer sb = new StringBuffer();
		int i = isoti.get(1);
		
		if (ASN1TimeFormat.appendNumber (sb, i, 4)) {
			if (! basic) {
				sb.append('-');
			}
			appendMD (sb, isoti, basic);
			return sb.toString();
		} else {
			throw new BadTimeValueException ("Year = " + i);
		}
	}
	
	/**
	 * This method converts an object of the class ISO8601TimeInterface 
	 * containing ISO8601 DateTime value to a string representation of 
	 * this value.
	 * 
	 * @param <code>isoti</code> an object of the class ISO8601TimeInterface 
	 *		that contains ISO8601 DateTime value
	 * @return a string that represents a value provided by the 
	 *		<code>isoti</code> parameter
	 * @throws BadTimeValueException thrown if the <code>isoti</code> contains 
	 *		a wrong value. The exception's message includes a description
	 *		of a wrong value.
	 */
	public static final String formatISO8601DateTime(ISO8601TimeInterface isoti, boolean basic) 
			throws BadTimeValueException {
		// e.g. "2024-01-05T10:30:00", or "20240105103000" in basic form, which also drops the 'T'.
		StringBuffer sb = new StringBuffer();
		int i = isoti.get(1);
		if (ASN1TimeFormat.appendNumber (sb, i, 4)) {
			if (! basic) {
				sb.append('-');
			}
			appendMD (sb, isoti, basic);
			if (! basic) {
				sb.append('T');
			}
			appendHMS (sb, isoti, basic);
		} else {
			throw new BadTimeValueException ("Year = " + i);
		}
		return sb.toString();
	}
	
	/**
	 * This method converts an object of the class ISO8601TimeInterface 
	 * containing ISO8601 TimeOfDay value to a string representation of 
	 * this value.
	 * 
	 * @param <code>isoti</code> an object of the class ISO8601TimeInterface 
	 *		that contains ISO8601 TimeOfDay value
	 * @return a string that represents a value provided by the 
	 *		<code>isoti</code> parameter
	 * @throws BadTimeValueException thrown if the <code>isoti</code> contains 
	 *		a wrong value. The exception's message includes a description
	 *		of a wrong value.
	 */
	public static final String formatISO8601TimeOfDay(ISO8601TimeInterface isoti, boolean basic)
			throws BadTimeValueException {
		StringBuffer sb = new StringBuffer();
		appendHMS (sb, isoti, basic);
		return sb.toString();
	}
	
	/**
	 * This method converts an object of the class ISO8601TimeInterface 
	 * containing ISO8601 Duration value to a string representation of 
	 * this value.
	 * 
	 * @param <code>isoti</code> an object of the class ISO8601TimeInterface 
	 *		that contains ISO8601 Duration value
	 * @return a string that represents a value provided by the 
	 *		<code>isoti</code> parameter
	 * @throws BadTimeValueException thrown if the <code>isoti</code> contains 
	 *		a wrong value. The exception's message includes a description
	 *		of a wrong value.
	 */
	public static final String formatISO8601Duration(ISO8601TimeInterface isoti, 
					boolean basic) throws BadTimeValueException {
		StringBuffer sb = new StringBuffer();
		int i;
		if (! basic) {
			sb.append ('P');
		}
		// Walks the fields from year to second and stops at the first UNDEFINED one. That field's
		// designator is held in c and written last, after any fraction. omit is true while the
		// number just written still needs its designator. Zero fields are dropped, so year 1,
		// month 0, day 2 gives "P1Y2D".
		boolean omit = false;
		// Starts as 'D' for a value whose last defined field is the day.
		char c = 'D';
		i = isoti.get(3); // week
		if (i == UNDEFINED) {
			i = isoti.get(1); // year
			if (i != 0) {
				sb.append(Integer.toString(i));
				omit = true;
			}
			i = isoti.get(2); // month
			if (i != UNDEFINED) {
				if (omit) {
					sb.append ('Y');
				}
				if (i != 0) {
					sb.append(Integer.toString(i));
					omit = true;
				} else {
					omit = false;
				}

				i = isoti.get(4); // day
				if (i != UNDEFINED) {
					if (omit) {
						sb.append ('M');
					}
					if (i != 0) {
						sb.append(Integer.toString(i));
						omit = true;
					} else {
						omit = false;
					}
					i = isoti.get(7); // hour
					if (i != UNDEFINED) {
						if (omit) {
							sb.append ('D');
						}
						sb.append('T');
						if (i != 0) {
							sb.append(Integer.toString(i));
							omit = true;
						} else {
							omit = false;
						}

						i = isoti.get(8); // minute
						if (i != UNDEFINED) {
							if (omit) {
								sb.append ('H');
							}
							if (i != 0) {
								sb.append(Integer.toString(i));
								omit = true;
							} else {
								omit = false;
							}
							i = isoti.get(9); // second
							if (i != UNDEFINED) {
								c = 'S';
								if (omit) {
									sb.append ('M');
								}
								if (i != 0) {
									sb.append(Integer.toString(i));
									omit = true;
								} else {
									omit = false;
								}
							} else {
								c = 'M';
							}
						} else {
							c = 'H';
						}
					}
				} else {
					c = 'M';
				}
			} else {
				c = 'Y';
			}
		} else {
			sb.append(Integer.toString(i));
			c = 'W';
			omit = true;
		}
		
		// When every written field was zero, a "0" gives the final designator a number, e.g. "P0D"
		// or "PT0S".
		if (! omit) {
			sb.append ('0');
		}
		i = isoti.get(11); // fraction
		if (i != UNDEFINED) {
			sb.append ('.');
			int digs = isoti.get(10); // fraction digits
			String s1 = Integer.toString(i);
			// The fraction is left-padded to its stored digit count, so fraction 5 with 2 digits
			// gives ".05".
			for (int l = s1.length(); l < digs; l++) {
				sb.append('0');
			}
			sb.append (s1);
		}
		sb.append(c);
		return sb.toString();
	}
	
	
	/**
	 * This method converts object of the class AbstractISO8601Time to String.
	 * 
	 * @param t object to be converted;
	 * 
	 * @throws BadTimeValueException
	 */
	public static final String formatAbstractISO8601Time(AbstractISO8601Time t)
			throws BadTimeValueException {
		return formatAbstractISO8601Time (t, false);
	}

	/**
	 * This method converts object of the class AbstractISO8601Time to String.
	 * 
	 * @param t object to be converted;
	 * @param basic if true, then basic format is used
	 * 
	 * @throws BadTimeValueException
	 */
	public static final String formatAbstractISO8601Time(AbstractISO8601Time t,
						boolean basic) throws BadTimeValueException {
		String s = null;
		TypeInfo ti = (t == null) ? null : t.getBuiltinTypeInfo();
		// Dispatch uses the first tag of the built-in type: 31 DATE, 32 TIME-OF-DAY, 33 DATE-TIME,
		// 34 DURATION. A null t or missing type info gives tag 0 and an exception.
		int tag = (ti != null) ? ti.getTags().getTag(0) : 0;

        switch (tag) {
		case 31: // DATE
			s = formatISO8601Date (t, basic);
			break;
			
		case 32: // TIME-OF-DAY
			s = formatISO8601TimeOfDay (t, basic);
			break;
			
		case 33: // DATE-TIME
			s = formatISO8601DateTime (t, basic);
			break;
			
		case 34: // DURATION
			s = formatISO8601Duration (t, basic);
			break;
			
		default:
			throw new BadTimeValueException ("ISO8601TimeInterface value is bad");
		}
		return s;
	}
	
	/**
	 * This method returns a string that the given ISO8601String 
	 * object contains.
	 * 
	 * @param str an ISO8601String object to get a string from
	 * 
	 * @return string containing in the ISO8601String object
	 * 
	 * @throws BadTimeValueException
	 */
	public static final String formatISO8601String(ISO8601String str)
			throws BadTimeValueException {
		return str.stringValue();
	}
	
	/**
	 * This method returns a String that contains the canonical 
	 * representation of time value from the given ISO8601String 
	 * object <code>str</code>. Commas are replaced by dots, durations 
	 * are reformatted, zero minutes of a time difference are dropped and, 
	 * for an interval of two time instants, the time difference of the 
	 * second instant is dropped when it is the same as that of the first one.
	 * 
	 * @param str  an ISO8601String object to get canonical representation of
	 * 
	 * @return A string that contains the canonical representation of time 
	 *		from <code>str</code>.
	 *		
	 * @throws BadTimeValueException
	 * 		The method throws this exception if time value 
	 * 		from <code>str</code> is wrong.
	 * 
	 */
	public static final String formatCanonicalISO8601String(ISO8601String str)
			throws BadTimeValueException {
		String s = str.stringValue(), s1, s2, ind="";
		char c;
		int p, q, p1, len = s.length();
		
		// Commas become dots first, so every later step, the parsers included, sees one fraction
		// separator.
		s = s.replace (',', '.');
		
		c = s.charAt(0);
		// The "Rn/" prefix is copied unchanged.
		if (c == 'R') {
			p = s.indexOf ('/');
			p++;
			ind = s.substring (0, p);
		} else {
			p = 0;
		}
		q = s.indexOf ('/', p);
		boolean firstInstant = true;
		
		if (q > 0) {
			p1 = q + 1;
			len = s.length();
		} else {
			q = s.length();
			p1 = -1;
		}
		
		// A duration is rebuilt by parsing and formatting. firstInstant false turns off the time
		// difference comparison below, which applies only between two instants.
		if (s.charAt(p) == 'P') {
			ISO8601Duration d = new ISO8601Duration();
			try {
				parseISO8601Duration (s, d, false, p, q);
				s1 = formatISO8601Duration (d, false);
				firstInstant = false;
			}  catch (BadTimeFormatException e) {
				throw new BadTimeValueException (e.getMessage());
			}
		} else {
			/* s represents a time instant */
			s1 = formatCanonicalTimeInstant (s, p, q);
		}
		
		if (p1 < 0) {
			return ind + s1;
		} else {
			char c2;
			int zdig = 0, p2;
			
			if (s.charAt(p1) == 'P') {
				ISO8601Duration d = new ISO8601Duration();
				try {
					parseISO8601Duration (s, d, false, p1, len);
					s2 = formatISO8601Duration (d, false);
				}  catch (BadTimeFormatException e) {
					throw new BadTimeValueException (e.getMessage());
				}
			} else {
				s2 = formatCanonicalTimeInstant (s, p1, len);
				
				// Drop the time difference of the second instant if it repeats the first one
				p1 = s1.length();
				// Compares only when both canonical instants have the same length. A trailing
				// "+hh" or "-hh" is three characters. A '-' there is a date hyphen, as in
				// "2024-01-05", when the value has no ':' or '.'. A ':' there means "+hh:mm", and
				// six characters are compared. E.g. "2024-01-05T10:00+02/2024-01-06T10:00+02"
				// becomes "2024-01-05T10:00+02/2024-01-06T10:00".
				if (firstInstant && p1 == s2.length() && p1 > 4) {
					zdig = 3;
					c2 = s1.charAt(p1 - zdig);
					if (c2 == '-') {
						if (s1.indexOf(':') < 0 && s1.indexOf('.') < 0 && p1 > 6) {
							c2 = '\0';
						}
					} else if (c2 == ':' && p1 > 7) {
						c2 = s1.charAt(p1 - 6);
						zdig = 6;
					}
					if (c2 == '-' || c2 == '+') {
						p2 = s2.length();
						String tz = s1.substring (p1 - zdig, p1);
						if (tz.equals (s2.substring(p2 - zdig, p2))) {
							s2 = s2.substring(0, p2 - zdig);
						}
					}
				}
			}
			return ind + s1 + "/" + s2;
		}
	}
	
	/**
	 * Returns s from p to q (exclusive), dropping ":00" after a time difference sign.
	 * "10:00+05:00" becomes "10:00+05", while "+05:30" is kept. q > 7 keeps q - 6 inside the
	 * string.
	 */
	public static final String formatCanonicalTimeInstant (String s, int p, int q) {
		char c;
		// Drop zero minutes of a time difference
		if (q > 7) {
			c = s.charAt(q - 6);
			if (s.charAt(q - 1) == '0' && s.charAt(q - 2) == '0' &&
				s.charAt(q - 3) == ':' && (c == '+' || c == '-')) {
				q -= 3;
			}
		}
		return s.substring (p, q);
	}
}
