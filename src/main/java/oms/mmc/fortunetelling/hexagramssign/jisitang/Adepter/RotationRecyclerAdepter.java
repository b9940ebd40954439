/*
 * Binds a list of Tool records to a RecyclerView with two row layouts. getItemViewType picks a
 * layout for each record, onCreateViewHolder inflates that layout into the matching holder, and
 * onBindViewHolder fills the row. An offering row shows the offering name, the nickname, an avatar
 * and an image, with the pictures loaded by Glide. A text row shows the nickname followed by a
 * colon, then the message.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Adepter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.Tool;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

/**
 * 滚动信息适配器
 */

public class RotationRecyclerAdepter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read on every count, type and bind call; the constructor stores the caller's list itself, so
     * later changes to it show once the adapter is notified.
     */
    private List<Tool> data;
    /**
     * Used to inflate rows and, cast to Activity, to decide whether image loads may start, so it
     * must be an Activity.
     */
    private Context context;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; ITEMONE
     * is the offering row and ITEMTWO the text row.
     */
    public static final int ITEMONE = 1;
    public static final int ITEMTWO = 2;

    public RotationRecyclerAdepter(Context context, List<Tool> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two codes, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEMONE:
                // With attachToRoot false, RecyclerView adds the row itself; parent only supplies
                // layout params.
                View view = LayoutInflater.from(context).inflate(R.layout.activity_details_layout, parent, false);
                holder = new OneItemHolder(view);
                break;
            case ITEMTWO:
                View view_TwoItem = LayoutInflater.from(context).inflate(R.layout.activity_detalis_text, parent, false);
                holder = new TwoItemHolder(view_TwoItem);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OneItemHolder) {
            OneItemHolder holder1 = (OneItemHolder) holder;
            holder1.text_imgname.setText(data.get(position).getTribute_name());
            // The avatar falls back to the bundled my_hadler image when the URL is null, "1" or
            // empty; any other value is loaded as a URL.
            if (data.get(position).getHeadimageurl() != null) {
                if (!(data.get(position).getHeadimageurl().equals("1") || data.get(position).getHeadimageurl().equals(""))) {
                    // Each Glide load is skipped while the activity is finishing or destroyed,
                    // because Glide rejects loads for a destroyed activity; the row then keeps the
                    // image it already had.
                    if (!isDestroy((Activity) context))
                        Glide.with(holder.itemView.getContext()).load(data.get(position).getHeadimageurl()).into(holder1.imageView1);
                } else {
                    if (!isDestroy((Activity) context))
                        Glide.with(holder.itemView.getContext()).load(R.mipmap.my_hadler).into(holder1.imageView1);
                }
            } else {
                if (!isDestroy((Activity) context))
                    Glide.with(holder.itemView.getContext()).load(R.mipmap.my_hadler).into(holder1.imageView1);
            }
            // The image URL is passed to Glide without a null check.
            if (!isDestroy((Activity) context))
                Glide.with(holder.itemView.getContext()).load(data.get(position).getImgurl()).into(holder1.imageView);
            holder1.textView.setText(data.get(position).getNickname());

        }
        if (holder instanceof TwoItemHolder) {
            TwoItemHolder holderTow = (TwoItemHolder) holder;
            // For example, nickname "Li" and message "hi" show "Li:" and "hi".
            holderTow.textView.setText(data.get(position).getNickname() + ":");
            holderTow.textView_message.setText(data.get(position).getMessage());
        }
    }

    public static boolean isDestroy(Activity activity) {
        // isDestroyed exists only from API 17, so on older versions only null and isFinishing
        // count; the && stops the call from being made there.
        if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type "2" gives the text row and any other value gives the offering row, so ["1","2","x"]
        // gives 1, 2, 1; the type must not be null.
        if (data.get(position).getType().equals("2"))
            return ITEMTWO;
        return ITEMONE;
    }

    /**
     * 查看详情
     */
    class OneItemHolder extends RecyclerView.ViewHolder {
        //名字
        private TextView textView;
        //查看详情
        private ImageView imageView;
        //头像
        private ImageView imageView1;
        //祭品名称
        private TextView text_imgname;

        public OneItemHolder(View view) {
            super(view);
            // The views are looked up once per holder, so binding a recycled row does no view
            // searches.
            textView = view.findViewById(R.id.text);
            imageView = view.findViewById(R.id.img_hua);
            imageView1 = view.findViewById(R.id.imageview);
            text_imgname = view.findViewById(R.id.text_imgname);
        }
    }

    /**
     * 滚动文字
     */
    class TwoItemHolder extends RecyclerView.ViewHolder {
        //名字
        private TextView textView;
        //消息内容
        private TextView textView_message;


        public TwoItemHolder(View view) {
            super(view);
            // R.id.text is the name field in both layouts.
            textView = view.findViewById(R.id.text);
            textView_message = view.findViewById(R.id.text_message);
        }
    }
}
