package workouts.smart.healthifyme;

/**
 * KeyValue pair class
 */
public class KeyValuePair {

    private String key;
    private String value;

    /**
     * Constructor
     */
    public KeyValuePair(String iKey, String iValue) {
        key = iKey;
        value = iValue;
    }

    /**
     * @return Returns the value.
     */
    public String getValue() {
        return value;
    }

}
