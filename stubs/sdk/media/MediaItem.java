// Stand-in for a library item type that GoodsDisplayHandler's ResultSupplier role (created by
// nothing in the app) passes on; it has no called member.
package media;

public class MediaItem {
}
