// Stand-in for Google datatransport runtime's InstanceFactory (not served here): only the members the merged SDK branches call; does no work.
package app.provide;

public final class InstanceHolder {
    public Object instance;
}
