/*
 * Fields fixed at 1, read through PresetInfo.defaultInstance when preset_info omits a size or
 * screen count.
 */
package common;

/** The values a PresetInfoBuilder starts from: one cell wide and high, on one screen. */
public final class PresetInfoDefaults {
   public final int width = 1;
   public final int height = 1;
   public final int columns = 1;
   public final int rows = 1;
}
