// Stand-in for Firebase encoders' default encoder, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package llliIiI;

public final class liiilil {
    public static Object I1iii;
}
