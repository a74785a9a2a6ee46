// Stand-in for a Dagger-generated factory of the merged SDKs (a built part), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package iIiiilii;

public final class ll111ii {
}
