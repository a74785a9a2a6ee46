// Stand-in for the Huawei AGConnect SDK decrypt interface, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.agc;

public interface Decryptor {
    String decryptValue(String s);
}
