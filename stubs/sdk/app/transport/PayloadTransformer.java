// Stand-in for Google datatransport runtime's Transformer (not served here): only the members the merged SDK branches call; does no work.
package app.transport;

public interface PayloadTransformer {
}
