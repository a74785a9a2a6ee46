// Stand-in for Glide's DefaultImageHeaderParser.Reader.EndOfFileException, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package reader;

import java.io.IOException;

public final class EndOfInputException extends IOException {
    public EndOfInputException() {
        super("Unexpectedly reached end of a file");
    }
}
