// Stand-in for Google datatransport runtime's event metadata reader, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.metadata;

import java.util.Map;

public final class MetadataCollector {
    public MetadataCollector(Map<?, ?> target) {
    }
}
