/*
 * Decodes a list of supply items, each with an id, name, image, description and a list of price
 * options, and lets the whole tree travel in a Parcel. Each of the three classes writes its fields
 * in writeToParcel and reads them back in the same order in its Parcel constructor. Nested lists
 * are written by writeTypedList and rebuilt through the child's CREATOR. The no-argument
 * constructors leave fields unset for JSON decoding.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Supply items (tablets, lamps) with their price options. Parcelable, so a page can take it as an
 * argument.
 */
public class SupplyRespones implements Parcelable {
    private List<DataBean> data;

    public SupplyRespones() {
    }

    protected SupplyRespones(Parcel in) {
        // Rebuilds the list through DataBean.CREATOR, mirroring writeTypedList in writeToParcel; a
        // null list written there comes back as null.
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are set.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the object from a
     * Parcel, so removing or renaming it breaks unparcelling.
     */
    public static final Creator<SupplyRespones> CREATOR = new Creator<SupplyRespones>() {
        @Override
        public SupplyRespones createFromParcel(Parcel in) {
            return new SupplyRespones(in);
        }

        @Override
        public SupplyRespones[] newArray(int size) {
            return new SupplyRespones[size];
        }
    };

    public static class DataBean implements Parcelable {
        private String id;
        private String name;
        private String image;
        private String description;
        private List<PriceBean> price;

        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: id, name, image, description, then
         * price. A new field must be added at the same position in both.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            image = in.readString();
            description = in.readString();
            price = in.createTypedArrayList(PriceBean.CREATOR);
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getDescription() {
            return description;
        }

        public List<PriceBean> getPrice() {
            return price;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(image);
            dest.writeString(description);
            // The nested list goes last, matching the read of price through PriceBean.CREATOR.
            dest.writeTypedList(price);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public static class PriceBean implements Parcelable {
            private String service_period;
            private String price;

            public PriceBean() {
            }

            /**
             * Reads service_period and then price, the same order writeToParcel uses; swapping
             * either side would put each value into the other field.
             */
            protected PriceBean(Parcel in) {
                service_period = in.readString();
                price = in.readString();
            }

            public String getService_period() {
                return service_period;
            }

            public String getPrice() {
                return price;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(service_period);
                dest.writeString(price);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<PriceBean> CREATOR = new Creator<PriceBean>() {
                @Override
                public PriceBean createFromParcel(Parcel in) {
                    return new PriceBean(in);
                }

                @Override
                public PriceBean[] newArray(int size) {
                    return new PriceBean[size];
                }
            };
        }
    }
}
