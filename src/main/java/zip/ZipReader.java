/*
 * Turns okio's central directory records into a path index and opens the zip over it: readEntry's
 * results go to buildIndex, whose map open hands to ZipFileSystem.
 */
package zip;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Path;
import okio.ZipFileSystem;
import okio.internal.ZipEntry;
import okio.internal.ZipFilesKt;

/** Reads a zip's central directory with okio and opens the zip as a file system. */
public final class ZipReader {
    private ZipReader() {
    }

    public static ZipEntryInfo readEntry(BufferedSource source) throws IOException {
        // okio parses one record at the source's position; its path and offset are copied into
        // ZipEntryInfo.
        ZipEntry entry = ZipFilesKt.readEntry(source);
        return new ZipEntryInfo(entry, entry.getCanonicalPath(), entry.getOffset());
    }

    public static String hexString(int value) {
        return "0x" + Integer.toHexString(value);
    }

    /** Indexes the entries by path, adding every parent directory with its children. */
    public static Map<Path, Object> buildIndex(List<ZipEntryInfo> entries) {
        Path root = ClasspathFiles.root;
        Map<Path, Object> result = new LinkedHashMap<>();
        // The root goes in first, so top-level entries find a parent and every walk up stops
        // there.
        result.put(root, directory(root));
        List<ZipEntryInfo> sorted = new ArrayList<>(entries);
        // Sorted paths put a directory before anything under it, so an explicit directory entry is
        // indexed before its children link to it.
        sorted.sort(Comparator.comparing(ZipEntryInfo::getCanonicalPath));
        for (ZipEntryInfo info : sorted) {
            // A repeated path leaves the later entry in the map but is not linked again, since the
            // first one already was.
            if (result.put(info.getCanonicalPath(), info.getEntry()) != null) {
                continue;
            }
            ZipEntry child = (ZipEntry) info.getEntry();
            // For /a/b/c with nothing indexed, this makes /a/b and /a, links each child, and stops
            // at the root.
            while (true) {
                Path parentPath = child.getCanonicalPath().parent();
                if (parentPath == null) {
                    break;
                }
                ZipEntry parent = (ZipEntry) result.get(parentPath);
                if (parent != null) {
                    parent.getChildren().add(child.getCanonicalPath());
                    break;
                }
                parent = directory(parentPath);
                result.put(parentPath, parent);
                parent.getChildren().add(child.getCanonicalPath());
                child = parent;
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public static FileSystem open(Path zipPath, FileSystem fileSystem, Map<Path, Object> index) {
        return new ZipFileSystem(zipPath, fileSystem, (Map<Path, ZipEntry>) (Map<?, ?>) index, null);
    }

    private static ZipEntry directory(Path path) {
        return new ZipEntry(path, true, "", -1L, -1L, -1L, -1, null, -1L);
    }
}
