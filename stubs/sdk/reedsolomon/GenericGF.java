// Stand-in for ZXing's Galois field (com.google.zxing.common.reedsolomon.GenericGF, whose tables and
// zero polynomial are package-private there) under the name the merged Reed-Solomon encoder
// (GoodsDisplayHandler kind 9, a kind nothing in the app creates) calls; the called members only.
package reedsolomon;

public final class GenericGF {
    private final int[] expTable;
    private final int[] logTable;
    private final GenericGFPoly zero;
    private final int size;
    private final int generatorBase;

    /** primitive: the field's irreducible polynomial; size: 2^bits; b: the generator base. */
    public GenericGF(int primitive, int size, int b) {
        this.size = size;
        this.generatorBase = b;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x *= 2;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GenericGFPoly(this, new int[] {0});
    }

    public int[] getExpTable() {
        return expTable;
    }

    public int[] getLogTable() {
        return logTable;
    }

    public GenericGFPoly getZero() {
        return zero;
    }

    public int getSize() {
        return size;
    }

    public int getGeneratorBase() {
        return generatorBase;
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}
