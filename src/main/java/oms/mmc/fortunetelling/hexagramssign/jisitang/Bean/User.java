/*
 * Plain holder of three public strings and one public boolean, each with a getter and a setter;
 * the strings stay null until they are set.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Bean;

public class User {
    public String id;
    public String service_period;
    public String price;
    /**
     * Starts false until set; its getter is named isaBoolean.
     */
    public boolean aBoolean;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getService_period() {
        return service_period;
    }

    public void setService_period(String service_period) {
        this.service_period = service_period;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }
}
