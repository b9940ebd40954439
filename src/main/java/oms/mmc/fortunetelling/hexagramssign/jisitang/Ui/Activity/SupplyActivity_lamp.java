package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Adepter.BlankFragment_Lamp;

/**
 * 长明灯 for the hall hall_id: SupplyActivity with BlankFragment_Lamp pages of the lamps the backend
 * offers (cate_id 6, pay 6); the pages post event code 2 when they open the payment.
 */
public class SupplyActivity_lamp extends SupplyActivity {

    public static void start(String name, String hall_id) {
        ARouter.getInstance().build(ARouterPath.getSupplyActivity_lamp())
                .withString("name", name)
                .withString("hall_id", hall_id)
                .navigation();
    }

    @Override
    protected int pay() {
        return 6;
    }

    @Override
    protected int closeCode() {
        return 2;
    }

    @Override
    protected String supplyName() {
        return "长明灯";
    }

    @Override
    protected Fragment newPage() {
        return new BlankFragment_Lamp();
    }
}
