/*
 * Maps four PushPlatform constants to separate new instances of one service class. serviceByType
 * is filled once when the class loads and is then read by platform key.
 */
package app.manifest;

import com.xiaomi.push.service.llI1IIll_2;

import java.util.HashMap;

public abstract class AssembleServiceRegistry {
    public static final HashMap serviceByType = new HashMap();

    static {
        serviceByType.put(PushPlatform.ASSEMBLE_PUSH_HUAWEI, new llI1IIll_2());
        serviceByType.put(PushPlatform.ASSEMBLE_PUSH_FCM, new llI1IIll_2());
        serviceByType.put(PushPlatform.ASSEMBLE_PUSH_COS, new llI1IIll_2());
        serviceByType.put(PushPlatform.ASSEMBLE_PUSH_FTOS, new llI1IIll_2());
    }
}
