// Stand-in for a Dagger-generated factory of the merged SDKs (its provider interface), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package view;

public interface SlideView {
    Object get();
}
