/*
 * Empty interface whose implementers gain only the Serializable contract.
 */
package app.manifest;

import java.io.Serializable;

public interface Marker extends Serializable {}
