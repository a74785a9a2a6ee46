/*
 * Filters files by one of three fixed tests, chosen by the integer mode given at construction.
 */
package app.log;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class ModeFileFilter implements FileFilter {
    public final int mode;

    public ModeFileFilter(int mode) {
        this.mode = mode;
    }

    // 0: log files, 1: directories, otherwise: per-CPU entries
    @Override
    public boolean accept(File file) {
        switch (mode) {
            case 0: {
                return file.getName().endsWith(".log.txt");
            }
            case 1: {
                return file.isDirectory();
            }
            default: {
                // Pattern.matches must match the whole name, so cpu0 and cpu12 pass, but cpufreq
                // and cpu1a do not.
                return Pattern.matches("cpu[0-9]+", file.getName());
            }
        }
    }
}
