package oms.mmc.fortunetelling.hexagramssign.jisitang.Tool;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 卡片层叠效果: the pages of a ViewPager lie as a stack of cards. The current card is on top;
 * the next ones wait behind it, each level smaller by scaleOffset pixels of width and moved by
 * translationOffset pixels towards the view type's side, so their edges show there. Swiping
 * throws the top card away, turning it by the rotation and fading it out when those animation
 * types are added. Cards deeper than STACK_SIZE levels are hidden. Use with
 * ViewPager.setPageTransformer(true, ...) so earlier pages are drawn over later ones.
 */
public class CardPageTransformer implements ViewPager.PageTransformer {
    public static final int ANIMATION_TYPE_ALPHA = 97;
    public static final int ANIMATION_TYPE_ROTATION = 98;
    public static final int VIEW_TYPE_TOP = 1;
    public static final int VIEW_TYPE_BOTTOM = 2;
    public static final int VIEW_TYPE_LEFT = 3;
    public static final int VIEW_TYPE_RIGHT = 4;
    /**
     * Cards shown behind the top one.
     */
    private static final int STACK_SIZE = 3;

    private boolean alphaAnimation;
    private boolean rotationAnimation;
    private float rotation;
    private int viewType;
    private int translationOffset;
    private int scaleOffset;
    private OnPageTransformerListener listener;

    public static Build getBuild() {
        return new Build();
    }

    @Override
    public void transformPage(View page, float position) {
        int width = page.getWidth();
        int height = page.getHeight();
        float alpha;
        if (position <= 0) {
            // The top card, or the one being thrown away: it follows the finger.
            float out = Math.max(position, -1f);
            page.setTranslationX(0);
            page.setTranslationY(0);
            page.setScaleX(1);
            page.setScaleY(1);
            page.setPivotX(width / 2f);
            page.setPivotY(height);
            page.setRotation(rotationAnimation ? rotation * -out : 0);
            if (position <= -1) {
                alpha = 0;
            } else {
                alpha = alphaAnimation ? 1 + out : 1;
            }
        } else {
            float scale = width == 0 ? 1 : Math.max(0f, 1f - scaleOffset * position / width);
            float shift = translationOffset * position;
            page.setRotation(0);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setPivotX(width / 2f);
            page.setPivotY(height / 2f);
            // Cancels the pager's own sideways offset, so the card lies under the top one.
            page.setTranslationX(-width * position);
            page.setTranslationY(0);
            switch (viewType) {
                case VIEW_TYPE_TOP:
                    page.setPivotY(0);
                    page.setTranslationY(-shift);
                    break;
                case VIEW_TYPE_BOTTOM:
                    page.setPivotY(height);
                    page.setTranslationY(shift);
                    break;
                case VIEW_TYPE_LEFT:
                    page.setPivotX(0);
                    page.setTranslationX(-width * position - shift);
                    break;
                case VIEW_TYPE_RIGHT:
                    page.setPivotX(width);
                    page.setTranslationX(-width * position + shift);
                    break;
                default:
                    break;
            }
            // The card coming up from below the stack fades in.
            alpha = Math.max(0f, Math.min(1f, STACK_SIZE + 1 - position));
        }
        page.setAlpha(alpha);
        if (listener != null) {
            listener.onPageTransformerListener(page, alpha);
        }
    }

    public static class Build {
        private final CardPageTransformer transformer = new CardPageTransformer();

        /**
         * ANIMATION_TYPE_ROTATION or ANIMATION_TYPE_ALPHA; both may be added.
         */
        public Build addAnimationType(int type) {
            if (type == ANIMATION_TYPE_ALPHA) {
                transformer.alphaAnimation = true;
            } else if (type == ANIMATION_TYPE_ROTATION) {
                transformer.rotationAnimation = true;
            }
            return this;
        }

        /**
         * Degrees the thrown card has turned when it is fully away; negative turns it
         * anticlockwise.
         */
        public Build setRotation(float rotation) {
            transformer.rotation = rotation;
            return this;
        }

        /**
         * The side where the cards behind show: VIEW_TYPE_TOP, _BOTTOM, _LEFT or _RIGHT.
         */
        public Build setViewType(int viewType) {
            transformer.viewType = viewType;
            return this;
        }

        public Build setOnPageTransformerListener(OnPageTransformerListener listener) {
            transformer.listener = listener;
            return this;
        }

        /**
         * Pixels each card behind is moved towards the view type's side.
         */
        public Build setTranslationOffset(int translationOffset) {
            transformer.translationOffset = translationOffset;
            return this;
        }

        /**
         * Pixels of width each card behind is smaller than the one above it.
         */
        public Build setScaleOffset(int scaleOffset) {
            transformer.scaleOffset = scaleOffset;
            return this;
        }

        /**
         * Leaves room on the view type's side of the pager for the edges of the stacked cards
         * and lets them draw there.
         */
        public CardPageTransformer create(ViewPager viewPager) {
            int room = transformer.translationOffset * STACK_SIZE;
            int left = viewPager.getPaddingLeft();
            int top = viewPager.getPaddingTop();
            int right = viewPager.getPaddingRight();
            int bottom = viewPager.getPaddingBottom();
            switch (transformer.viewType) {
                case VIEW_TYPE_TOP:
                    top = room;
                    break;
                case VIEW_TYPE_BOTTOM:
                    bottom = room;
                    break;
                case VIEW_TYPE_LEFT:
                    left = room;
                    break;
                case VIEW_TYPE_RIGHT:
                    right = room;
                    break;
                default:
                    break;
            }
            viewPager.setPadding(left, top, right, bottom);
            viewPager.setClipToPadding(false);
            return transformer;
        }
    }
}
