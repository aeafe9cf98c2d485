package workouts.smart.healthifyme;

/**
 * One saved workout as the home list shows it: its name, time, calories, date, and its category's
 * colour and icon.
 */
public class EventItem {

    private String name;
    private String time;
    private String calories;
    private String date;
    private int color;
    private int imageResource;

    public EventItem(String name, String time, String calories, String date, int color, int imageResource) {
        this.name = name;
        this.time = time;
        this.calories = calories;
        this.date = date;
        this.color = color;
        this.imageResource = imageResource;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getCalories() {
        return calories;
    }

    public String getDate() {
        return date;
    }

    public int getColor() {
        return color;
    }

    public int getImageResource() {
        return imageResource;
    }
}
