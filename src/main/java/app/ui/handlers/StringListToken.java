package app.ui.handlers;

import app.reflect.TypeHolder;

import java.util.List;

/**
 * Captures the generic type List<? extends String>.
 */
public final class StringListToken extends TypeHolder<List<? extends String>> {
}
