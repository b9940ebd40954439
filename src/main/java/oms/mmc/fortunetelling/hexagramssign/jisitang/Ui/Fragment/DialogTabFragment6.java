package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment;

/**
 * The 供果 tab of TributeselectionDialog: tributes of category "8", listed and offered as in
 * DialogTabFragment1.
 */
public class DialogTabFragment6 extends DialogTabFragment1 {

    public DialogTabFragment6() {
        this(null);
    }

    public DialogTabFragment6(String ids) {
        super(ids, "8");
    }
}
