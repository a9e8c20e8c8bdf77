/*
 * Copies the premium and demand ints from a So and pairs them with a caller-supplied label.
 */
package torsatia.contractname;

import omni.obj.client.So;

public final class QuotaInfo {
  public QuotaInfo(So so, String label) {
    this.premium = so.premium;
    this.demand = so.demand;
    this.label = label;
  }

  public int premium = 0;
  public int demand = 0;
  public String label = "";
}
