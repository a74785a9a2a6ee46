/*
 * Holds five public static int arrays of fixed identifiers, sized 9, 5, 5, 10 and 3. Final fixes
 * only each array reference, so a write to an element by any caller is seen by every reader.
 */
package com.telbevo.remember;

public final class R$styleable {
   public static final int[] attrsFirst = new int[]{2130903095, 2130903096, 2130903097, 2130903649, 2130904363, 2130904370, 2130904372, 2130904428, 2130904451};
   public static final int[] attrsSecond = new int[]{2130903283, 2130903284, 2130903285, 2130903286, 2130903287};
   public static final int[] attrsThird = new int[]{2130903288, 2130903289, 2130903290, 2130903291, 2130903292};
   public static final int[] attrsFourth = new int[]{2130903926, 2130903927, 2130903928, 2130903929, 2130903930, 2130904198, 2130904200, 2130904201, 2130904202, 2130904203};
   public static final int[] attrsFifth = new int[]{2130903089, 2130903631, 2130904466};

}
