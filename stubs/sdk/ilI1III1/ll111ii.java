// Stand-in for ZXing's QR Mode, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package ilI1III1;

public enum ll111ii {
    TERMINATOR, NUMERIC, ALPHANUMERIC, STRUCTURED_APPEND, BYTE, ECI, KANJI, FNC1_FIRST_POSITION, FNC1_SECOND_POSITION, HANZI;

    public int iIi1I11l(IlilIIi1_2 version) {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
