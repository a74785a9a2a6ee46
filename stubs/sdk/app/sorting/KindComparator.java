// Stand-in for the log SDK's log file order, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.sorting;

import java.io.File;
import java.util.Comparator;

public final class KindComparator implements Comparator<File> {
    public KindComparator(int kind) {
    }

    @Override
    public int compare(File a, File b) {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
