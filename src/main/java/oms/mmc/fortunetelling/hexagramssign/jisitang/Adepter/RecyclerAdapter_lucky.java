/*
 * Shows a list of recharge options from Bean objects: each row shows the id followed by "福币" and
 * the name followed by "元". A url of "1" marks a recommended option, which picks its background
 * and shows text_type. The selected flag then overrides the background and turns both texts white.
 * A row tap passes id, name and position to the OnDeleteListener; this adapter changes no
 * selection state itself.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.fortunetelling.hexagramssign.jisitang.MediaPlay.Bean;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class RecyclerAdapter_lucky extends RecyclerView.Adapter<RecyclerAdapter_lucky.ViewHolder> {

    private Context mContext;
    private List<Bean> mDatas;
    private OnDeleteListener mOnDeleteListener;//自定义的删除监听接口
    private LayoutInflater mInflater;


    public RecyclerAdapter_lucky(Context context, List<Bean> datas) {
        mContext = context;
        // Obtained once and reused for every inflated row.
        mInflater = LayoutInflater.from(mContext);
        mDatas = datas;
    }


    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the row it was
        // created for.
        return position;
    }

    @Override
    public RecyclerAdapter_lucky.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载item布局
        View view = mInflater.inflate(R.layout.lucky_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerAdapter_lucky.ViewHolder holder, final int position) {
        //使用holder,赋值
        holder.text_fubi.setText(mDatas.get(position).getId() + "福币");
        holder.text_jg.setText(mDatas.get(position).getName() + "元");
        // url must not be null here. Both branches set the background, both text colours and
        // text_type visibility, so a row that is rebound after being deselected returns to its
        // base look.
        if (mDatas.get(position).getUrl().equals("1")) {
            holder.line.setBackground(mContext.getResources().getDrawable(R.drawable.radiobuttn_bg_tj));
            holder.text_fubi.setTextColor(mContext.getResources().getColor(R.color.color_232323));
            holder.text_jg.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            holder.text_type.setVisibility(View.VISIBLE);
        } else {
            holder.line.setBackground(mContext.getResources().getDrawable(R.drawable.radiobutton_bg));
            holder.text_fubi.setTextColor(mContext.getResources().getColor(R.color.color_232323));
            holder.text_jg.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            holder.text_type.setVisibility(View.GONE);
        }
        // Only the background and text colours change for a selected item; text_type keeps the
        // visibility set above. A recommended item uses the _three background, and any other item
        // uses _two.
        if (mDatas.get(position).isSelected()) {
            if (mDatas.get(position).getUrl().equals("1")) {
                holder.line.setBackground(mContext.getResources().getDrawable(R.drawable.radiobuttn_bg_tj_three));
                holder.text_fubi.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                holder.text_jg.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            } else {
                holder.line.setBackground(mContext.getResources().getDrawable(R.drawable.radiobuttn_bg_tj_two));
                holder.text_fubi.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                holder.text_jg.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            }

        }

        // Appending "" turns a null id or name into the text "null" rather than passing null; the
        // listener must be set before any tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The second argument carries the item's name, which holds the price in yuan shown
                // with "元".
                mOnDeleteListener.delete(mDatas.get(position).getId() + "", mDatas.get(position).getName()+ "", position);

            }
        });
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the row's four views once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_type, text_fubi, text_jg;
        LinearLayout line;

        public ViewHolder(View itemView) {
            super(itemView);
            text_type = itemView.findViewById(R.id.text_type);
            text_fubi = itemView.findViewById(R.id.text_fubi);
            text_jg = itemView.findViewById(R.id.text_jg);
            line = itemView.findViewById(R.id.line);
        }

    }


    //接口回调 条目里面按钮
    public interface OnDeleteListener {
        /**
         * Argument order differs from the music adapters: id, then price, then position.
         */
        void delete(String id, String price, int position);
    }

    /**
     * Replaces any earlier listener; rows read the field at tap time, so a later call applies to
     * rows already bound.
     */
    public void setOnDeleteListener(OnDeleteListener childDelListener) {
        this.mOnDeleteListener = childDelListener;
    }

}
