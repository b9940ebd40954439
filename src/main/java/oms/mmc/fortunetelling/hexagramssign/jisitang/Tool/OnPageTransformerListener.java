package oms.mmc.fortunetelling.hexagramssign.jisitang.Tool;

import android.view.View;

/**
 * Told about each card every time CardPageTransformer places it, with the alpha it was given.
 */
public interface OnPageTransformerListener {
    void onPageTransformerListener(View card, float alpha);
}
