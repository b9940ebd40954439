/*
 * Declares the single method a picker calls to get an item's display text.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Bean;

public interface IPickerViewData{

    /**
     * 返回PickerView的展示文本
     */
    String getPickerViewText();

}
