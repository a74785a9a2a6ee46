/*
 * Fixed set of four constants; reordering them changes their ordinal values.
 */
package app.manifest;

public enum PushPlatform {
    ASSEMBLE_PUSH_HUAWEI,
    ASSEMBLE_PUSH_FCM,
    ASSEMBLE_PUSH_COS,
    ASSEMBLE_PUSH_FTOS;
}
