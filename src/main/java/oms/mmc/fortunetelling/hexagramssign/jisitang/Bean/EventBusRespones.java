/*
 * Carries a message string, an int type and an optional name together as one event object, set
 * through either constructor and then read or changed through the getters and setters.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Bean;

public class EventBusRespones {
    public EventBusRespones(String message, int type, String name) {
        Message = message;
        Type = type;
        Name = name;
    }

    private String Message;
    private int Type;
    private String Name;

    /**
     * Name stays null with this constructor.
     */
    public EventBusRespones(String message, int type) {
        Message = message;
        Type = type;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
