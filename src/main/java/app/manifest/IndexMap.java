/*
 * Builds a lookup table once at class load, sized by the array that EnumOrdinals.values(6)
 * returns, where slot i holds i+1.
 */
package app.manifest;

import enums.EnumOrdinals;

public abstract class IndexMap {

  public static final int[] indexMap = new int[EnumOrdinals.values(6).length];

  static {
    // Each write sits in its own try block, so a NoSuchFieldError skips only that slot.
    try {
      indexMap[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      indexMap[1] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      indexMap[2] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      indexMap[3] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      indexMap[4] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      indexMap[5] = 6;
    } catch (NoSuchFieldError e) {
    }
  }

}
