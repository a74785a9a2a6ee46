/*
 * Marker interface with no members.
 */
package app.manifest;

public interface GoodsItem {}
