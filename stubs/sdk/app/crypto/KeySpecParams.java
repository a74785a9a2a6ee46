// Stand-in for the Huawei AGConnect SDK key parameters, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.crypto;

public final class KeySpecParams {
    public final int iterationCount;
    public final String rx;
    public final String ry;
    public final String rz;
    public final String salt;
    public final String algorithm;

    public KeySpecParams(int iterationCount, String rx, String ry, String rz, String salt, String algorithm) {
        this.iterationCount = iterationCount;
        this.rx = rx;
        this.ry = ry;
        this.rz = rz;
        this.salt = salt;
        this.algorithm = algorithm;
    }
}
