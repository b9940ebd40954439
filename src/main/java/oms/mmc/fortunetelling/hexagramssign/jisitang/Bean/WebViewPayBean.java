/*
 * Holds ten private strings, each read and written only through its own getter and setter. Nothing
 * checks or converts the values, so every field stays null until it is set.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Bean;

public class WebViewPayBean {
    private String os;
    private String order_no;
    private String type;
    private String product_name;
    /**
     * Kept as a plain string; this class never parses the JSON inside it.
     */
    private String wish_json;
    /**
     * Held as text, so this class does no number parsing or rounding.
     */
    private String price;
    private String service_period;
    private String tribute_id;
    /**
     * The ids are strings, so a value such as "007" keeps its leading zeros.
     */
    private String cate_id;
    private String hall_id;

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getWish_json() {
        return wish_json;
    }

    public void setWish_json(String wish_json) {
        this.wish_json = wish_json;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getService_period() {
        return service_period;
    }

    public void setService_period(String service_period) {
        this.service_period = service_period;
    }

    public String getTribute_id() {
        return tribute_id;
    }

    public void setTribute_id(String tribute_id) {
        this.tribute_id = tribute_id;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getHall_id() {
        return hall_id;
    }

    public void setHall_id(String hall_id) {
        this.hall_id = hall_id;
    }

}
