// Stand-in for ZXing's polynomial over a Galois field (com.google.zxing.common.reedsolomon
// .GenericGFPoly, package-private there) under the name the merged Reed-Solomon encoder
// (GoodsDisplayHandler kind 9, a kind nothing in the app creates) calls; the called members only.
package reedsolomon;

public final class GenericGFPoly {
    private final GenericGF field;
    private final int[] coefficients;

    /** Coefficients from the highest degree down; leading zeros are dropped. */
    public GenericGFPoly(GenericGF field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[] {0};
            } else {
                this.coefficients = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    public GenericGF getField() {
        return field;
    }

    public int[] getCoefficients() {
        return coefficients;
    }

    public int degree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        return coefficients[0] == 0;
    }

    /** Sum (the same as difference in this field): coefficients xor-ed from the lowest degree up. */
    public GenericGFPoly addOrSubtract(GenericGFPoly other) {
        // Unlike ZXing, which throws IllegalArgumentException when the two polynomials belong to
        // different fields, this stub never compares the fields.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smaller = coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            int[] temp = smaller;
            smaller = larger;
            larger = temp;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        return new GenericGFPoly(field, sum);
    }
}
