/*
 * Turns compact contract codes into readable display names, and maps product or series identifiers
 * to translated names. formatCode picks one of four formatters by the code's shape: a slash means
 * a spread, more than five characters an option, anything else a future. Each formatter cuts the
 * product prefix, the month letter and the trailing flag from fixed positions and writes
 * displayName, which getDisplayName returns. The localized and compact flags must be set before
 * formatCode; they choose raw or translated names and whether an option's strike is shown.
 * updateLabel runs that sequence for a Swing label and colours it by prefix, while resolveName and
 * normalizeCode are static and the three set builders only copy the constructor's arrays.
 */
package torsatia.contractname;

import java.awt.Color;
import java.util.HashSet;

import javax.swing.JLabel;

/**
 * Holds per-call state in the fields code, prefix, putOption and displayName, and formatCode
 * overwrites it on every call. getDisplayName therefore reflects only the most recent formatCode
 * call on the same instance. The class is final, so it cannot be subclassed. Its public non-final
 * field localized can be written directly as well as through setLocalized and clearLocalized, and
 * the formatters treat any value other than 0 like 1.
 */
public final class ContractNameFormatter {

    /**
     * Fills the code arrays and optionTypes. The formatting flags are not touched here: localized
     * starts at 1 and compact at false from the field initialisers, which run before this body, so
     * a fresh instance produces raw English-style names without strike prices.
     */
    public ContractNameFormatter() {
	// Six product codes, for MHI, HSI, HHI, MCH, CUS and HTI in that order. Each one's second part
	// (4004, 4002, 4001, 4008, 1013, 4038) is the number that resolveName compares against its
	// underlying argument for the series checks.
	productCodes = new String[] {
		    "16-4004",
		    "34-4002",
		    "38-4001",
		    "38-4008",
		    "70-1013",
		    "86-4038"
	};
	// Full series codes, each one a product code followed by a suffix. Five of the product groups
	// have -4, -22 and -23 plus the double-dash suffixes --55 up to --49, which makes ten each.
	// The 70-1013 group stops at --53 and has six, so the array holds 56 entries. These are the
	// same conid strings that resolveName tests one by one, and contractCodeSet copies them into a
	// HashSet.
	contractCodes = new String[]{		    
		    "34-4002-4",
		    "34-4002-22",
		    "34-4002-23",
		    "34-4002--55",
		    "34-4002--54",
		    "34-4002--53",
		    "34-4002--52",
		    "34-4002--51",
		    "34-4002--50",
		    "34-4002--49",		    
		    "16-4004-4",
		    "16-4004-22",
		    "16-4004-23",
		    "16-4004--55",
		    "16-4004--54",
		    "16-4004--53",
		    "16-4004--52",
		    "16-4004--51",
		    "16-4004--50",
		    "16-4004--49",		    
		    "38-4001-4",
		    "38-4001-22",
		    "38-4001-23",
		    "38-4001--55",
		    "38-4001--54",
		    "38-4001--53",
		    "38-4001--52",
		    "38-4001--51",
		    "38-4001--50",
		    "38-4001--49",		    
		    "38-4008-4",
		    "38-4008-22",
		    "38-4008-23",
		    "38-4008--55",
		    "38-4008--54",
		    "38-4008--53",
		    "38-4008--52",
		    "38-4008--51",
		    "38-4008--50",
		    "38-4008--49",		    
		    "70-1013-4",
		    "70-1013-22",
		    "70-1013-23",
		    "70-1013--55",
		    "70-1013--54",
		    "70-1013--53",		    
		    "86-4038-4",
		    "86-4038-22",
		    "86-4038-23",
		    "86-4038--55",
		    "86-4038--54",
		    "86-4038--53",
		    "86-4038--52",
		    "86-4038--51",
		    "86-4038--50",
		    "86-4038--49"
		};
	// A subset of contractCodes with 41 entries. Five groups contribute only their seven
	// double-dash codes. The 70-1013 group repeats all six of its contractCodes entries, including
	// -4, -22 and -23. Every string here also appears in contractCodes, so a code found in
	// conversionCodeSet is also found in contractCodeSet.
	conversionCodes = new String[] {
		    "34-4002--55",
		    "34-4002--54",
		    "34-4002--53",
		    "34-4002--52",
		    "34-4002--51",
		    "34-4002--50",
		    "34-4002--49",		    
		    "16-4004--55",
		    "16-4004--54",
		    "16-4004--53",
		    "16-4004--52",
		    "16-4004--51",
		    "16-4004--50",
		    "16-4004--49",		    
		    "38-4001--55",
		    "38-4001--54",
		    "38-4001--53",
		    "38-4001--52",
		    "38-4001--51",
		    "38-4001--50",
		    "38-4001--49",		    
		    "38-4008--55",
		    "38-4008--54",
		    "38-4008--53",
		    "38-4008--52",
		    "38-4008--51",
		    "38-4008--50",
		    "38-4008--49",		    
		    "70-1013-4",
		    "70-1013-22",
		    "70-1013-23",
		    "70-1013--55",
		    "70-1013--54",
		    "70-1013--53",		    
		    "86-4038--55",
		    "86-4038--54",
		    "86-4038--53",
		    "86-4038--52",
		    "86-4038--51",
		    "86-4038--50",
		    "86-4038--49"
		};
	
	// Public and final: the reference cannot be reassigned, but its elements can still be changed
	// through the array. It holds only the -4 codes of the 34-4002 and 38-4001 groups, not the -4
	// codes of the other four product groups in contractCodes.
	futureCodes = new String[] {
	    	"34-4002-4",
		    "38-4001-4"
	};
	// A public, mutable array holding 0 and 1. These are the same two values that optionMonthName
	// writes into putOption (0 for the A-L letters, 1 for M-X).
	optionTypes = new int[]{0,1};
    }

    /**
     * Entry point for formatting. Set the flags first with setLocalized or clearLocalized and
     * setCompact, because the formatters read them during this call. A null code throws
     * NullPointerException at the indexOf check, which is outside any try. Other malformed input,
     * such as a code under three characters, is caught inside the chosen formatter and its
     * exception message becomes displayName.
     */
    public final void formatCode(final String code) {
		// The private formatters read the field, not the parameter, so this assignment must come
		// before the dispatch below.
		this.code = code;
		// Cleared before the dispatch. Each formatter then overwrites it, either with the built
		// name or, on any exception, with exception.getMessage().
		displayName = "";
		// The slash test has to come before the length test. A spread such as "HSIF5/G5" is eight
		// characters long and would otherwise fall into the option branch below, which would read
		// its characters in the wrong positions.
		if (this.code.indexOf('/') != -1) {
		    formatSpread();
		    return;
		}
		// Length chooses between the option and future layouts. Six or more characters means an
		// option code with a strike between the prefix and the month letter, as in "HSI20000A5".
		// Five or fewer, as in "HSIF5", goes to formatShort.
		if (this.code.length() > 5) {
		    // compact true keeps the strike price (formatLongCode) and false drops it
		    // (formatPlainLong). The flag has no effect on spreads or futures. updateLabel always
		    // sets it to false.
		    if (compact) {
			formatLongCode();
		    } else {
			formatPlainLong();
		    }
		} else {
		    // Every code of five characters or fewer without a slash lands here. That includes
		    // codes shorter than three characters: their substring call in formatShort throws, and
		    // displayName becomes the exception message.
		    formatShort();
		}
    }

    /**
     * Sets localized to 1, which makes every formatter use the raw three-letter prefix and English
     * month abbreviations, for example "HSI-Jan-5" for "HSIF5". This is also the field's initial
     * value.
     */
    public final void setLocalized() {
	localized = 1;
    }

    /**
     * Sets localized to 0, the only value for which the formatters pass the prefix through
     * productName and the month through monthToChinese. The setting stays in place for every later
     * formatCode call on this instance until changed.
     */
    public final void clearLocalized() {
	localized = 0;
    }

    /**
     * Returns the result of the last formatCode call, or the empty string before any call. After a
     * malformed code it holds an exception message (possibly null) instead of a name, and nothing
     * in the return type tells the two apart.
     */
    public final String getDisplayName() {
	return displayName;
    }

    /**
     * Only matters for codes longer than five characters that contain no slash. The value stays in
     * place across formatCode calls until it is set again.
     */
    public final void setCompact(boolean flag) {
	compact = flag;
    }

    /**
     * Option layout with strike: a three-character prefix, the strike price from index 3 up to two
     * characters before the end, the option month letter, then a one-character flag. Example:
     * "HSI20000A5" has prefix "HSI", strike "20000", month 'A' (Jan, call) and flag '5'. With
     * localized 1 it formats as "HSI20000-Jan-5-CALL".
     */
    private void formatLongCode() {
	try {
	    // prefix is emptied first. If substring throws on a code shorter than three characters,
	    // the field then holds "" instead of the previous call's prefix.
	    prefix = "";
	    // The prefix is exactly three characters. Products with longer or shorter tickers would be
	    // split at the wrong place.
	    prefix = code.substring(0, 3);
	    // The flag is the last character, copied into the name as it is. It is neither validated
	    // nor mapped.
	    char flag = code.charAt(code.length() - 1);
	    // Option month letters come from optionMonthName's A-X alphabet, which is not the futures
	    // alphabet used by formatShort. For example, 'F' here means June, but in a future code it
	    // means January.
	    char month_code = code.charAt(code.length() - 2);
	    // The strike is everything between the prefix and the last two characters, so its length
	    // varies. For a six-character code such as "HSI5A2" it is the single character "5".
	    // Because length is at least six on this path, the bounds never cross.
	    String strike_price = code.substring(3, code.length() - 2);
	    // Called for its side effect. It sets putOption from the month letter, and the call/put
	    // branches just below read putOption. Without this call, the branch choice would use the
	    // value left by the previously formatted code. If the letter is outside A-X, putOption is
	    // not written and keeps that earlier value.
	    optionMonthName(month_code);
	    // Only localized 0 selects the translated product name and month; any other value keeps
	    // the raw prefix and the English month.
	    if (localized == 0)
	    {
		if (putOption == 0) {
		    // Call case in translated form: productName of the prefix, the strike, monthToChinese
		    // of the month, the flag, and a fixed escaped final character. For "HSI20000A5" the
		    // month part is the digit 1 followed by monthToChinese's suffix character. An unknown
		    // prefix passes through productName unchanged.
		    displayName = productName(prefix) + strike_price + "-" + monthToChinese(optionMonthName(month_code)) + "-" + flag + "-\u8cfc";
		} else {
		    // Put case, reached for month letters M-X. Same layout as the call line above, but
		    // with a different escaped final character.
		    displayName = productName(prefix) + strike_price + "-" + monthToChinese(optionMonthName(month_code))
			    + "-" + flag + "-\u6cbd";
		}
	    } else {
		// Raw form: the three-letter prefix is kept exactly as it appears in the code.
		if (putOption == 0) {
		    // Example: "MHI19800B3" has strike "19800", month 'B' (Feb, a call) and flag '3', so
		    // it gives "MHI19800-Feb-3-CALL".
		    displayName = prefix + strike_price + "-" + optionMonthName(month_code) + "-" + flag + "-CALL";
		} else {
		    // Example: "HHI7000N1" gives "HHI7000-Feb-1-PUT", because N is the second letter of
		    // the put range M-X and maps to February.
		    displayName = prefix + strike_price + "-" + optionMonthName(month_code) + "-" + flag + "-PUT";
		}

	    }
	} catch (Exception exception) {
	    // Any runtime exception, most likely StringIndexOutOfBoundsException from a code shorter
	    // than three characters, replaces the display name with its message instead of reaching
	    // the caller. getMessage can return null, in which case displayName becomes null.
	    displayName = exception.getMessage();
	}
    }

    /**
     * Spread layout. The first leg's month letter sits 5 characters from the end, and the second
     * leg's sits 2 from the end. Only the very last character is shown as the flag. Example:
     * "HSIF5/G5" gives first leg month 'F', second leg month 'G', flag '5', which formats as
     * "HSI-Jan/Feb-5" with localized 1. The letters are read with monthName (the futures
     * alphabet), not the option alphabet. A spread shorter than 5 characters throws, and
     * displayName becomes the exception message.
     */
    private void formatSpread()
    {
	// All three characters are read inside this try, so a short spread such as "HS/" ends in the
	// catch below instead of throwing out of formatCode.
	try {
	    // Emptied before slicing, so a failed substring does not leave the previous code's prefix
	    // behind.
	    prefix = "";
	    prefix = code.substring(0, 3);
	    // The flag is the very last character, which belongs to the second leg. The first leg's
	    // own trailing character, just before the slash, is never read.
	    char flag = code.charAt(code.length() - 1);
	    char second_leg_month = code.charAt(code.length() - 2);
	    // Positions are counted from the end, so only indices 0-2, length-5, length-2 and length-1
	    // are read. For example, "HSIFx/G5" formats exactly like "HSIF5/G5", and a first leg of a
	    // different width would shift which letter is read.
	    char first_leg_month = code.charAt(code.length() - 5);
	    // As in the other formatters, only localized 0 produces the translated form.
	    if (localized == 0)
	    {
		// Translated spread: productName of the prefix, then each leg's month through monthName
		// and monthToChinese. A leg letter outside the futures alphabet gives an empty month part,
		// because monthToChinese returns the empty string unchanged.
		displayName = productName(prefix) + "-" + monthToChinese(monthName(first_leg_month)) + "/" + monthToChinese(monthName(second_leg_month)) + "-" + flag;
	    } else {
		// Raw spread name. An unknown leg letter yields an empty month, so "HSIA5/G5" gives
		// "HSI-/Feb-5".
		displayName = prefix + "-" + monthName(first_leg_month) + "/" + monthName(second_leg_month) + "-" + flag;
	    }
	} catch (Exception exception) {
	    // Failure rule shared with the other formatters: the exception message becomes
	    // displayName.
	    displayName = exception.getMessage();
	}
    }

    /**
     * Option layout without the strike. Only the prefix, the month letter and the flag are read,
     * so "HSI20000A5" and "HSI19800A5" both format as "HSI-Jan-5-CALL" with localized 1. Used
     * whenever compact is false, which includes every updateLabel call.
     */
    private void formatPlainLong()
    {
	try {
	    prefix = "";
	    prefix = code.substring(0, 3);
	    // The strike characters between index 3 and length-2 are skipped entirely. They are not
	    // even checked for being present beyond the length test in formatCode.
	    char flag = code.charAt(code.length() - 1);
	    char month_code = code.charAt(code.length() - 2);
	    // Sets putOption for the branch test below. The returned month is thrown away here and
	    // computed again inside each branch.
	    optionMonthName(month_code);
	    if (localized == 0)
	    {
		// putOption was set by the call just above, so this test reflects the current code's
		// letter whenever that letter is in A-X.
		if (putOption == 0) {
		    // Translated variant: productName and monthToChinese are applied, and the ending is
		    // the literal "-CALL". For "HSI20000A5" the result is the translated HSI name, a dash,
		    // the digit 1 with monthToChinese's suffix, then "-5-CALL".
		    displayName = productName(prefix) + "-" + monthToChinese(optionMonthName(month_code)) + "-" + flag + "-CALL";
		} else {
		    // Put counterpart, for letters M-X, ending in the literal "-PUT".
		    displayName = productName(prefix) + "-" + monthToChinese(optionMonthName(month_code)) + "-" + flag + "-PUT";
		}
	    } else {
		if (putOption == 0) {
		    // Example: "HHI9000D2" has month 'D' (April, a call) and flag '2', so it gives
		    // "HHI-Apr-2-CALL".
		    displayName = prefix + "-" + optionMonthName(month_code) + "-" + flag + "-CALL";
		} else {
		    // Example: "HHI9000P2" gives "HHI-Apr-2-PUT", since P is the fourth put letter after
		    // M, N and O.
		    displayName = prefix + "-" + optionMonthName(month_code) + "-" + flag + "-PUT";
		}
	    }
	} catch (Exception exception) {
	    // A too-short code cannot reach this point from formatCode, because length is above five
	    // here. The catch still covers any other runtime exception.
	    displayName = exception.getMessage();
	}
    }

    /**
     * Future layout: the prefix, the futures month letter second from the end, and the flag last.
     * "HSIF5" gives "HSI-Jan-5" with localized 1. The fourth character is skipped, so any code of
     * three to five characters is accepted. "HSI" itself reads 'S' as the month (unknown, so
     * empty) and 'I' as the flag, giving "HSI--I".
     */
    private void formatShort() {
	try {
	    prefix = "";
	    // Throws for codes of zero to two characters; the catch below then turns the exception
	    // message into the display name.
	    prefix = code.substring(0, 3);
	    char flag = code.charAt(code.length() - 1);
	    // Futures month letter, decoded with monthName's F-to-Z alphabet, not with the option
	    // alphabet, so putOption is never touched on this path.
	    char month_code = code.charAt(code.length() - 2);
	    if (localized == 0)
	    {
		// Translated future name. For "HSIH5" the month part is the digit 3 followed by
		// monthToChinese's suffix character, and an unknown prefix is kept by productName's
		// fallback.
		displayName = productName(prefix) + "-" + monthToChinese(monthName(month_code)) + "-" + flag;
	    } else {
		// Example: "MCHZ4" gives "MCH-Dec-4", because Z is the last letter of the futures
		// alphabet.
		displayName = prefix + "-" + monthName(month_code) + "-" + flag;
	    }
	} catch (Exception exception) {
	    // Reached for codes under three characters, whose substring call fails before any name is
	    // built.
	    displayName = exception.getMessage();
	}
    }

    /**
     * Futures month alphabet: F G H J K M N Q U V X Z for January to December, skipping every
     * other letter. Any other character, including lower-case letters, returns the empty string
     * instead of throwing. 'F' means January here but June in optionMonthName, so the two decoders
     * are not interchangeable.
     */
    private static String monthName(char month_code) {
	switch (month_code) {
	    case 'F':
		return "Jan";
	    case 'G':
		return "Feb";
	    case 'H':
		return "Mar";
	    case 'J':
		return "Apr";
	    case 'K':
		return "May";
	    case 'M':
		return "Jun";
	    case 'N':
		return "Jul";
	    case 'Q':
		return "Aug";
	    case 'U':
		return "Sep";
	    case 'V':
		return "Oct";
	    case 'X':
		return "Nov";
	    case 'Z':
		return "Dec";
	    // The empty string is the unknown-month marker. monthToChinese returns it unchanged, so
	    // the name simply shows nothing between the dashes.
	    default:
		return "";
	}
    }

    // A-L are calls, M-X are puts; sets putOption as a side effect
    private String optionMonthName(char month_code) {
	// Letters map by offset: 'A' + n and 'M' + n both give month n + 1, so 'D' and 'P' are both
	// April and differ only in the putOption value written. This is an instance method, unlike
	// monthName, because of that write.
	switch (month_code) {
	    case 'A':
		putOption = 0;
		return "Jan";
	    case 'B':
		putOption = 0;
		return "Feb";
	    case 'C':
		putOption = 0;
		return "Mar";
	    case 'D':
		putOption = 0;
		return "Apr";
	    case 'E':
		putOption = 0;
		return "May";
	    case 'F':
		putOption = 0;
		return "Jun";
	    case 'G':
		putOption = 0;
		return "Jul";
	    case 'H':
		putOption = 0;
		return "Aug";
	    case 'I':
		putOption = 0;
		return "Sep";
	    case 'J':
		putOption = 0;
		return "Oct";
	    case 'K':
		putOption = 0;
		return "Nov";
	    case 'L':
		putOption = 0;
		return "Dec";
	    // First put letter. From here through X every case writes 1, the mirror of A-L writing 0.
	    case 'M':
		putOption = 1;
		return "Jan";
	    case 'N':
		putOption = 1;
		return "Feb";
	    case 'O':
		putOption = 1;
		return "Mar";
	    case 'P':
		putOption = 1;
		return "Apr";
	    case 'Q':
		putOption = 1;
		return "May";
	    case 'R':
		putOption = 1;
		return "Jun";
	    case 'S':
		putOption = 1;
		return "Jul";
	    case 'T':
		putOption = 1;
		return "Aug";
	    case 'U':
		putOption = 1;
		return "Sep";
	    case 'V':
		putOption = 1;
		return "Oct";
	    case 'W':
		putOption = 1;
		return "Nov";
	    case 'X':
		putOption = 1;
		return "Dec";
	    // An unknown letter writes nothing to putOption. The caller's call/put branch then keeps
	    // the value set by the last recognised letter on this instance, or 0 on a fresh instance.
	    default:
		return "";
	}
    }

    /**
     * Translates six known three-letter prefixes to escaped names. The comparison is exact and
     * case-sensitive, so any other prefix, such as "CNY" or "hsi", is returned unchanged. A null
     * argument throws NullPointerException at the first equals. The six strings are identical to
     * those resolveName returns for the base product codes.
     */
    private static String productName(String product_name) {
	if (product_name.equals("HSI")) {
	    return "\u6046\u6307";
	}
	if (product_name.equals("MHI")) {
	    return "\u5c0f\u578b\u6046\u6307";
	}
	if (product_name.equals("HHI")) {
	    return "\u570b\u6307";
	}
	if (product_name.equals("MCH")) {
	    return "\u5c0f\u578b\u570b\u6307";
	}
	if (product_name.equals("CUS")) {
	    return "\u4eba\u6c11\u5e63";
	}
	if (product_name.equals("HTI")) {
	    return "\u79d1\u6307";
	} else {
	    // The fallback keeps unknown prefixes visible in translated output. For example, "XYZF5"
	    // with localized 0 still starts with "XYZ-", followed by the translated month and "-5".
	    return product_name;
	}
    }

    /**
     * Converts an English abbreviation from monthName or optionMonthName into its month number
     * followed by a single fixed escaped character: "Jan" gives 1 plus that character, through
     * "Dec" giving 12 plus it. Any other input, including the empty unknown-month marker, comes
     * back unchanged, so a bad month letter never throws here.
     */
    private static String monthToChinese(String name) {
	if (name.equals("Jan")) {
	    return "1\u6708";
	}
	if (name.equals("Feb")) {
	    return "2\u6708";
	}
	if (name.equals("Mar")) {
	    return "3\u6708";
	}
	if (name.equals("Apr")) {
	    return "4\u6708";
	}
	if (name.equals("May")) {
	    return "5\u6708";
	}
	if (name.equals("Jun")) {
	    return "6\u6708";
	}
	if (name.equals("Jul")) {
	    return "7\u6708";
	}
	if (name.equals("Aug")) {
	    return "8\u6708";
	}
	if (name.equals("Sep")) {
	    return "9\u6708";
	}
	if (name.equals("Oct")) {
	    return "10\u6708";
	}
	if (name.equals("Nov")) {
	    return "11\u6708";
	}
	if (name.equals("Dec")) {
	    return "12\u6708";
	} else {
	    // Pass-through branch for the empty marker and any string that is not one of the twelve
	    // abbreviations.
	    return name;
	}
    }

    // Maps a product or series code to its Chinese display name
	public static String resolveName(String shortCode, int underlying, String conid) {

        // Checks run in a fixed order and the first match returns. A shortCode matching an earlier
        // test therefore wins over a conid matching a later one. Base product codes come first:
        // "MHI" or the product code "16-4004" returns the same string productName gives for "MHI".
        // A null shortCode throws NullPointerException here.
        if (!shortCode.equals("MHI") && !shortCode.equals("16-4004")) {
            // Three aliases for the HSI base name, including the literal long form "HANG SENG
            // INDEX". All three return the string productName gives for "HSI".
            if (!shortCode.equals("HSI")  
                    && !shortCode.equals("HANG SENG INDEX")  
                    && !shortCode.equals("34-4002")) {
                // HHI base name. "38-4001" here is the bare product code, not a full series conid.
                if (!shortCode.equals("HHI")
                        && !shortCode.equals("38-4001")) {
                    // MCH base name, for "MCH" or the product code "38-4008".
                    if (!shortCode.equals("MCH")
                            && !shortCode.equals("38-4008")) {
                        // Mini-HSI series. Each test matches on either shortCode or conid alone:
                        // the && of two negations continues only when both differ. underlying is
                        // never consulted for this product or for HSI below. conid is first
                        // dereferenced here, so a null conid only throws once this point is
                        // reached without an earlier match.
                        if (!shortCode.equals("MHI01")
                                && !conid.equals("16-4004--55")) {
                            // The L number rises with the short-code digit and falls with the
                            // conid number: it is 56 minus the number after the double dash. MHI02
                            // or "16-4004--54" therefore returns the name ending in L2.
                            if (!shortCode.equals("MHI02")
                                    && !conid.equals("16-4004--54")) {
                                if (!shortCode.equals("MHI03")
                                        && !conid.equals("16-4004--53")) {
                                    // Example: MHI04 or "16-4004--52" returns the L4 name, since
                                    // 56 - 52 = 4.
                                    if (!shortCode.equals("MHI04")
                                            && !conid.equals("16-4004--52")) {
                                        if (!shortCode.equals("MHI05")
                                                && !conid.equals("16-4004--51")) {
                                            if (!shortCode.equals("MHI06")
                                                    && !conid.equals("16-4004--50")) {
                                                // MHI07 or "16-4004--49" gives L7, the last
                                                // double-dash code in contractCodes for this
                                                // product.
                                                if (!shortCode.equals("MHI07")
                                                        && !conid.equals("16-4004--49")) {
                                                    // MHIC or "16-4004-22" returns the mini-HSI name
                                                    // with the ending that every product's -22 code
                                                    // uses. The next test, MHIP or "16-4004-23", does
                                                    // the same with the -23 ending.
                                                    if (!shortCode.equals("MHIC")
                                                            && !conid.equals("16-4004-22")) {
                                                        if (!shortCode.equals("MHIP")
                                                                && !conid.equals("16-4004-23")) {
                                                            // MHIF or "16-4004-4" returns the mini-HSI name with
                                                            // the ending that every product's -4 code uses.
                                                            if (!shortCode.equals("MHIF")
                                                                    && !conid.equals("16-4004-4")) {
                                                                // HSI series, with the same either-argument pattern
                                                                // as mini-HSI. HSI01 to HSI07, or "34-4002--55" to
                                                                // "34-4002--49", give L1 to L7. HSIC/-22, HSIP/-23
                                                                // and HSIF/-4 give the three other names, each
                                                                // starting with productName's HSI string.
                                                                if (!shortCode.equals("HSI01")
                                                                        && !conid.equals("34-4002--55")) {
                                                                    if (!shortCode.equals("HSI02")
                                                                            && !conid.equals("34-4002--54")) {
                                                                        if (!shortCode.equals("HSI03")
                                                                                && !conid.equals("34-4002--53")) {
                                                                            if (!shortCode.equals("HSI04")
                                                                                    && !conid.equals("34-4002--52")) {
                                                                                if (!shortCode.equals("HSI05")
                                                                                        && !conid.equals("34-4002--51")) {
                                                                                    if (!shortCode.equals("HSI06")
                                                                                            && !conid.equals("34-4002--50")) {
                                                                                        if (!shortCode.equals("HSI07")
                                                                                                && !conid.equals("34-4002--49")) {
                                                                                            // HSIC or the conid "34-4002-22". Like every test
                                                                                            // before this point, it matches regardless of
                                                                                            // underlying.
                                                                                            if (!shortCode.equals("HSIC")
                                                                                                    && !conid.equals("34-4002-22")) {
                                                                                                if (!shortCode.equals("HSIP")
                                                                                                        && !conid.equals("34-4002-23")) {
                                                                                                    // HSIF or "34-4002-4" is the last test that accepts
                                                                                                    // either argument without an underlying check, apart
                                                                                                    // from CNYF further down.
                                                                                                    if (!shortCode.equals("HSIF")
                                                                                                            && !conid.equals("34-4002-4")) {
                                                                                                        // From here the HHI series changes shape. A short
                                                                                                        // code such as HHI01 matches only when underlying is
                                                                                                        // 4001, and the conid is tested in the next nested
                                                                                                        // if. Example: ("HHI01", 4001, "x") returns the HHI
                                                                                                        // L1 name. ("HHI01", 9999, "x") passes every later
                                                                                                        // test and finally returns "HHI01" itself.
                                                                                                        if (!shortCode.equals("HHI01") || underlying != 4001) {
                                                                                                            // A conid still matches on its own, whatever
                                                                                                            // underlying is: "38-4001--55" returns the same L1
                                                                                                            // name as HHI01 with 4001.
                                                                                                            if (!conid.equals("38-4001--55")) {
                                                                                                                if (!shortCode.equals("HHI02") || underlying != 4001) {
                                                                                                                    if (!conid.equals("38-4001--54")) {
                                                                                                                        // Example: ("HHI03", 4001, "x") stops here with the
                                                                                                                        // HHI L3 name. So does ("other", 0, "38-4001--53")
                                                                                                                        // one level down.
                                                                                                                        if (!shortCode.equals("HHI03") || underlying != 4001) {
                                                                                                                            if (!conid.equals("38-4001--53")) {
                                                                                                                                if (!shortCode.equals("HHI04") || underlying != 4001) {
                                                                                                                                    if (!conid.equals("38-4001--52")) {
                                                                                                                                        if (!shortCode.equals("HHI05") || underlying != 4001) {
                                                                                                                                            if (!conid.equals("38-4001--51")) {
                                                                                                                                                if (!shortCode.equals("HHI06") || underlying != 4001) {
                                                                                                                                                    if (!conid.equals("38-4001--50")) {
                                                                                                                                                        // HHI07 with 4001, or "38-4001--49", gives the HHI
                                                                                                                                                        // L7 name, matching the seven double-dash codes of
                                                                                                                                                        // this group.
                                                                                                                                                        if (!shortCode.equals("HHI07") || underlying != 4001) {
                                                                                                                                                            if (!conid.equals("38-4001--49")) {
                                                                                                                                                                // HHIC with 4001, or "38-4001-22", gives the HHI -22
                                                                                                                                                                // name. HHIP with 4001, or "38-4001-23", two tests
                                                                                                                                                                // further in, gives the -23 name.
                                                                                                                                                                if (!shortCode.equals("HHIC") || underlying != 4001) {
                                                                                                                                                                    if (!conid.equals("38-4001-22")) {
                                                                                                                                                                        if (!shortCode.equals("HHIP") || underlying != 4001) {
                                                                                                                                                                            if (!conid.equals("38-4001-23")) {
                                                                                                                                                                                // HHIF with 4001, or "38-4001-4", gives the HHI -4
                                                                                                                                                                                // name. This is the last HHI test.
                                                                                                                                                                                if (!shortCode.equals("HHIF") || underlying != 4001) {
                                                                                                                                                                                    if (!conid.equals("38-4001-4")) {
                                                                                                                                                                                        // The same HHI short codes are reused for the MCH
                                                                                                                                                                                        // series and told apart only by underlying 4008.
                                                                                                                                                                                        // ("HHI03", 4008, "x") returns the MCH L3 name,
                                                                                                                                                                                        // while ("HHI03", 4001, "x") has already returned
                                                                                                                                                                                        // the HHI L3 name above. A conid such as
                                                                                                                                                                                        // "38-4008--53" gives the MCH L3 name with any
                                                                                                                                                                                        // underlying.
                                                                                                                                                                                        if (!shortCode.equals("HHI01") || underlying != 4008) {
                                                                                                                                                                                            if (!conid.equals("38-4008--55")) {
                                                                                                                                                                                                if (!shortCode.equals("HHI02") || underlying != 4008) {
                                                                                                                                                                                                    if (!conid.equals("38-4008--54")) {
                                                                                                                                                                                                        if (!shortCode.equals("HHI03") || underlying != 4008) {
                                                                                                                                                                                                            if (!conid.equals("38-4008--53")) {
                                                                                                                                                                                                                // HHI04 with 4008, or "38-4008--52", gives the MCH
                                                                                                                                                                                                                // L4 name. The 56-minus rule holds here too.
                                                                                                                                                                                                                if (!shortCode.equals("HHI04") || underlying != 4008) {
                                                                                                                                                                                                                    if (!conid.equals("38-4008--52")) {
                                                                                                                                                                                                                        if (!shortCode.equals("HHI05") || underlying != 4008) {
                                                                                                                                                                                                                            if (!conid.equals("38-4008--51")) {
                                                                                                                                                                                                                                if (!shortCode.equals("HHI06") || underlying != 4008) {
                                                                                                                                                                                                                                    if (!conid.equals("38-4008--50")) {
                                                                                                                                                                                                                                        // HHI07 with 4008, or "38-4008--49", gives the MCH
                                                                                                                                                                                                                                        // L7 name.
                                                                                                                                                                                                                                        if (!shortCode.equals("HHI07") || underlying != 4008) {
                                                                                                                                                                                                                                            if (!conid.equals("38-4008--49")) {
                                                                                                                                                                                                                                                // HHIC or HHIP with 4008, or the 38-4008 -22 and -23
                                                                                                                                                                                                                                                // conids, give the MCH -22 and -23 names.
                                                                                                                                                                                                                                                if (!shortCode.equals("HHIC") || underlying != 4008) {
                                                                                                                                                                                                                                                    if (!conid.equals("38-4008-22")) {
                                                                                                                                                                                                                                                        if (!shortCode.equals("HHIP") || underlying != 4008) {
                                                                                                                                                                                                                                                            if (!conid.equals("38-4008-23")) {
                                                                                                                                                                                                                                                                // HHIF with 4008, or "38-4008-4", gives the MCH -4
                                                                                                                                                                                                                                                                // name. This ends the MCH tests.
                                                                                                                                                                                                                                                                if (!shortCode.equals("HHIF") || underlying != 4008) {
                                                                                                                                                                                                                                                                    if (!conid.equals("38-4008-4")) {
                                                                                                                                                                                                                                                                        // CUS base name, for "CUS" or the product code
                                                                                                                                                                                                                                                                        // "70-1013". It equals productName("CUS").
                                                                                                                                                                                                                                                                        if (!shortCode.equals("CUS")
                                                                                                                                                                                                                                                                                && !shortCode.equals("70-1013")) {
                                                                                                                                                                                                                                                                            // CNYF or conid "70-1013-4" gives the -4 name built
                                                                                                                                                                                                                                                                            // on the CUS string. It is checked before the RMB
                                                                                                                                                                                                                                                                            // series, matches on either argument like the HSI
                                                                                                                                                                                                                                                                            // tests, and ignores underlying.
                                                                                                                                                                                                                                                                            if (!shortCode.equals("CNYF")
                                                                                                                                                                                                                                                                                    && !conid.equals("70-1013-4")) {
                                                                                                                                                                                                                                                                                // RMB series; its short codes require underlying
                                                                                                                                                                                                                                                                                // 1013. RMB01 to RMB03 give L1 to L3, matching the
                                                                                                                                                                                                                                                                                // three double-dash 70-1013 codes; this product has
                                                                                                                                                                                                                                                                                // no L4 to L7. ("RMB02", 1013, "x") returns L2, but
                                                                                                                                                                                                                                                                                // ("RMB02", 0, "x") falls through and returns
                                                                                                                                                                                                                                                                                // "RMB02".
                                                                                                                                                                                                                                                                                if (!shortCode.equals("RMB01") || underlying != 1013) {
                                                                                                                                                                                                                                                                                    if (!conid.equals("70-1013--55")) {
                                                                                                                                                                                                                                                                                        if (!shortCode.equals("RMB02") || underlying != 1013) {
                                                                                                                                                                                                                                                                                            if (!conid.equals("70-1013--54")) {
                                                                                                                                                                                                                                                                                                // RMB03 with 1013, or "70-1013--53", gives L3, the
                                                                                                                                                                                                                                                                                                // highest L number for this product.
                                                                                                                                                                                                                                                                                                if (!shortCode.equals("RMB03") || underlying != 1013) {
                                                                                                                                                                                                                                                                                                    if (!conid.equals("70-1013--53")) {
                                                                                                                                                                                                                                                                                                        // RMBC with 1013, or "70-1013-22", gives the CUS -22
                                                                                                                                                                                                                                                                                                        // name. RMBP with 1013, or "70-1013-23", just below,
                                                                                                                                                                                                                                                                                                        // gives the -23 name.
                                                                                                                                                                                                                                                                                                        if (!shortCode.equals("RMBC") || underlying != 1013) {
                                                                                                                                                                                                                                                                                                            if (!conid.equals("70-1013-22")) {
                                                                                                                                                                                                                                                                                                                if (!shortCode.equals("RMBP") || underlying != 1013) {
                                                                                                                                                                                                                                                                                                                    if (!conid.equals("70-1013-23")) {
                                                                                                                                                                                                                                                                                                                        // HTI base name, for "HTI" or "86-4038". It is
                                                                                                                                                                                                                                                                                                                        // reached only after every other product's tests
                                                                                                                                                                                                                                                                                                                        // have failed.
                                                                                                                                                                                                                                                                                                                        if (!shortCode.equals("HTI") && !shortCode.equals("86-4038")) {
                                                                                                                                                                                                                                                                                                                            // HTI series. Short codes require underlying 4038,
                                                                                                                                                                                                                                                                                                                            // in the same seven-plus-three shape as HHI: HTI01
                                                                                                                                                                                                                                                                                                                            // to HTI07, or conids --55 to --49, give L1 to L7.
                                                                                                                                                                                                                                                                                                                            if (!shortCode.equals("HTI01") || underlying != 4038) {
                                                                                                                                                                                                                                                                                                                                if (!conid.equals("86-4038--55")) {
                                                                                                                                                                                                                                                                                                                                    if (!shortCode.equals("HTI02") || underlying != 4038) {
                                                                                                                                                                                                                                                                                                                                        if (!conid.equals("86-4038--54")) {
                                                                                                                                                                                                                                                                                                                                            if (!shortCode.equals("HTI03") || underlying != 4038) {
                                                                                                                                                                                                                                                                                                                                                if (!conid.equals("86-4038--53")) {
                                                                                                                                                                                                                                                                                                                                                    // HTI04 with 4038, or "86-4038--52", gives the HTI
                                                                                                                                                                                                                                                                                                                                                    // L4 name.
                                                                                                                                                                                                                                                                                                                                                    if (!shortCode.equals("HTI04") || underlying != 4038) {
                                                                                                                                                                                                                                                                                                                                                        if (!conid.equals("86-4038--52")) {
                                                                                                                                                                                                                                                                                                                                                            if (!shortCode.equals("HTI05") || underlying != 4038) {
                                                                                                                                                                                                                                                                                                                                                                if (!conid.equals("86-4038--51")) {
                                                                                                                                                                                                                                                                                                                                                                    if (!shortCode.equals("HTI06") || underlying != 4038) {
                                                                                                                                                                                                                                                                                                                                                                        if (!conid.equals("86-4038--50")) {
                                                                                                                                                                                                                                                                                                                                                                            if (!shortCode.equals("HTI07") || underlying != 4038) {
                                                                                                                                                                                                                                                                                                                                                                                if (!conid.equals("86-4038--49")) {
                                                                                                                                                                                                                                                                                                                                                                                    // HTIC or HTIP with 4038, or the 86-4038 -22 and -23
                                                                                                                                                                                                                                                                                                                                                                                    // conids, give the HTI -22 and -23 names.
                                                                                                                                                                                                                                                                                                                                                                                    if (!shortCode.equals("HTIC") || underlying != 4038) {
                                                                                                                                                                                                                                                                                                                                                                                        if (!conid.equals("86-4038-22")) {
                                                                                                                                                                                                                                                                                                                                                                                            if (!shortCode.equals("HTIP") || underlying != 4038) {
                                                                                                                                                                                                                                                                                                                                                                                                if (!conid.equals("86-4038-23")) {
                                                                                                                                                                                                                                                                                                                                                                                                    // HTIF with 4038, or "86-4038-4", gives the HTI -4
                                                                                                                                                                                                                                                                                                                                                                                                    // name. This is the final test.
                                                                                                                                                                                                                                                                                                                                                                                                    if (!shortCode.equals("HTIF") || underlying != 4038) {
                                                                                                                                                                                                                                                                                                                                                                                                        if (!conid.equals("86-4038-4")) {
                                                                                                                                                                                                                                                                                                                                                                                                            // Nothing matched, so the short code comes back
                                                                                                                                                                                                                                                                                                                                                                                                            // unchanged. Callers get their input back for
                                                                                                                                                                                                                                                                                                                                                                                                            // unknown codes and for series short codes whose
                                                                                                                                                                                                                                                                                                                                                                                                            // underlying did not match.
                                                                                                                                                                                                                                                                                                                                                                                                            return shortCode;
                                                                                                                                                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                                                                                                                                                            // Both HTI -4 paths return one literal, whichever
                                                                                                                                                                                                                                                                                                                                                                                                            // argument matched. Keep this one and the next
                                                                                                                                                                                                                                                                                                                                                                                                            // identical when changing the name.
                                                                                                                                                                                                                                                                                                                                                                                                            return "\u79d1\u6307\u671f\u8ca8";
                                                                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                                                                                                                                        return "\u79d1\u6307\u671f\u8ca8";
                                                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                                                                                                                                    return "\u79d1\u6307\u8a8d\u6cbd\u671f\u6b0a";
                                                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                                                                                                                                return "\u79d1\u6307\u8a8d\u6cbd\u671f\u6b0a";
                                                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                                                                                                                                            return "\u79d1\u6307\u8a8d\u8cfc\u671f\u6b0a";
                                                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                                                                                                                        return "\u79d1\u6307\u8a8d\u8cfc\u671f\u6b0a";
                                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                                                                                                                    // The L suffix is plain ASCII appended after the
                                                                                                                                                                                                                                                                                                                                                                                    // escaped part. The same escaped middle precedes L1
                                                                                                                                                                                                                                                                                                                                                                                    // to L7 across products, with only the product part
                                                                                                                                                                                                                                                                                                                                                                                    // in front changing.
                                                                                                                                                                                                                                                                                                                                                                                    return "\u79d1\u6307\u8f49\u5009L7";
                                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                                                                                                                return "\u79d1\u6307\u8f49\u5009L7";
                                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                                                                                                                            return "\u79d1\u6307\u8f49\u5009L6";
                                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                                                                                                        return "\u79d1\u6307\u8f49\u5009L6";
                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                                                                                                    return "\u79d1\u6307\u8f49\u5009L5";
                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                                                                                                return "\u79d1\u6307\u8f49\u5009L5";
                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                                                                                                            return "\u79d1\u6307\u8f49\u5009L4";
                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                                                                                        return "\u79d1\u6307\u8f49\u5009L4";
                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                                                                                    return "\u79d1\u6307\u8f49\u5009L3";
                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                                                                                return "\u79d1\u6307\u8f49\u5009L3";
                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                                                                                            return "\u79d1\u6307\u8f49\u5009L2";
                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                                                                        return "\u79d1\u6307\u8f49\u5009L2";
                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                                                                    return "\u79d1\u6307\u8f49\u5009L1";
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                                                                return "\u79d1\u6307\u8f49\u5009L1";
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                                                                            // Equal to productName("HTI"), so translated labels
                                                                                                                                                                                                                                                                                                                            // and resolved names agree for the bare product.
                                                                                                                                                                                                                                                                                                                            return "\u79d1\u6307";
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                                                        return "\u4eba\u6c11\u5e63\u8a8d\u6cbd\u671f\u6b0a";
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                                                    return "\u4eba\u6c11\u5e63\u8a8d\u6cbd\u671f\u6b0a";
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                                                return "\u4eba\u6c11\u5e63\u8a8d\u8cfc\u671f\u6b0a";
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                                                            return "\u4eba\u6c11\u5e63\u8a8d\u8cfc\u671f\u6b0a";
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                                        return "\u4eba\u6c11\u5e63\u8f49\u5009L3";
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                                    return "\u4eba\u6c11\u5e63\u8f49\u5009L3";
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                                return "\u4eba\u6c11\u5e63\u8f49\u5009L2";
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                                            return "\u4eba\u6c11\u5e63\u8f49\u5009L2";
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                        return "\u4eba\u6c11\u5e63\u8f49\u5009L1";
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                    return "\u4eba\u6c11\u5e63\u8f49\u5009L1";
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                // The -4 name for CUS, reached through CNYF or
                                                                                                                                                                                                                                                                                // "70-1013-4". It is a single return because that
                                                                                                                                                                                                                                                                                // test takes either argument in one condition.
                                                                                                                                                                                                                                                                                return "\u4eba\u6c11\u5e63\u671f\u8ca8";
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                            // Equal to productName("CUS").
                                                                                                                                                                                                                                                                            return "\u4eba\u6c11\u5e63";
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                        // Each series that requires an underlying returns
                                                                                                                                                                                                                                                                        // its name twice: once for the
                                                                                                                                                                                                                                                                        // short-code-plus-underlying match and once for the
                                                                                                                                                                                                                                                                        // conid match. Both literals must stay identical
                                                                                                                                                                                                                                                                        // when a name changes.
                                                                                                                                                                                                                                                                        return "\u5c0f\u578b\u570b\u6307\u671f\u8ca8";
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                    return "\u5c0f\u578b\u570b\u6307\u671f\u8ca8";
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                return "\u5c0f\u578b\u570b\u6307\u8a8d\u6cbd\u671f\u6b0a";
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                            return "\u5c0f\u578b\u570b\u6307\u8a8d\u6cbd\u671f\u6b0a";
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                        return "\u5c0f\u578b\u570b\u6307\u8a8d\u8cfc\u671f\u6b0a";
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                    return "\u5c0f\u578b\u570b\u6307\u8a8d\u8cfc\u671f\u6b0a";
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                return "\u5c0f\u578b\u570b\u6307\u8f49\u5009L7";
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                            return "\u5c0f\u578b\u570b\u6307\u8f49\u5009L7";
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                        return "\u5c0f\u578b\u570b\u6307\u8f49\u5009L6";
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                    return "\u5c0f\u578b\u570b\u6307\u8f49\u5009L6";
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                return "\u5c0f\u578b\u570b\u6307\u8f49\u5009L5";
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            return "\u5c0f\u578b\u570b\u6307\u8f49\u5009L5";
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        return "\u5c0f\u578b\u570b\u6307\u8f49\u5009L4";
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    return "\u5c0f\u578b\u570b\u6307\u8f49\u5009L4";
                                                                                                                                                                                                                }
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                return "\u5c0f\u578b\u570b\u6307\u8f49\u5009L3";
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            return "\u5c0f\u578b\u570b\u6307\u8f49\u5009L3";
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        return "\u5c0f\u578b\u570b\u6307\u8f49\u5009L2";
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    return "\u5c0f\u578b\u570b\u6307\u8f49\u5009L2";
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                return "\u5c0f\u578b\u570b\u6307\u8f49\u5009L1";
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            return "\u5c0f\u578b\u570b\u6307\u8f49\u5009L1";
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        // HHI -4 name, reached from the conid "38-4001-4".
                                                                                                                                                                                        // The identical literal just below serves HHIF with
                                                                                                                                                                                        // 4001.
                                                                                                                                                                                        return "\u570b\u6307\u671f\u8ca8";
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    return "\u570b\u6307\u671f\u8ca8";
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                return "\u570b\u6307\u8a8d\u6cbd\u671f\u6b0a";
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            return "\u570b\u6307\u8a8d\u6cbd\u671f\u6b0a";
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        return "\u570b\u6307\u8a8d\u8cfc\u671f\u6b0a";
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    return "\u570b\u6307\u8a8d\u8cfc\u671f\u6b0a";
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                return "\u570b\u6307\u8f49\u5009L7";
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            return "\u570b\u6307\u8f49\u5009L7";
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        return "\u570b\u6307\u8f49\u5009L6";
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    return "\u570b\u6307\u8f49\u5009L6";
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                return "\u570b\u6307\u8f49\u5009L5";
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            return "\u570b\u6307\u8f49\u5009L5";
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        return "\u570b\u6307\u8f49\u5009L4";
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    return "\u570b\u6307\u8f49\u5009L4";
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                return "\u570b\u6307\u8f49\u5009L3";
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            return "\u570b\u6307\u8f49\u5009L3";
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        return "\u570b\u6307\u8f49\u5009L2";
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    return "\u570b\u6307\u8f49\u5009L2";
                                                                                                                }
                                                                                                            } else {
                                                                                                                return "\u570b\u6307\u8f49\u5009L1";
                                                                                                            }
                                                                                                        } else {
                                                                                                            // HHI L1 name for HHI01 with 4001. The conid path
                                                                                                            // for "38-4001--55" returns the same literal just
                                                                                                            // above.
                                                                                                            return "\u570b\u6307\u8f49\u5009L1";
                                                                                                        }
                                                                                                    } else {
                                                                                                        // HSIF or "34-4002-4". From here down, the HSI and
                                                                                                        // mini-HSI tests each have a single else, since each
                                                                                                        // test covers both arguments in one condition.
                                                                                                        return "\u6046\u6307\u671f\u8ca8";
                                                                                                    }
                                                                                                } else {
                                                                                                    return "\u6046\u6307\u8a8d\u6cbd\u671f\u6b0a";
                                                                                                }
                                                                                            } else {
                                                                                                return "\u6046\u6307\u8a8d\u8cfc\u671f\u6b0a";
                                                                                            }
                                                                                        } else {
                                                                                            return "\u6046\u6307\u8f49\u5009L7";
                                                                                        }
                                                                                    } else {
                                                                                        return "\u6046\u6307\u8f49\u5009L6";
                                                                                    }
                                                                                } else {
                                                                                    return "\u6046\u6307\u8f49\u5009L5";
                                                                                }
                                                                            } else {
                                                                                return "\u6046\u6307\u8f49\u5009L4";
                                                                            }
                                                                        } else {
                                                                            return "\u6046\u6307\u8f49\u5009L3";
                                                                        }
                                                                    } else {
                                                                        return "\u6046\u6307\u8f49\u5009L2";
                                                                    }
                                                                } else {
                                                                    // HSI01 or "34-4002--55" gives the HSI L1 name.
                                                                    return "\u6046\u6307\u8f49\u5009L1";
                                                                }
                                                            } else {
                                                                return "\u5c0f\u578b\u6046\u6307\u671f\u8ca8";
                                                            }
                                                        } else {
                                                            return "\u5c0f\u578b\u6046\u6307\u8a8d\u6cbd\u671f\u6b0a";
                                                        }
                                                    } else {
                                                        return "\u5c0f\u578b\u6046\u6307\u8a8d\u8cfc\u671f\u6b0a";
                                                    }
                                                } else {
                                                    return "\u5c0f\u578b\u6046\u6307\u8f49\u5009L7";
                                                }
                                            } else {
                                                return "\u5c0f\u578b\u6046\u6307\u8f49\u5009L6";
                                            }
                                        } else {
                                            return "\u5c0f\u578b\u6046\u6307\u8f49\u5009L5";
                                        }
                                    } else {
                                        return "\u5c0f\u578b\u6046\u6307\u8f49\u5009L4";
                                    }
                                } else {
                                    return "\u5c0f\u578b\u6046\u6307\u8f49\u5009L3";
                                }
                            } else {
                                return "\u5c0f\u578b\u6046\u6307\u8f49\u5009L2";
                            }
                        } else {
                            // MHI01 or "16-4004--55". The returns unwind in reverse order of the
                            // tests, so the earliest series test's result sits lowest.
                            return "\u5c0f\u578b\u6046\u6307\u8f49\u5009L1";
                        }
                    } else {
                        return "\u5c0f\u578b\u570b\u6307";
                    }
                } else {
                    return "\u570b\u6307";
                }
            } else {
                return "\u6046\u6307";
            }
        } else {
            // Outermost else: the first test's result sits at the very end, because each else
            // closes the if that was opened earliest.
            return "\u5c0f\u578b\u6046\u6307";
        }
    }

    /**
     * Builds a new raw HashSet from productCodes on every call. Callers can modify the returned
     * set without touching the array or the sets returned by later calls. Iteration order is not
     * that of the array. The six product codes are distinct, so none collapse.
     */
    public final HashSet productCodeSet() {
	HashSet set = new HashSet();

	try {
	    for (int i = 0; i < productCodes.length; i++) {
		// HashSet.add ignores an element that is already present, so a repeated code in the array
		// would appear once in the set.
		set.add(productCodes[i]);
	    }
	} catch (ArrayIndexOutOfBoundsException exception) {
	}

	return set;
    }

    /**
     * Same copy pattern over contractCodes. The 56 distinct series conids give a 56-element set,
     * built again on each call.
     */
    public final HashSet contractCodeSet() {
	HashSet set = new HashSet();

	try {
	    for (int i = 0; i < contractCodes.length; i++) {
		set.add(contractCodes[i]);
	    }
	} catch (ArrayIndexOutOfBoundsException exception) {
	}

	return set;
    }

    /**
     * Same copy pattern over conversionCodes, giving 41 elements, each of which is also in
     * contractCodeSet.
     */
    public final HashSet conversionCodeSet() {
	HashSet set = new HashSet();

	try {
	    for (int i = 0; i < conversionCodes.length; i++) {
		set.add(conversionCodes[i]);
	    }
	} catch (ArrayIndexOutOfBoundsException exception) {
	}

	return set;
    }

    /**
     * Reorders a code into product, type letter, flag, month and, for options, strike. It uses the
     * same shape rules as formatCode but ignores the compact flag and has no try. Option
     * "HSI20000A5" becomes "HSIO5A20000", and future "HSIF5" becomes "HSIF5F". A null code throws
     * NullPointerException, and fewer than three characters throws StringIndexOutOfBoundsException
     * to the caller.
     */
    public static String normalizeCode(final String code) {
	String normalizedCode;
	// A slash means a spread, checked first as in formatCode, so spreads are never sliced by the
	// branches below.
	if (code.indexOf('/') == -1) {
	    // The length > 5 test is the same as formatCode's option test, so both methods agree on
	    // which codes are options.
	    if (code.length() > 5) // option code:
	    {
		// The flag (last character) moves ahead of the month letter, and the strike, read from
		// index 3 to two before the end, goes last. For "HHI7000N1": "HHI" + "O" + "1" + "N" +
		// "7000" = "HHIO1N7000".
		normalizedCode = code.substring(0, 3)                      // product code
			+ "O"
			+ code.substring(code.length() - 1)
			+ code.substring(code.length() - 2, code.length() - 1) // month
			+ code.substring(3, code.length() - 2);                // strike price
	    } else // future code:
	    {
		// "F" marks a future and there is no strike part. For "HHIK4": "HHI" + "F" + "4" + "K" =
		// "HHIF4K". A three-character "HSI" gives "HSIFIS", because the month and flag positions
		// overlap the prefix.
		normalizedCode = code.substring(0, 3)                      // product code
			+ "F"
			+ code.substring(code.length() - 1)
			+ code.substring(code.length() - 2, code.length() - 1); // month
	    }
	} else // spread:
	{
	    // Spread codes pass through unmodified, whatever their length.
	    normalizedCode = code;
	}
	return normalizedCode;
    }

    /**
     * Public and mutable. It is written by setLocalized, clearLocalized and updateLabel and read
     * by all four formatters, where only 0 means translated.
     */
    public int localized = 1;
    /**
     * Call/put marker, written only by optionMonthName: 0 for a call, 1 for a put. It persists
     * across calls, so its value depends on the last recognised option letter decoded on this
     * instance.
     */
    private int putOption = 0;
    /**
     * Three-character product prefix of the current code. Each formatter empties it and refills
     * it.
     */
    private String prefix = "";
    /**
     * The current code, set by formatCode before dispatch. The private formatters read only this
     * field.
     */
    private String code = "";
    /**
     * The last formatted result or exception message, exposed through getDisplayName.
     */
    private String displayName = "";
    /**
     * false by default, so long codes drop the strike unless setCompact(true) is called.
     */
    private boolean compact = false;

    /**
     * Background colours per product prefix, as 24-bit RGB values passed to java.awt.Color.
     * updateLabel applies darker() to the HSI and HHI colours and uses the MHI, MCH and HTI
     * colours directly.
     */
    private static Color mhiColor = new Color(0x397c93);
    private static final Color hhiColor = new Color(0x99FF99);
    private static final Color hsiColor = new Color(0xd5b4ef);
    private static final Color mchColor = new Color(0xC28B8F);
    /**
     * Used for blank labels and for any prefix without its own colour, such as CUS. It is always
     * paired with the RGB (0, 0, 86) foreground instead of white.
     */
    private static final Color defaultColor = new Color(0xd0d0e9);
    private static final Color htiColor = new Color(0x7a8f9f);

    /**
     * Filled once in the constructor. productCodeSet copies it into a new set each time.
     */
    private String[] productCodes;
    /**
     * The 56 series conids, copied by contractCodeSet.
     */
    private String[] contractCodes;
    /**
     * The 41-entry subset of contractCodes, copied by conversionCodeSet.
     */
    private String[] conversionCodes;
    /**
     * A blank final field, so the constructor must assign it exactly once, which it does.
     */
    public final String[] futureCodes;
    /**
     * Public, non-final and mutable. It is set to {0, 1} in the constructor.
     */
    public int[] optionTypes;

    /**
     * Formats conid and paints label with its text and product colour. mode == 2 selects the
     * translated names; any other value selects the raw prefix. The strike price is never shown
     * because compact is forced off. Any exception is swallowed, so the label may be left partly
     * updated, for example with new text and an old background. A null label throws inside the try
     * and is silently ignored.
     */
    public final void updateLabel(final String conid, final int mode, final JLabel label, final boolean unlocalized) {
	// Each call here also changes this instance's state: localized, compact, code, prefix and
	// displayName all stay changed after it returns.
	try {
	    // mode 2 shows the Chinese names
	    if (mode == 2) {
		// The flag change persists after the call, so a later direct formatCode call uses whatever
		// mode the last updateLabel left.
		clearLocalized();
	    } else {
		setLocalized();
	    }
	    // Forced off here and left off afterwards. A caller that wants strike prices must call
	    // setCompact(true) again before its next formatCode.
	    setCompact(false);

	    // Codes under five characters are blanked instead of formatted, so four-character codes
	    // that formatShort would accept never reach it from here. Null is tested first, so
	    // conid.length() is not evaluated for null.
	    if (conid == null || conid.length() < 5) {
		label.setText("");
		label.setBackground(defaultColor);
		// setOpaque(true) is not called on this path. A JLabel only paints its background when it
		// is opaque, so the default colour shows only if the label was made opaque earlier, for
		// example by a previous call.
		label.setForeground(new Color(0, 0, 86));
		return;
	    }

	    // Runs the formatter with the flags just set. displayName is read on the next lines, so no
	    // other formatCode call on this instance may come in between.
	    formatCode(conid);
	    // Made opaque so the setBackground below is actually painted; a JLabel is non-opaque by
	    // default.
	    label.setOpaque(true);
	    label.setText(getDisplayName());
	    // The colour comes from the raw first three characters of conid, not from the translated
	    // name, so it is the same in both modes. A spread is coloured by its first leg's prefix,
	    // like any other code.
	    final String productCode = conid.substring(0, 3);
	    // White text is the default for the coloured products. The final else replaces it for
	    // default-coloured prefixes.
	    label.setForeground(Color.white);
	    // HSI and HHI use the darker() variants of their base colours; MHI, MCH and HTI use their
	    // colours directly.
	    if (productCode.equals("HSI")) {
		label.setBackground(hsiColor.darker());
	    } else if (productCode.equals("MHI")) {
		label.setBackground(mhiColor);
	    } else if (productCode.equals("HHI")) {
		label.setBackground(hhiColor.darker());
	    } else if (productCode.equals("MCH")) {
		label.setBackground(mchColor);
	    } else if (productCode.equals("HTI")) {
		label.setBackground(htiColor);
	    } else {
		// CUS and any prefix not listed above fall here and get the light default background with
		// the dark foreground.
		label.setBackground(defaultColor);
		label.setForeground(new Color(0, 0, 86));
	    }
	} catch (Exception exception) {
	}
    }

}
