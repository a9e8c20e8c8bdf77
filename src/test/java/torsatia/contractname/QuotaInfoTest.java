/*
 * Checks that QuotaInfo copies premium and demand from the So when it is built, so later changes
 * to the So do not reach it.
 */
package torsatia.contractname;

import static org.junit.jupiter.api.Assertions.*;

import omni.obj.client.So;
import org.junit.jupiter.api.Test;

class QuotaInfoTest {

  @Test
  void copiesPremiumAndDemandOnce() {
    So so = new So();
    so.premium = 120;
    so.demand = 7;
    QuotaInfo quota = new QuotaInfo(so, "HSI");
    so.premium = 1;
    so.demand = 2;
    assertEquals(120, quota.premium);
    assertEquals(7, quota.demand);
    assertEquals("HSI", quota.label);
  }
}
