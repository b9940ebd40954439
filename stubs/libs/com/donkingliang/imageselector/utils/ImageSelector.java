// Stand-in for the unserved ImageSelector library (com.donkingliang:ImageSelector): picks images
// through the system picker (see ImageSelectorActivity) instead of the library's own gallery.
// Only the builder calls the app makes.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {
    /** Result extra: ArrayList<String> of the picked images' file paths. */
    public static final String SELECT_RESULT = "select_result";
    /** Result extra: whether the image came from the camera (never, with the system picker). */
    public static final String IS_CAMERA_IMAGE = "is_camera_image";
    static final String MAX_SELECT_COUNT = "max_select_count";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean single;
        private int maxSelectCount = Integer.MAX_VALUE;

        /** The system picker decides whether a camera is offered, so this is not applied. */
        public Builder useCamera(boolean useCamera) {
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** The system picker shows its own previews, so this is not applied. */
        public Builder canPreview(boolean canPreview) {
            return this;
        }

        public Builder setMaxSelectCount(int count) {
            maxSelectCount = count;
            return this;
        }

        /** Opens the picker; the paths come back to activity.onActivityResult(requestCode). */
        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(MAX_SELECT_COUNT, single ? 1 : maxSelectCount);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
