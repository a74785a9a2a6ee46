// Stand-in for Google datatransport runtime's InstanceFactory, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.provide;

public final class InstanceHolder {
    public Object instance;
}
