// Stand-in for a Dagger-generated factory of the merged SDKs (the object it builds), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package I1l11ii1;

import Il1iliI.ll111ii;
import IiIl.li11lI1l_2;
import iIliI1l.I1lIlIII_2;
import iIliI1l.ilIlIIll_2;

public final class i1i11I1I_2 {
    public i1i11I1I_2(ll111ii a, li11lI1l_2 b, iIiiilii.ll111ii c, ilIlIIll_2 d, I1lIlIII_2 e) {
    }
}
