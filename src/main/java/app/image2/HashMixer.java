/*
 * Scrambles a hash with a multiply, a 15-bit left rotation and a second multiply, keeping only the
 * low 32 bits.
 */
package app.image2;

public abstract class HashMixer {
    public static int mix(int rawHash) {
        return Integer.rotateLeft((int) (rawHash * 3432918353L), 15) * 461845907;
    }
}
