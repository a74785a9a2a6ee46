/*
 * Holds lookup tables that map enum ordinals to 1-based case numbers. DisplayMode ordinal 0 maps
 * to 1, and TouchPoint ordinals 0 to 7 map to 1 to 8.
 */
package app.ui.animation;

public abstract class SwitchMapHolder {

	public static final int[] $SwitchMap$app$ui$animation$DisplayMode;
	public static final int[] $SwitchMap$app$ui$animation$TouchPoint;

	static {
		// The array is sized to every DisplayMode constant, but only ordinal 0 is set, so any
		// other ordinal reads 0.
		int[] displayModeMap = new int[DisplayMode.values().length];
		displayModeMap[0] = 1;
		$SwitchMap$app$ui$animation$DisplayMode = displayModeMap;
		int[] touchPointMap = new int[TouchPoint.values().length];
		touchPointMap[0] = 1;
		touchPointMap[1] = 2;
		touchPointMap[2] = 3;
		touchPointMap[3] = 4;
		touchPointMap[4] = 5;
		touchPointMap[5] = 6;
		touchPointMap[6] = 7;
		touchPointMap[7] = 8;
		$SwitchMap$app$ui$animation$TouchPoint = touchPointMap;
	}
}
