// Stand-in for a Dagger-generated factory of the merged SDKs (the object it builds), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package component;

import holder.ConfigHolder;
import pool.BufferPool;

public final class Wrapper {
    public Wrapper(BufferPool pool, ConfigHolder holder, Flags flags, Settings settings) {
    }
}
