package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment;

/**
 * The 纸钱 tab of TributeselectionDialog: tributes of category "5", listed and offered as in
 * DialogTabFragment1.
 */
public class DialogTabFragment4 extends DialogTabFragment1 {

    public DialogTabFragment4() {
        this(null);
    }

    public DialogTabFragment4(String ids) {
        super(ids, "5");
    }
}
