// Stand-in for Firebase encoders' ObjectEncoder, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package IiiIl1II;

public interface IlilIIi1_2 {
}
