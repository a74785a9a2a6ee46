package zip

import okio.Path

/** One entry of a zip's central directory; [entry] is okio's record of it. */
class ZipEntryInfo(val entry: Any, val canonicalPath: Path, val offset: Long)
