/*
 * Shows a numbered list of audio rows, and every row plays through the one player the adapter
 * owns. Binding compares each row's selected flag with the text on its add_btn, which serves as
 * that row's play state. A selected row still showing "播放" starts its track, and an unselected row
 * still showing "暂停" pauses the player. While a track plays, a Timer copies the player's position
 * into the row's progress ring every second. Taps never change the selected flag: they cancel the
 * timer and report the row to OnDeleteListener, so playback changes only when the data changes and
 * the row is bound again.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Adepter;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import lombok.SneakyThrows;
import oms.mmc.fortunetelling.hexagramssign.jisitang.MediaPlay.Bean;
import oms.mmc.fortunetelling.hexagramssign.jisitang.MediaPlay.StatedMediaPlay;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.MusicView;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.RoundProgressBar;

public class RecyclerAdapter_xi extends  RecyclerView.Adapter<RecyclerAdapter_xi.ViewHolder>{
    private  StatedMediaPlay statedMediaPlay = new StatedMediaPlay(); //播放声音类
    private Context mContext;
    private List<Bean> mDatas;
    private OnDeleteListener mOnDeleteListener;
    private String string;
    /**
     * Holds only the latest timer; the click handlers and updateListView cancel it through this
     * field.
     */
    private Timer timer;
    private LayoutInflater mInflater;

    public RecyclerAdapter_xi(Context context, List<Bean> datas) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    /**
     * Only "1" has an effect: it stops the player and cancels the progress timer. Any other value
     * is just stored. s must not be null, since equals is called on it.
     */
    public void updateListView(String s) {
        string = s;
        if (s.equals("1")) {
            statedMediaPlay.stop();
            if(timer!=null){
                timer.cancel();
            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_choose_musjc,parent, false);
        return new RecyclerAdapter_xi.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.text_number.setText((position + 1) + ".");
        holder.text_name.setText(mDatas.get(position).getName());
        // Built on every bind but scheduled only when this bind starts playback; it updates this
        // holder's progress ring.
        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // A task that throws ends a java.util.Timer's thread, so the exception is printed
                // here instead, which keeps the one-second updates going.
                try {
                    holder.roundProgressBar2.setProgress(statedMediaPlay.getCurrentPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // A selected row bound again while it already shows "暂停" falls through both checks, so
        // rebinding does not restart its track.
        if (mDatas.get(position).isSelected()) {
            if (holder.add_btn.getText().toString().equals("播放")) {
                // getRingDuring gives milliseconds as text, or "1" on failure. For example
                // "183000" sets the ring's maximum to 183000, while "1" sets it to 0.
                if (!getRingDuring(mDatas.get(position).getUrl()).equals("1")) {
                    holder.roundProgressBar2.setMax(Integer.parseInt(getRingDuring(mDatas.get(position).getUrl())));
                } else {
                    holder.roundProgressBar2.setMax(0);
                }
                //播放声音
                statedMediaPlay.play(mDatas.get(position).getUrl());
                holder.masked.playMusic();
                timer = new Timer();
                // Runs at once, then every 1000 ms on the timer's own thread.
                timer.schedule(timerTask, 0, 1000);
                holder.add_btn.setText("暂停");
                Glide.with(mContext).load(R.mipmap.zantingtingzhi).into(holder.bf_checked);
            }

        } else {
            if (holder.add_btn.getText().toString().equals("暂停")) {

                Glide.with(mContext).load(R.mipmap.bofang).into(holder.bf_checked);
                //暂停
                statedMediaPlay.pause();
                holder.masked.stopMusic();
                holder.add_btn.setText("播放");
            }

        }

        holder.bf_checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress timer stops on any tap: the tapped row either stops or takes over.
                // A selected row then reports type "1" and an unselected one type "2". position is
                // the one captured at this bind.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (mDatas.get(position).isSelected()) {
                    mOnDeleteListener.delete(position, mDatas.get(position).getId(), "1", mDatas.get(position).getName());
                } else {
                    mOnDeleteListener.delete(position, mDatas.get(position).getId(), "2", mDatas.get(position).getName());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (mDatas.get(position).isSelected()) {
                    mOnDeleteListener.delete(position, mDatas.get(position).getId(), "1", mDatas.get(position).getName());
                } else {
                    mOnDeleteListener.delete(position, mDatas.get(position).getId(), "2", mDatas.get(position).getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Giving each position its own view type means RecyclerView reuses a holder only for that same
     * position, so the add_btn text that records play state stays with its row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_number;
        TextView text_name;
        Button add_btn;
        MusicView masked;
        RoundProgressBar roundProgressBar2;
        ImageView bf_checked;

        public ViewHolder(View itemView) {
            super(itemView);
            text_number = itemView.findViewById(R.id.text_number);
            text_name = itemView.findViewById(R.id.text_name);
            add_btn = itemView.findViewById(R.id.add_btn);
            masked = itemView.findViewById(R.id.acv);
            roundProgressBar2 = itemView.findViewById(R.id.roundProgressBar2);
            bf_checked = itemView.findViewById(R.id.bf_checked);
        }
    }

    // 读取音频时长，出错时返回 "1"
    @SneakyThrows
    public static String getRingDuring(String mUri) {
        String duration = "1";
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {

            // With a null uri no source is set, so extraction either throws or returns null, and
            // both paths end in "1".
            if (mUri != null) {

                HashMap<String, String> headers = new HashMap<>();
                // The header-map form of setDataSource sends this User-Agent when it reads a
                // network source.
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mmr.setDataSource(mUri, headers);

            }
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A source without a duration entry reads as a failure too.
            if (duration == null) {
                duration = "1";
            }
        } catch (Exception ex) {
            duration = "1";
        } finally {
            // Frees the retriever on every path. A checked exception from release() is not caught
            // and escapes through @SneakyThrows without a throws clause.
            mmr.release();
        }
        return duration;
    }
    /**
     * Must be set before any tap, because both click handlers call it without a null check.
     */
    public void setOnDeleteListener(OnDeleteListener mOnDeleteListener) {
        this.mOnDeleteListener = mOnDeleteListener;
    }

    /**
     * type is "1" if the tapped row was selected and "2" otherwise; id and name come from that
     * row's Bean.
     */
    public interface OnDeleteListener {
        void delete(int position, String id, String type, String name);
    }
}
