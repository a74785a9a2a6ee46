/*
 * Holds a table that turns each SortType constant's ordinal into a fixed case number from 1 to 10.
 * Switches over sort types then depend on these numbers, not on the order in which the enum
 * declares its constants.
 */
package app.ui.handlers;

import com.telbevo.remember.data.SortType;

/**
 * Maps SortType ordinals to switch case indices.
 */
public abstract class SortTypeOrdinals {
    public static final int[] $SwitchMap$com$telbevo$remember$data$SortType;

    static {
        // The table is sized by the current number of constants. A constant absent at run time
        // raises NoSuchFieldError, which is caught, so its slot stays 0 and the remaining entries
        // still load.
        int[] map = new int[SortType.values().length];
        try {
            map[SortType.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortType.NAME_DESC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortType.EXPIRED_TIME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortType.EXPIRED_TIME_DESC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortType.CREATE_TIME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortType.CREATE_TIME_DESC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortType.UPDATE_TIME.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortType.UPDATE_TIME_DESC.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortType.REMAINING_STOCK.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortType.REMAINING_STOCK_DESC.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$telbevo$remember$data$SortType = map;
    }
}
