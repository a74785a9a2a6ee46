/*
 * Draws random values from the calling thread's ThreadLocalRandom. nextInt includes from, excludes
 * until, and throws when from is not less than until.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randombase.JavaRandomAdapter

class ThreadLocalRandomSource : JavaRandomAdapter() {

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun javaRandom(): Random { val t = ThreadLocalRandom.current(); return t }
}
