/*
 * Supplies images for Html image tags. getDrawable returns an empty placeholder at once, and
 * Universal Image Loader fills it in later. When a bitmap arrives, the listener sizes the
 * placeholder to it and puts the TextView's text back so the layout picks up the new size.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class URLImageParser implements Html.ImageGetter {
    TextView mTextView;
    public URLImageParser(TextView textView) {
        mTextView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        URLDrawable urlDrawable = new URLDrawable();
        // The load is asynchronous, so the placeholder below is returned before the bitmap exists.
        ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                urlDrawable.bitmap = loadedImage;
                // A new drawable has bounds of 0,0,0,0, so the image takes no space until this
                // point. A 300x200 bitmap then gets bounds of 0,0,300,200.
                urlDrawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());

                mTextView.invalidate();
                // Setting the same text again makes the TextView measure its image spans again,
                // now with the new bounds.
                mTextView.setText(mTextView.getText());
            }

        });
        return urlDrawable;
    }

    public class URLDrawable extends BitmapDrawable {

        /**
         * Stays null until loading completes, and draw() paints nothing until then.
         */
        protected Bitmap bitmap;
        @Override
        public void draw(Canvas canvas) {
        // override the draw to facilitate refresh function later
            if(bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }
}
