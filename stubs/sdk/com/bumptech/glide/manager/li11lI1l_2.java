// Stand-in for the Huawei AGConnect SDK's FlexibleDecrypt (the app's copy sits under an obfuscated name in Glide's package), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package com.bumptech.glide.manager;

import app.crypto.KeySpecParams;

public final class li11lI1l_2 {
    public li11lI1l_2(KeySpecParams params) {
    }

    public String liiilil(String value) {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
