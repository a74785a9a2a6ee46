// Stand-in for ZXing's ErrorCorrectionLevel, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package ilI1III1;

public final class iIi1I11l_2 {
}
