/*
 * Concrete holder that passes a Class on to the abstract base.
 */
package app.ui.handlers;

import app.openapi.base.AbstractDataHolder;

public final class TypeTokenHolder extends AbstractDataHolder {

    public TypeTokenHolder(Class<?> type) {
        super(type);
    }
}
