// Stand-in for Google datatransport runtime's SQLiteEventStore.Function, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.persistence;

public interface DatabaseFunction {
    Object applyTo(Object o);
}
