// Stand-in for Glide's ArrayPool, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package I1i1liii;

public interface ilIlIIll_2 {
}
