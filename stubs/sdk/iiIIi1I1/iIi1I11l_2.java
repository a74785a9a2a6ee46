// Stand-in for Firebase encoders' EncoderConfig, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package iiIIi1I1;

import IiiIl1II.IlilIIi1_2;

public interface iIi1I11l_2 {
    iIi1I11l_2 ll111ii(Class<?> clazz, IlilIIi1_2 factory);
}
