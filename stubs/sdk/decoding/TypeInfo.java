// Stand-in for a serialization library's type descriptor, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package decoding;

public final class TypeInfo {
}
