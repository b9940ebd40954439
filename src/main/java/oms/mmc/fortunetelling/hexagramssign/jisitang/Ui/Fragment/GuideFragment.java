/*
 * The image URL goes from newInstance into the fragment's arguments under the key "imageUrl".
 * onCreateView reads it back from there and has Glide load it into the layout's img_card view, so
 * the key must match in both places.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

/**
 * One card of the daily-signature pager: shows the image at the given URL.
 */
public class GuideFragment extends Fragment {

    /**
     * Keeping the URL in the arguments rather than a field lets the framework hand it back when it
     * recreates the fragment through the no-argument constructor.
     */
    public static Fragment newInstance(String imageUrl) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putString("imageUrl", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        ImageView image = view.findViewById(R.id.img_card);
        // getArguments() is null if the fragment was made with its plain constructor instead of
        // newInstance, and this line would then throw; Glide.with(this) ties the load to the
        // fragment's lifecycle.
        Glide.with(this).load(getArguments().getString("imageUrl")).into(image);
        return view;
    }
}
