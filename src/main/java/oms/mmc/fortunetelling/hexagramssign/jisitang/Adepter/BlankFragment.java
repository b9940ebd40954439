/*
 * Shows one item of a supply list as a page with its name, image and description, a four-column
 * grid of duration and price choices, and a button that moves on to checkout. onCreate reads the
 * item index, the SupplyRespones list, a pay type and a hall id from the arguments. onCreateView
 * builds one User per price entry and hands the list to RecyclerRadAdapter, whose listener stores
 * the chosen period, price and id in this fragment's fields. The button reads those fields, so
 * until a choice arrives through the listener it only shows a toast. Pay type 6 leads to
 * PaymentActivity and type 7 to RegisterActivity, each followed by an EventBus post.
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

public class BlankFragment extends Fragment {
    /**
     * Index of the shown item inside supplyRespones.getData(), taken from the "type" argument.
     */
    int mIndex;

    SupplyRespones supplyRespones;
    /**
     * Static, so all instances share it and it holds the "pay" argument of the most recently
     * created fragment; both the view setup and the button read it.
     */
    static int type;
    /**
     * Item id copied from the chosen entry; empty until a choice is made.
     */
    String ids = "";
    /**
     * "%" marks that no duration has been chosen yet; go_btn checks for it. Each page keeps its
     * own choice.
     */
    String prices = "%";
    String service_period = "";
    /**
     * Static like type, so it holds the hall id from the latest onCreate of any instance.
     */
    static String hall_id;
    /**
     * One User per price entry of the shown item, in the same order, so the adapter's position
     * indexes straight into it.
     */
    List<User> mlist;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present, because onCreateView reads supplyRespones without a null
        // check.
        if (getArguments() != null) {
            mIndex = getArguments().getInt("type");
            supplyRespones= getArguments().getParcelable("zable");
            type = getArguments().getInt("pay");
            hall_id = getArguments().getString("hall_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_pw, container, false);
        // mIndex must be a valid index into getData().
        String name1 = supplyRespones.getData().get(mIndex).getName();
        TextView name = inflate.findViewById(R.id.name);
        ImageView img_src = inflate.findViewById(R.id.img_src);
        ImageView viewpager = inflate.findViewById(R.id.viewpager);
        ImageView lighting = inflate.findViewById(R.id.lighting);
        ImageView wick = inflate.findViewById(R.id.wick);
        ImageView img_gif = inflate.findViewById(R.id.img_gif);

        // The same image is loaded into both views, and the type check below decides which one is
        // shown.
        Glide.with(getContext()).load(supplyRespones.getData().get(mIndex).getImage()).into(img_src);
        Glide.with(getContext()).load(supplyRespones.getData().get(mIndex).getImage()).into(viewpager);
        // Type 6 shows the viewpager image with the lighting and wick overlays and plays the
        // lighting animation; any other type shows img_src.
        if(type == 6){
            lighting.setVisibility(View.VISIBLE);
            wick.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.VISIBLE);
            img_src.setVisibility(View.GONE);
            Glide.with(getContext()).load(R.mipmap.lighting).into(lighting);

        }else{
            viewpager.setVisibility(View.GONE);
            img_src.setVisibility(View.VISIBLE);
        }
        name.setText(name1);
        TextView description = inflate.findViewById(R.id.description);
        // A null description becomes an empty string rather than the text "null" that
        // concatenation would produce.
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
       // Every entry starts unselected and carries the same item id, so only period and price
       // differ between choices.
       for(int i=0;i<price.size();i++){
           User user = new User();
           user.setService_period(price.get(i).getService_period());
           user.setPrice(price.get(i).getPrice());
           user.setaBoolean(false);
           user.setId(""+supplyRespones.getData().get(mIndex).getId());
           mlist.add(user);
       }

        RecyclerRadAdapter recyclerRadAdapter = new RecyclerRadAdapter(getContext(), mlist);

        recyclerRadAdapter.setOnDeleteListener(new RecyclerRadAdapter.OnDeleteListener() {
            @Override
            public void delete(String period, String price, String id, int position, String flag) {
                // Single choice: every flag is cleared, then the tapped position is set. With flag
                // "2" the flags in mlist still change, but the adapter is not told to redraw.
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
                // The "%" sentinel means no duration was chosen, so a toast asks for one instead
                // of leaving the page.
                if(prices.equals("%")){
                    ToastUtils.shortToast(getContext(),"请先选择时长");
                }else{
                    // Type 6 opens PaymentActivity and posts event code 2, and type 7 opens
                    // RegisterActivity and posts code 3; for any other type a valid choice does
                    // nothing.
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
