/*
 * Shows one lamp item of a supply list as a page with its name, image, description and a
 * four-column grid of duration and price choices, plus a button that moves on to checkout.
 * onCreate copies the index, list, pay type and hall id out of the arguments. onCreateView turns
 * the item's price entries into User rows for RecyclerRadAdapter_Lamp, and that adapter's listener
 * writes the chosen period, price and id back into this fragment. The button checks that a choice
 * exists, then routes by pay type, 6 to PaymentActivity and 7 to RegisterActivity, and posts an
 * EventBus event after starting either screen.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Adepter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ysxsoft.common_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.EventBusRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.User;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.PaymentActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.RegisterActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.SupplyRespones;

import org.greenrobot.eventbus.EventBus;

public class BlankFragment_Lamp extends Fragment {
    /**
     * Position of the shown item in supplyRespones.getData(), read from the "type" argument.
     */
    int mIndex;

    SupplyRespones supplyRespones;
    /**
     * Static, so all instances see the "pay" value from whichever fragment ran onCreate last; the
     * view setup and the button both depend on it.
     */
    static int type;
    /**
     * Id of the chosen entry; stays empty until the listener fires.
     */
    String ids = "";
    /**
     * "%" means no duration has been chosen. These fields and mlist are per instance, so each
     * page keeps its own choice.
     */
    String prices = "%";
    String service_period = "";
    /**
     * Static like type, so the last created instance's hall id applies to every page.
     */
    static String hall_id;
    /**
     * Rows built from the item's price list, index for index; the listener's position refers to
     * this list.
     */
    List<User> mlist;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required, because onCreateView reads supplyRespones and mIndex without null
        // checks.
        if (getArguments() != null) {
            mIndex = getArguments().getInt("type");
            supplyRespones= getArguments().getParcelable("zable");
            type = getArguments().getInt("pay");
            hall_id = getArguments().getString("hall_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates layout_lamp, which must contain every view id looked up below.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_lamp, container, false);
        // mIndex must be a valid index into getData().
        String name1 = supplyRespones.getData().get(mIndex).getName();
        TextView name = inflate.findViewById(R.id.name);
        ImageView img_src = inflate.findViewById(R.id.img_src);
        ImageView viewpager = inflate.findViewById(R.id.viewpager);
        ImageView lighting = inflate.findViewById(R.id.lighting);
        ImageView wick = inflate.findViewById(R.id.wick);
        // Both image views receive the item image; the type check below picks which one is
        // visible.
        Glide.with(getContext()).load(supplyRespones.getData().get(mIndex).getImage()).into(img_src);
        Glide.with(getContext()).load(supplyRespones.getData().get(mIndex).getImage()).into(viewpager);



        // Type 6 shows the lamp overlays and the viewpager image and plays the denggif animation;
        // every other type hides all overlays and shows img_src alone.
        if(type == 6){
            lighting.setVisibility(View.VISIBLE);
            wick.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.VISIBLE);
            img_src.setVisibility(View.GONE);

            Glide.with(getContext()).load(R.mipmap.denggif).into(lighting);

        }else{
            lighting.setVisibility(View.GONE);
            wick.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
            img_src.setVisibility(View.VISIBLE);
        }
        name.setText(name1);
        TextView description = inflate.findViewById(R.id.description);
        // A null description is shown as empty text instead of the string "null".
        if(supplyRespones.getData().get(mIndex).getDescription()!= null){
            description.setText(""+supplyRespones.getData().get(mIndex).getDescription());
        }else{
            description.setText("");
        }

        Button go_btn = inflate.findViewById(R.id.go_btn);
        RecyclerView recyclerview = inflate.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 4));
        List<SupplyRespones.DataBean.PriceBean> price = supplyRespones.getData().get(mIndex).getPrice();
        mlist = new ArrayList<>();
       // Each row starts unselected and gets the same item id, so a choice differs only in period
       // and price.
       for(int i=0;i<price.size();i++){
           User user = new User();
           user.setService_period(price.get(i).getService_period());
           user.setPrice(price.get(i).getPrice());
           user.setaBoolean(false);
           user.setId(""+supplyRespones.getData().get(mIndex).getId());
           mlist.add(user);
       }

        RecyclerRadAdapter_Lamp recyclerRadAdapter = new RecyclerRadAdapter_Lamp(getContext(), mlist);

        recyclerRadAdapter.setOnDeleteListener(new RecyclerRadAdapter_Lamp.OnDeleteListener() {
            @Override
            public void delete(String period, String price, String id, int position, String flag) {
                // Clears every flag and then marks the tapped position, keeping at most one row
                // selected. A flag of "2" updates mlist without refreshing the adapter.
                service_period = period;
                prices = price;
                ids = id;
                for (int j =0;j<mlist.size();j++){
                    mlist.get(j).setaBoolean(false);
                }
                mlist.get(position).setaBoolean(true);
                if(!flag.equals("2"))
                    recyclerRadAdapter.notifyDataSetChanged();
            }
        });

        recyclerview.setAdapter(recyclerRadAdapter);


        go_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Still "%" means nothing was chosen, so only a toast asking for a duration is
                // shown.
                if(prices.equals("%")){
                    ToastUtils.shortToast(getContext(),"请先选择时长");
                }else{
                    // Type 6 goes to PaymentActivity with event code 2 and type 7 to
                    // RegisterActivity with code 3; any other type ignores the tap.
                    if(type==6){
                        PaymentActivity.start(service_period, prices, type, ids, hall_id,"","");
                        EventBusRespones eventBusRespones = new EventBusRespones("", 2);
                        EventBus.getDefault().post(eventBusRespones);

                    }else if(type==7){
                        RegisterActivity.start(service_period, prices, type, ids, hall_id);
                        EventBusRespones eventBusRespones = new EventBusRespones("", 3);
                        EventBus.getDefault().post(eventBusRespones);
                    }
                }
            }
        });
        return inflate;
    }
}
