/*
 * Checks that NamedValue turns the int extremes into "0", even with surrounding spaces, and that a
 * nonzero third argument reports as an action. Other values, even non-numeric or null, pass
 * unchanged.
 */
package torsatia.contractname;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class NamedValueTest {

  @Test
  void sentinelsReadZeroAndAreReported() {
    NamedValue max = new NamedValue("bid", "2147483647", 3);
    assertEquals("0", max.value);
    assertEquals("bid:0 isAction? true", max.toString());
    assertEquals("0", new NamedValue("ask", " -2147483648 ", 4).value);
  }

  @Test
  void otherValuesPassUnchanged() {
    assertEquals("bid:25000 isAction? false", new NamedValue("bid", "25000", 0).toString());
    assertEquals("abc", new NamedValue("bid", "abc", 0).value);
    assertNull(new NamedValue("bid", null, 0).value);
  }
}
