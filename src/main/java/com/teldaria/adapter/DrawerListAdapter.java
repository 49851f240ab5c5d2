/*
 * Feeds a ListView with one row per DrawerItem, each showing a title and an optional icon. getView
 * inflates a row only when no recycled view is offered, then rebinds the icon, the title's layout
 * rules, the colors and the text on every call, so a recycled row never keeps settings from the
 * item it showed before. An icon resource of -1 marks an item with no icon.
 */
package com.teldaria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldaria.R;
import com.teldaria.base.DrawerItem;

import java.util.ArrayList;

public class DrawerListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied; getCount and getView read it on every call, so it must not
     * shrink while the ListView is showing it.
     */
    private ArrayList<DrawerItem> items;

    public DrawerListAdapter(Context context, ArrayList<DrawerItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id stays stable only while the list order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the layout_width and layout_height of the row's root
            // element in the XML are not applied.
            convertView = inflater.inflate(R.layout.drawer_list_item, null);
        }

        RelativeLayout listItemLayout = (RelativeLayout) convertView.findViewById(R.id.list_item);
        ImageView icon = (ImageView) convertView.findViewById(R.id.icon);

        TextView title = (TextView) convertView.findViewById(R.id.title);
        if (items.get(position).getIconRes() != -1) {
            icon.setImageResource(items.get(position).getIconRes());
            icon.setVisibility(View.VISIBLE);
            // A recycled row may carry the no-icon layout: put the title back beside the icon
            RelativeLayout.LayoutParams layoutParamsright = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsright.addRule(RelativeLayout.RIGHT_OF, R.id.icon);
            layoutParamsright.addRule(RelativeLayout.CENTER_VERTICAL);
            title.setLayoutParams(layoutParamsright);
            title.setPadding(10, 0, 0, 0);
        } else {
            // No icon: shift the title over the icon's space
            RelativeLayout.LayoutParams layoutParamsleft = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The margin is 5 minus the icon's current width: a 48 px icon gives -43, pulling the
            // title left across the icon's space. Before the icon is first laid out its width is
            // 0, so the margin is just 5.
            layoutParamsleft.setMargins(5 - icon.getWidth(), 0, 0, 0);
            layoutParamsleft.addRule(RelativeLayout.CENTER_VERTICAL);
           title.setLayoutParams(layoutParamsleft);
            title.setPadding(10, 0, 0, 0);

            // INVISIBLE rather than GONE keeps the icon's space in the layout, which is why the
            // negative margin above is needed.
            icon.setVisibility(View.INVISIBLE);
        }

            listItemLayout.setBackgroundResource(R.drawable.list_selector);

            title.setTextColor(context.getResources().getColor(R.color.list_item_title));
            title.setText(items.get(position).getTitle());


        return convertView;
    }
}
