/*
 * Holds lookup tables that turn an enum constant's ordinal into a small case number, so switch
 * statements can branch on those numbers. Each table is sized to its enum's constant count, and
 * any slot that is not set stays 0. Each store sits in its own try block that swallows
 * NoSuchFieldError, so a constant missing at run time leaves its slot at 0 while the other slots
 * are still filled.
 */
package app.ui.handlers;

import app.event.EventType;
import app.style.StyleType;

import com.telbevo.remember.data.SortType;

public abstract class EnumSwitchMaps {
   public static final int[] $SwitchMap$app$style$StyleType;
   public static final int[] $SwitchMap$com$telbevo$remember$data$SortType;

   static {
      int[] styleMap = new int[StyleType.values().length];

      try {
         // The style table is filled by fixed index rather than by ordinal: slot 1 maps to 1 and
         // slot 0 maps to 2.
         styleMap[1] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         StyleType style = StyleType.StyleA;
         styleMap[0] = 2;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$app$style$StyleType = styleMap;
      int[] sortMap = new int[SortType.values().length];

      try {
         // Sort types map in listed order, from NAME at 1 up to REMAINING_STOCK_DESC at 10.
         sortMap[SortType.NAME.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         sortMap[SortType.NAME_DESC.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         sortMap[SortType.EXPIRED_TIME.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         sortMap[SortType.EXPIRED_TIME_DESC.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         sortMap[SortType.CREATE_TIME.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         sortMap[SortType.CREATE_TIME_DESC.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         sortMap[SortType.UPDATE_TIME.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }

      try {
         sortMap[SortType.UPDATE_TIME_DESC.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }

      try {
         sortMap[SortType.REMAINING_STOCK.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }

      try {
         sortMap[SortType.REMAINING_STOCK_DESC.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$telbevo$remember$data$SortType = sortMap;

      // built here but not kept in a field
      int[] eventMap = new int[EventType.values().length];

      try {
         // Slot 0 maps to 1, slot 2 to 2, slot 1 to 3 and slot 3 to 4.
         eventMap[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         EventType type = EventType.REFRESH_GOODS;
         eventMap[2] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         EventType type = EventType.REFRESH_GOODS;
         eventMap[1] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         EventType type = EventType.REFRESH_GOODS;
         eventMap[3] = 4;
      } catch (NoSuchFieldError e) {
      }
   }
}
