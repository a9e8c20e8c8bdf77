/*
 * Holds a named value and its index, turning an int-range sentinel into "0" and flagging that the
 * raw value was one.
 */
package torsatia.contractname;

public class NamedValue {

  public NamedValue(String name, String value, int index) {
    this.name = name;
    this.value = normalizeNumber(value);
    // Checks the raw value, so "2147483647" stores "0" with action true; "42" or "abc" gives
    // false.
    this.action = isSentinel(value);
    this.index = index;
  }

  /** Maps the int range sentinels (Integer.MAX_VALUE / MIN_VALUE) to "0"; other values pass through. */
  private static String normalizeNumber(String v) {
    try {
      // A null value throws on trim and is caught below, so it is stored as null.
      long n = Long.parseLong(v.trim());
      if (n == Integer.MAX_VALUE || n == Integer.MIN_VALUE) {
        return "0";
      }
    } catch (Exception e) {
      return v;        // Not numeric
    }
    return v;
  }

  private static boolean isSentinel(String v) {
    try {
      long n = Long.parseLong(v.trim());
      return (n == Integer.MAX_VALUE || n == Integer.MIN_VALUE);
    } catch (Exception e) {
      return false;    // Not numeric -> not a sentinel
    }
  }

  @Override
  public String toString() {
    return name + ":" + value + " isAction? " + this.action;
  }

  public String name = "";
  public String value = "0";
  public int index = -1;
  private boolean action = false;
}
