// Stand-in for the trading client's series object, which the programs that host this library
// hand to QuotaInfo. Not the real class: it holds only the fields the library reads.
package omni.obj.client;

public class So {
  public int premium = 0;
  public int demand = 0;
}
