/*
 * Holds a single hall_id string, null until set, behind a getter and setter.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Bean;

public class WebviewBean {
    private String hall_id;

    public String getHall_id() {
        return hall_id;
    }

    public void setHall_id(String hall_id) {
        this.hall_id = hall_id;
    }
}
