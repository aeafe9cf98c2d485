/*
 * Adapts a list of EventItem objects to event_list_item rows, filling the name, colour, thumbnail,
 * time, calories and date from the item at each position. getView inflates a row only when no
 * recycled view is offered. It caches the row's child views in an EventViewHolder stored as the
 * view's tag, so recycled rows skip the findViewById lookups.
 */
package workouts.smart.healthifyme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class EventListAdapter extends BaseAdapter {
    ArrayList<EventItem> events;
    Context context;
    /**
     * Static, so it is shared by every adapter instance and replaced by each constructor call.
     */
    private static LayoutInflater layoutInflater = null;

    public EventListAdapter(MainActivity mainActivity,
                            ArrayList<EventItem> eventItems) {
        // The list is held by reference, so later changes to it by the caller change what getCount
        // and getView see.
        events = eventItems;
        context = mainActivity;
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the EventItem; callers index the list to reach
        // the event.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Create a holder Class to contain inflated xml file elements
    public class EventViewHolder {
        TextView caloriesText, timeText, nameText ,dateText;
        ImageView thumbnailImage;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        EventViewHolder holder = null;
        try{
            // A null convertView means a new row must be inflated; a recycled row already carries
            // its holder in its tag.
            if (convertView == null) {
// Inflate the item layout
                holder = new EventViewHolder();
                vi = layoutInflater.inflate(R.layout.event_list_item, null);
                holder.caloriesText = (TextView) vi
                        .findViewById(R.id.tv_calories);
                holder.timeText = (TextView) vi.findViewById(R.id.tv_eventhours);
                holder.nameText = (TextView) vi.findViewById(R.id.tv_eventname);
                holder.dateText = (TextView) vi.findViewById(R.id.tv_eventdate);
                holder.thumbnailImage = (ImageView) vi.findViewById(R.id.im_event);
                vi.setTag(holder);
            } else {

                holder = (EventViewHolder) vi.getTag();
            }
        }catch ( Exception e){
            e.printStackTrace();
        }

// Populate the text
        holder.nameText.setText(events.get(position).getName());
        holder.nameText.setTextColor(events.get(position).getColor());
        holder.thumbnailImage.setBackgroundResource(events.get(position).getImageResource());
        holder.timeText.setText("Event Time            : "+events.get(position).getTime());
        holder.caloriesText.setText("Calories Burnt  : "+events.get(position).getCalories()+" Kcal");
        holder.dateText.setText("Event date            : "+events.get(position).getDate());
        return vi;
    }

}
