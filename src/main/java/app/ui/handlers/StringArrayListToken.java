package app.ui.handlers;

import app.reflect.TypeHolder;

import java.util.ArrayList;

/**
 * Captures the generic type ArrayList<String>.
 */
public final class StringArrayListToken extends TypeHolder<ArrayList<String>> {
}
