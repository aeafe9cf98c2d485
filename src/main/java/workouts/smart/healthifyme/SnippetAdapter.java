/*
 * Backs a list view with plain strings, some of which are marked as section separators and drawn
 * with a second row layout. addItem and addSeparator append to one list and notify the view.
 * addSeparator also records the new index, which getItemViewType checks to choose between the two
 * layouts.
 */
package workouts.smart.healthifyme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.TreeSet;

public class SnippetAdapter extends BaseAdapter {
    private ArrayList<String> items = new ArrayList<String>();
    /**
     * Items are only appended, so recorded indices stay valid. For example, addItem("A") then
     * addSeparator("B") records {1}.
     */
    private TreeSet<Integer> separatorPositions = new TreeSet<Integer>();
    private LayoutInflater inflater;

    public SnippetAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public String getTextAt(int position) {
        return items.get(position);
    }

    public void addItem(String item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void addSeparator(String item) {
        items.add(item);
        separatorPositions.add(items.size() - 1);
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return getTextAt(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public int getItemViewType(int position) {
        return separatorPositions.contains(position) ? 1 : 0;
    }

    public int getViewTypeCount() {
        // Matches the two values getItemViewType returns, so the list recycles each row only into
        // a view of the same type and the tag cast in getView finds a holder built for that
        // layout.
        return 2;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);

        SnippetViewHolder holder;

        if(convertView == null) {
            holder = new SnippetViewHolder();

            switch (type) {
                case 0:
                    convertView = inflater.inflate(R.layout.snippet_item1, null);
                    holder.textView = (TextView) convertView.findViewById(R.id.text);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.snippet_item2, null);
                    holder.textView = (TextView) convertView.findViewById(R.id.textSeparator);
                    break;
            }
            convertView.setTag(holder);
        } else {
            holder = (SnippetViewHolder) convertView.getTag();

        }

        // The holder's textView is the plain text view or the separator text view, depending on
        // which layout inflated the row.
        holder.textView.setText(items.get(position));

        return convertView;
    }

    public static class SnippetViewHolder {
        public TextView textView;
    }
}
