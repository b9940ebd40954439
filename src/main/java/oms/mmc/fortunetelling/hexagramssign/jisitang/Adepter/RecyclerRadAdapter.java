/*
 * Lists priced service options as radio buttons, each labelled with its service period, "¥" and
 * price; for example, period "1 month" and price "30" read "1 month¥30". Checked state comes from
 * each User's isaBoolean flag. The adapter reports to OnDeleteListener in two ways: binding a
 * checked row calls it with type "2", and tapping a row calls it with type "1". It never changes
 * the flags itself.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.User;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class RecyclerRadAdapter extends RecyclerView.Adapter<RecyclerRadAdapter.ViewHolder> {
    private Context mContext;
    private List<User> mlist;
    private OnDeleteListener mOnDeleteListener;
    private LayoutInflater mInflater;

    public RecyclerRadAdapter(Context context, List<User> linkedList) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mlist = linkedList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.radiobutton_lay, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.add_btn.setText(mlist.get(position).getService_period() + "¥" + mlist.get(position).getPrice());
        boolean aBoolean = mlist.get(position).isaBoolean();
        // The listener must be set before the first bind, since a checked row calls it during
        // binding. Every rebind of that row, such as after scrolling or a data change, reports "2"
        // again.
        if (aBoolean) {
            holder.add_btn.setChecked(true);
            mOnDeleteListener.delete(mlist.get(position).getService_period(), mlist.get(position).getPrice(),
                    mlist.get(position).getId(), position, "2");
        } else {
            holder.add_btn.setChecked(false);
        }
        holder.add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when this row was last bound.
                mOnDeleteListener.delete(mlist.get(position).getService_period(), mlist.get(position).getPrice(), mlist.get(position).getId(), position, "1");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mlist == null ? 0 : mlist.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton add_btn;

        public ViewHolder(View itemView) {
            super(itemView);
            add_btn = itemView.findViewById(R.id.add_btn);
        }
    }

    public void setOnDeleteListener(OnDeleteListener mOnDeleteListener) {
        this.mOnDeleteListener = mOnDeleteListener;
    }

    public interface OnDeleteListener {
        void delete(String service_period, String price, String id, int position, String type);
    }
}
