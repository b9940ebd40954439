package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment;

/**
 * The 鲜花 tab of TributeselectionDialog: tributes of category "3", listed and offered as in
 * DialogTabFragment1.
 */
public class DialogTabFragment5 extends DialogTabFragment1 {

    public DialogTabFragment5() {
        this(null);
    }

    public DialogTabFragment5(String ids) {
        super(ids, "3");
    }
}
