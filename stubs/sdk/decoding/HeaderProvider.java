// Stand-in for a serialization library's decoder factory, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package decoding;

public interface HeaderProvider {
    Decoder newDecoder(TypeInfo typeInfo);
}
