// Stand-in for the Tencent (QQ) open SDK's URL utilities (Util), which are not available here: only
// the members WebPageClient calls. Query strings are read and written locally; nothing is launched.
package app.archive;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class BundleFactory {
    private BundleFactory() {
    }

    /** The query parameters of url as a bundle of strings. */
    public static Bundle createBundle(String url) {
        Bundle bundle = new Bundle();
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            bundle.putString(name, uri.getQueryParameter(name));
        }
        return bundle;
    }

    /** The query parameters of url as a JSON object of strings. */
    public static JSONObject parseJson(String url) {
        JSONObject json = new JSONObject();
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            try {
                json.put(name, uri.getQueryParameter(name));
            } catch (JSONException e) {
                // a null name is skipped
            }
        }
        return json;
    }

    /** The bundle's string values as a URL query, without the leading '?'. */
    public static String buildQuery(Bundle bundle) {
        StringBuilder query = new StringBuilder();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value == null) {
                continue;
            }
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(Uri.encode(key)).append('=').append(Uri.encode(String.valueOf(value)));
        }
        return query.toString();
    }

    /** The SDK opens the URL in a browser here; the stand-in opens nothing and says so. */
    public static boolean tryLaunch(Context context, String url) {
        return false;
    }

    public static boolean isNetworkOn(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
