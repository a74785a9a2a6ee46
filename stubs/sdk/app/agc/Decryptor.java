// Stand-in for the Huawei AGConnect SDK decrypt interface (not served here): only the members the merged SDK branches call; does no work.
package app.agc;

public interface Decryptor {
    String decryptValue(String s);
}
