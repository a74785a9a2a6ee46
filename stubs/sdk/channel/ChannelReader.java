// Stand-in for the Tencent (QQ) open SDK's channel reader, which is not available here: it reads
// "channelNo" from the APK's zip comment, and gives null when there is none.
package channel;

import java.io.File;
import java.io.StringReader;
import java.util.Properties;
import java.util.zip.ZipFile;

public final class ChannelReader {
    public static String readChannelId(File apk) throws Exception {
        if (apk == null || !apk.isFile()) {
            return null;
        }
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            if (comment == null) {
                return null;
            }
            Properties properties = new Properties();
            properties.load(new StringReader(comment));
            return properties.getProperty("channelNo");
        }
    }
}
