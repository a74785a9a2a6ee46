/*
 * Persists performance entries to files and later turns them into client reports. flushToFiles
 * takes the in-memory pendingPerf groups, merges each group into the first free numbered file
 * under the perf directory, then clears the map. uploadPending reads each file in perfUploading
 * line by line, rebuilds entries and sends them, then deletes the file. Both methods hold an
 * exclusive lock on a sibling path + ".lock" file while touching a data file, so a reader and a
 * writer of the same path are serialized.
 */
package app.diag;

import logging.Logger;
import perfio.PerfFileUtils;
import perfmodel.PerfEntry;
import perfmodel.PerfRecord;
import processor.StoreCallback;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class PerfStore implements StoreCallback
{
    public HashMap pendingPerf;
    public final Context ctx;

    public PerfStore(Context ctx)
    {
        this.ctx = ctx;
    }

    @Override
    public final void uploadPending()
    {
        FileUtils.ensureDirectory(ctx, "perf", "perfUploading");
        File perfDir = new File(ctx.getFilesDir(), "perfUploading");
        // listFiles returns null when the directory is missing or unreadable, and the check below
        // treats that like an empty listing.
        File[] listedFiles = perfDir.listFiles(new SelectTypeListener(1));
        if(listedFiles != null && listedFiles.length > 0)
        {
            for(File file : listedFiles)
            {
                if(file != null)
                {
                    String filePath = file.getAbsolutePath();
                    // A fresh list per file means each file produces its own report call.
                    ArrayList perfList = new ArrayList();
                    if(!TextUtils.isEmpty(filePath) && com.umeng.analytics.pro.iIi1I11l_2.li11lI1l(filePath))
                    {
                        FileLock lock = null;
                        RandomAccessFile lock_file = null;
                        BufferedReader file_lock = null;
                        File lockPath = null;
                        String line;
                        PerfRecord record;
                        try
                        {
                            // Uses the same path + ".lock" convention as flushToFiles.
                            // FileChannel.lock blocks until the lock is obtained.
                            lockPath = new File(filePath + ".lock");
                            FileUtils.createFileIfMissing(lockPath);
                            lock_file = new RandomAccessFile(lockPath, "rw");
                            lock = lock_file.getChannel().lock();
                            file_lock = new BufferedReader(new FileReader(filePath));
                            // Each line holds "<record>%%%<times>"
                            while ((line = file_lock.readLine()) != null)
                            {
                                // A line like "rec%%%times" splits into two parts. Lines with
                                // fewer parts, or with an empty record or times part, are skipped
                                // silently.
                                String[] parts = line.split("%%%");

                                if (parts.length >= 2 && !TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(parts[1]))
                                {
                                    record = PerfFileUtils.parseRecord(parts[0]);
                                    String time = parts[1];
                                    long times[];

                                    // times[0] becomes the start and times[1] the end. A record
                                    // that fails either parse is dropped and does not stop the
                                    // loop.
                                    if (record != null && (times = PerfFileUtils.parseTimes(time)) != null) {
                                        record.startMillis = times[0];
                                        record.endMillis = times[1];
                                    } else {
                                        record = null;
                                    }

                                    if(record != null) {
                                        perfList.add(record.toEntry());
                                    }
                                }

                            }
                        }
                        catch(Exception e)
                        {
                            // Any failure ends reading of this file only. Entries parsed before it
                            // are still sent below.
                            Logger.logException(e);
                        }
                        finally
                        {
                            // The lock is released before its file is closed. The lock file is
                            // then deleted, since this data file is about to go too.
                            if(lock != null && lock.isValid())
                            {
                                try
                                {
                                    lock.release();
                                }
                                catch(IOException e)
                                {
                                    Logger.logException(e);
                                }
                            }
                            FileUtils.closeQuietly(lock_file);

                            FileUtils.closeQuietly(file_lock);
                            if(lockPath != null)
                            {
                                lockPath.delete();
                            }
                        }
                    }

                    // The data file is deleted whether parsing succeeded, failed or was never
                    // attempted, so a bad file is not read again.
                    file.delete();

                    // Called once per listed file, with an empty list when nothing was parsed.
                    PushUtils.sendClientReports(ctx, perfList);
                }
            }
        }
    }

    public final void flushToFiles()
    {
        HashMap pending = this.pendingPerf;
        // A map that was never set means there is nothing to flush, and the method returns before
        // the clear at the end.
        if (pending == null)
        {
            return;
        }
        if (pending.size() > 0)
        {
            for (String key : (Set<String>) this.pendingPerf.keySet())
            {
                // Each value is itself a map of entries. The first entry's kind and name decide
                // the target file for the whole group.
                HashMap entryMap = (HashMap) this.pendingPerf.get(key);
                if (entryMap != null && entryMap.size() > 0)
                {
                    int size = entryMap.size();
                    PerfEntry[] entries = new PerfEntry[size];
                    entryMap.values().toArray(entries);
                    PerfEntry first = entries[0];
                    int kind = first.kind;
                    String name = first.name;
                    String fileName;
                    if (kind > 0 && !TextUtils.isEmpty(name))
                    {
                        // For example, kind 3 and name "net" give the file name "3#net". A kind of
                        // 0 or less, or an empty name, gives an empty name.
                        fileName = String.valueOf(kind) + "#" + name;
                    } else
                    {
                        fileName = "";
                    }
                    File file = new File(ctx.getFilesDir(), "perf");
                    if (!file.exists())
                    {
                        file.mkdirs();
                    }
                    String basePath = (new File(file, fileName)).getAbsolutePath();
                    // Use the first of up to 20 numbered files that is free
                    String path = null;
                    if (!TextUtils.isEmpty(basePath))
                    {
                        // Tries basePath0 through basePath19 and takes the first that
                        // FileUtils.isPathFree accepts. With "3#net" the first candidate is
                        // ".../perf/3#net0".
                        for (int k = 0; k < 20; k++)
                        {
                            String candidate = basePath + k;
                            if (FileUtils.isPathFree(ctx, candidate))
                            {
                                path = candidate;
                                break;
                            }
                        }
                    }
                    // When no candidate is free, the group is skipped, and because the map is
                    // cleared at the end, those entries are dropped.
                    if (TextUtils.isEmpty(path) || size <= 0 || TextUtils.isEmpty(path))
                    {
                        continue;
                    }
                    FileLock lock = null;
                    RandomAccessFile randomAccessFile = null;
                    try
                    {
                        File lockPath = new File(path + ".lock");
                        FileUtils.createFileIfMissing(lockPath);
                        randomAccessFile = new RandomAccessFile(lockPath, "rw");
                        lock = randomAccessFile.getChannel().lock();
                        // The existing file contents are read first so that repeated flushes merge
                        // into the stored map instead of overwriting it.
                        HashMap stored = PerfFileUtils.readPerfMap(path);
                        for (int i = 0; i < size; i++)
                        {
                            PerfEntry entry = entries[i];
                            if (entry != null)
                            {
                                String perfKey = PerfFileUtils.buildKey((PerfRecord) entry);
                                long startMillis = ((PerfRecord) entry).startMillis;
                                long endMillis = ((PerfRecord) entry).endMillis;
                                // Entries with an empty key, a start of 0 or less, or a negative
                                // end are left out of the merge.
                                if (!TextUtils.isEmpty(perfKey) && startMillis > 0L && endMillis >= 0L)
                                {
                                    PerfFileUtils.mergeInto(stored, perfKey, startMillis, endMillis);
                                }
                            }
                        }
                        PerfFileUtils.writePerfMap(path, stored);
                    }
                    catch (Throwable e)
                    {
                        // Any error, including a failed cast, only logs. The group's entries are
                        // not retried, because pendingPerf is still cleared.
                        Logger.log("failed to write perf to file ");
                    }
                    finally
                    {
                        if (lock != null && lock.isValid())
                        {
                            try
                            {
                                lock.release();
                            }
                            catch (IOException e)
                            {
                                Logger.logException(e);
                            }
                        }
                        FileUtils.closeQuietly(randomAccessFile);
                    }
                }
            }
        }
        // Cleared after every group has been attempted, whether each write succeeded or was
        // skipped.
        this.pendingPerf.clear();
    }
}
