// Stand-in for a serialization library's reflection helper, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package reflect;

public final class ReflectionUtils {
    public ReflectionUtils(int kind) {
    }
}
