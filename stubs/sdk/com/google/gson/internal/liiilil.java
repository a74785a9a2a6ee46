// Stand-in for a Play services task holder (an obfuscated class the merged code places in Gson's package; Gson has no such class), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package com.google.gson.internal;

public final class liiilil {
    public Object I1iii;

    public liiilil(int kind) {
    }
}
