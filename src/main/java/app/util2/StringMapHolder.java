/*
 * Fixes TypeHolder's type parameter to HashMap<String, Object> in an empty subclass.
 */
package app.util2;

import typeinfo.TypeHolder;

import java.util.HashMap;

public final class StringMapHolder extends TypeHolder<HashMap<String, Object>> {
}
