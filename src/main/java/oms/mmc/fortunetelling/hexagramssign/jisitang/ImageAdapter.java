/*
 * Shows the feedback form's photo list in a RecyclerView grid and turns taps into listener calls.
 * refresh replaces the whole list and redraws it. onBindViewHolder shows either the add tile or a
 * Glide-loaded photo for each entry, and installs a click handler that reads the entry again at
 * click time instead of keeping the one it bound.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid of the feedback form. Each entry is an image path, except "123", which shows the add
 * tile. A tap reaches the listener with the entry; on the add tile with 9 photos already shown it
 * reports "image" instead of "123", so the caller can refuse more.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
    /**
     * Photo cap; the add tile is not counted toward it.
     */
    private static final int MAX = 9;
    private final Context context;
    private final List<String> list = new ArrayList<>();
    private OnDeleteListener onDeleteListener;

    public ImageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show until the next refresh.
     */
    public void refresh(List<String> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        String s = list.get(position);
        boolean add = s.equals("123");
        holder.add.setVisibility(add ? View.VISIBLE : View.GONE);
        holder.photo.setVisibility(add ? View.GONE : View.VISIBLE);
        if (!add) {
            Glide.with(context).load(s).into(holder.photo);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position at click time rather than the bound one, because items may
                // have moved since binding; NO_POSITION, seen while the adapter is updating, drops
                // the tap.
                int pos = holder.getAdapterPosition();
                if (onDeleteListener == null || pos == RecyclerView.NO_POSITION) {
                    return;
                }
                String item = list.get(pos);
                // Example: [p1 … p9, "123"] has 10 entries and 9 photos, so a tap on "123" reports
                // "image"; with 8 photos the same tap reports "123". A list without "123" counts
                // every entry as a photo.
                int photos = list.contains("123") ? list.size() - 1 : list.size();
                if (item.equals("123") && photos >= MAX) {
                    item = "image";
                }
                onDeleteListener.delete(pos, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnDeleteListener {
        void delete(int position, String s);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView add;

        Holder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.img_photo);
            add = itemView.findViewById(R.id.text_add);
        }
    }
}
