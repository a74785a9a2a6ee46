/*
 * Serves three roles around one context and an integer mode. It is a LoaderFactory that builds
 * ResourceLoader instances, a ResourceOpener that returns raw resources as InputStreams, and a
 * helper that lists component registrar class names from the ML Kit discovery service's manifest
 * metadata. Mode is fixed at construction and only createFetcher reads it: mode 4 makes the loader
 * open resources through this object, and every other mode borrows an Integer-to-InputStream
 * loader from the registry. Two shared instances exist, a lazily built default in mode 0 bound to
 * the first context passed in and an alternate in mode 3 built without a context. Report times are
 * kept in a shared-preferences file.
 */
package app.diag;

import app.image2.AppIdResolver;
import app.image2.ComponentEntry;
import app.loader.Loader;
import app.loader.LoaderFactory;
import app.loader.LoaderRegistry;
import app.loader.ResourceLoader;
import app.loader.ResourceOpener;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.util.Log;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ComponentDiscoverer implements LoaderFactory, ResourceOpener {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance; its
     * context is the one from the first call, and contexts passed in later calls are not used.
     */
    public static volatile ComponentDiscoverer defaultInstance;
    public static ComponentDiscoverer alternateInstance;
    public final int mode;
    public Context context;

    public ComponentDiscoverer(int mode) {
        this.mode = mode;
    }

    public ComponentDiscoverer(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    /**
     * The mode here is always 2 and only the context is kept from the arguments.
     */
    public ComponentDiscoverer(Context context, app.config.ClientConfig config) {
        this.mode = 2;
        this.context = context;
    }

    public static ComponentDiscoverer getInstance(Context context) {
        if (defaultInstance == null) {
            synchronized (ComponentDiscoverer.class) {
                if (defaultInstance == null) {
                    // The context is assigned before the instance is stored in the volatile field,
                    // so no thread can see the shared instance without its context.
                    ComponentDiscoverer instance = new ComponentDiscoverer(0);
                    instance.context = context;
                    defaultInstance = instance;
                }
            }
        }
        return defaultInstance;
    }

    public static ComponentDiscoverer getAlternateInstance() {
        if (alternateInstance == null) {
            // Built without a context, so its context field stays null unless something assigns it
            // later.
            alternateInstance = new ComponentDiscoverer(3);
        }
        return alternateInstance;
    }

    @Override
    public Loader createFetcher(LoaderRegistry registry) {
        switch (mode) {
            case 4:
                return new ResourceLoader(this.context, this);
            default:
                // Every mode other than 4, including 0, 2 and 3, takes this path and reads
                // InputStreams through the registry's loader.
                Loader loader = registry.getLoader(Integer.class, InputStream.class);
                return new ResourceLoader(this.context, loader);
        }
    }

    public synchronized void saveReportTime(String key, long time) {
        // Flag 4 is Context.MODE_MULTI_PROCESS; commit writes to disk before returning, and the
        // method is synchronized so saves on one instance do not interleave.
        SharedPreferences.Editor edit = this.context.getSharedPreferences("sp_client_report_status", 4).edit();
        edit.putLong(key, time);
        edit.commit();
    }

    /**
     * The data must be the InputStream this opener returns; any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public void close(Object data) throws IOException {
        ((InputStream) data).close();
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    public String getAppIdentifier() {
        return AppIdResolver.resolve(null, this.context);
    }

    public ArrayList discoverRegistrars() {
        List list;
        ArrayList arrayList = new ArrayList();
        Context context = this.context;
        BaseBundle bundle = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                // filled in; an unknown service makes this throw NameNotFoundException, which is
                // caught below.
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, MlKitComponentDiscoveryService.class), 128);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", MlKitComponentDiscoveryService.class + " has no service info.");
                } else {
                    bundle = serviceInfo.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }
        // Every failure above leaves bundle null, so the method returns an empty list instead of
        // throwing.
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            list = Collections.emptyList();
        } else {
            ArrayList arrayList2 = new ArrayList();
            list = arrayList2;
            for (String str : bundle.keySet()) {
                // A key counts only when its value equals the registrar marker and the key carries
                // the 31-character prefix; for example, key
                // com.google.firebase.components:com.example.FooRegistrar yields
                // com.example.FooRegistrar.
                if ("com.google.firebase.components.ComponentRegistrar".equals(bundle.get(str)) && str.startsWith("com.google.firebase.components:")) {
                    // keep only the class name after the "com.google.firebase.components:" prefix
                    arrayList2.add(str.substring(31));
                }
            }
        }
        for (String str : (List<String>) list) {
            // Each name is wrapped with the fixed value 4, in the order the bundle's key set
            // iterates.
            arrayList.add(new ComponentEntry(str, 4));
        }
        return arrayList;
    }

    /**
     * Returns the stream for resource id i; Resources.openRawResource throws
     * Resources.NotFoundException for an unknown id.
     */
    @Override
    public Object openRawResource(Resources resources, int i, Resources.Theme theme) {
        return resources.openRawResource(i);
    }
}
