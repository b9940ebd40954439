/*
 * Plain holder of five public strings, each with a getter and a setter. Because the fields are
 * public, callers can also read or write them directly, and every field stays null until it is
 * set.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Bean;

public class Textlunbean {

    public String name;
    public String name_nike;
    public String time;
    public String tribute_name;

    public String getTribute_name() {
        return tribute_name;
    }

    public void setTribute_name(String tribute_name) {
        this.tribute_name = tribute_name;
    }

    /**
     * id behaves like the other fields, even though it is declared between the accessors.
     */
    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName_nike() {
        return name_nike;
    }

    public void setName_nike(String name_nike) {
        this.name_nike = name_nike;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
