/*
 * Checks ContractNameFormatter: formatCode followed by getDisplayName gives the display text.
 * setLocalized and clearLocalized switch that text between the English and Chinese forms, and
 * setCompact adds the strike. The static normalizeCode and resolveName, the code tables and
 * updateLabel, which paints a JLabel, are each checked on their own.
 */
package torsatia.contractname;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.Arrays;
import java.util.HashSet;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class ContractNameFormatterTest {

    /**
     * JUnit Jupiter builds a new test instance for each test method, so compact and language
     * settings never carry from one test into another.
     */
    private final ContractNameFormatter formatter = new ContractNameFormatter();

    private String format(String code) {
	formatter.formatCode(code);
	return formatter.getDisplayName();
    }

    @Test
    void formatsFutureOptionAndSpreadInEnglishAndChinese() {
	// A new formatter gives the English form before any language call.
	assertEquals("HSI-Jan-5", format("HSIF5"));
	assertEquals("HSI-Mar-5-CALL", format("HSI25000C5"));
	assertEquals("MHI-Jan/Feb-5", format("MHIF5/G5"));
	formatter.clearLocalized();
	assertEquals("\u6046\u6307-1\u6708-5", format("HSIF5"));
	assertEquals("\u6046\u6307-3\u6708-5-PUT", format("HSI25000O5"));
	assertEquals("\u5c0f\u578b\u6046\u6307-1\u6708/2\u6708-5", format("MHIF5/G5"));
	formatter.setLocalized();
	assertEquals("HSI-Jan-5", format("HSIF5"));
    }

    @Test
    void fiveCharactersAreAFutureAndSixAnOption() {
	// 'H' is March as a future, August call as an option.
	assertEquals("HSI-Mar-5", format("HSIH5"));
	// With six characters the extra digit is read as the strike, so the H becomes an option month.
	assertEquals("HSI-Aug-5-CALL", format("HSI1H5"));
    }

    @Test
    void callOrPutComesFromThisCodesLetter() {
	// The same month takes different letters for calls and puts: C is a March call and O a March
	// put, while L, M and X give a December call, a January put and a December put.
	assertEquals("HSI-Mar-5-PUT", format("HSI25000O5"));
	assertEquals("HSI-Mar-5-CALL", format("HSI25000C5"));
	assertEquals("HSI-Dec-5-CALL", format("HSI25000L5"));
	assertEquals("HSI-Jan-5-PUT", format("HSI25000M5"));
	assertEquals("HSI-Dec-5-PUT", format("HSI25000X5"));
    }

    @Test
    void compactShowsTheStrike() {
	formatter.setCompact(true);
	// In compact form the strike follows the product code, and the Chinese form ends with a
	// different word for a call than for a put.
	assertEquals("HSI25000-Mar-5-CALL", format("HSI25000C5"));
	assertEquals("HSI25000-Mar-5-PUT", format("HSI25000O5"));
	formatter.clearLocalized();
	assertEquals("\u6046\u630725000-3\u6708-5-\u8cfc", format("HSI25000C5"));
	assertEquals("\u6046\u630725000-3\u6708-5-\u6cbd", format("HSI25000O5"));
    }

    @Test
    void codeTooShortLeavesTheMessageAndNullThrows() {
	// A code too short to split does not throw: the exception message becomes the display name,
	// and the HSIF5 call before it shows that the old name is replaced. A null code does throw.
	String tooShort = assertThrows(StringIndexOutOfBoundsException.class, () -> "HS".substring(0, 3)).getMessage();
	format("HSIF5");
	assertEquals(tooShort, format("HS"));
	format("HSIF5");
	assertEquals(assertThrows(StringIndexOutOfBoundsException.class, () -> "HS/5".charAt(-1)).getMessage(), format("HS/5"));
	assertThrows(NullPointerException.class, () -> formatter.formatCode(null));
    }

    @Test
    void normalizesOptionFutureAndSpread() {
	// For an option, the strike moves to the end after a C. A future gains a trailing F, and a
	// spread is left unchanged.
	assertEquals("HSIO5C25000", ContractNameFormatter.normalizeCode("HSI25000C5"));
	assertEquals("HSIF5F", ContractNameFormatter.normalizeCode("HSIF5"));
	assertEquals("MHIF5/G5", ContractNameFormatter.normalizeCode("MHIF5/G5"));
    }

    @Test
    void resolvesProductName() {
	assertEquals("\u6046\u6307", ContractNameFormatter.resolveName("HSI", 0, ""));
    }

    @Test
    void resolvesSeriesByShortCodeConidAndUnderlying() {
	String mhiL3 = "\u5c0f\u578b\u6046\u6307\u8f49\u5009L3";
	// A series resolves by its short code, or by the third argument when the code is unknown.
	// HHI03 needs the number to pick between two names, and with 0 it comes back unchanged, like
	// any unknown code.
	assertEquals(mhiL3, ContractNameFormatter.resolveName("MHI03", 0, ""));
	assertEquals(mhiL3, ContractNameFormatter.resolveName("XYZ", 0, "16-4004--53"));
	assertEquals("\u570b\u6307\u8f49\u5009L3", ContractNameFormatter.resolveName("HHI03", 4001, ""));
	assertEquals("\u5c0f\u578b\u570b\u6307\u8f49\u5009L3", ContractNameFormatter.resolveName("HHI03", 4008, ""));
	assertEquals("HHI03", ContractNameFormatter.resolveName("HHI03", 0, ""));
	assertEquals("XYZ", ContractNameFormatter.resolveName("XYZ", 0, ""));
    }

    @Test
    void codeTablesAreFreshSetsOfTheirSizes() {
	// Clearing the returned sets leaves later calls at full size, so each call hands out a new
	// set.
	HashSet contracts = formatter.contractCodeSet();
	assertEquals(6, formatter.productCodeSet().size());
	assertEquals(56, contracts.size());
	assertEquals(41, formatter.conversionCodeSet().size());
	assertTrue(contracts.containsAll(formatter.conversionCodeSet()));
	assertTrue(contracts.containsAll(Arrays.asList(formatter.futureCodes)));
	contracts.clear();
	formatter.productCodeSet().clear();
	assertEquals(56, formatter.contractCodeSet().size());
	assertEquals(6, formatter.productCodeSet().size());
    }

    @Test
    void paintsLabelByProduct() {
	JLabel label = new JLabel();
	formatter.setCompact(true);
	// The second argument picks the language: 1 gives English and 2 the Chinese form. The label
	// text omits the strike even with compact on.
	formatter.updateLabel("HSI25000C5", 1, label, false);
	assertEquals("HSI-Mar-5-CALL", label.getText());
	assertEquals(new Color(0xd5b4ef).darker(), label.getBackground());
	assertEquals(Color.white, label.getForeground());
	assertTrue(label.isOpaque());
	formatter.updateLabel("HSIF5", 2, label, false);
	assertEquals("\u6046\u6307-1\u6708-5", label.getText());
	formatter.updateLabel("HSIF5", 1, label, false);
	assertEquals("HSI-Jan-5", label.getText());
    }

    @Test
    void labelOfUnknownProductOrShortConidGetsDefaultColours() {
	JLabel label = new JLabel();
	// A product with no colour of its own gets the default pair, and an over-short code blanks the
	// text instead of keeping HSIF5's.
	formatter.updateLabel("ABCF5", 1, label, false);
	assertEquals("ABC-Jan-5", label.getText());
	assertEquals(new Color(0xd0d0e9), label.getBackground());
	assertEquals(new Color(0, 0, 86), label.getForeground());
	formatter.updateLabel("HSIF5", 1, label, false);
	formatter.updateLabel("HSI", 1, label, false);
	assertEquals("", label.getText());
	assertEquals(new Color(0xd0d0e9), label.getBackground());
    }
}
