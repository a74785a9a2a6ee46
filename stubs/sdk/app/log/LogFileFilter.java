// Stand-in for the log SDK's log file filter, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.log;

import java.io.File;
import java.io.FileFilter;

public final class LogFileFilter implements FileFilter {
    public LogFileFilter(int kind) {
    }

    @Override
    public boolean accept(File file) {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
