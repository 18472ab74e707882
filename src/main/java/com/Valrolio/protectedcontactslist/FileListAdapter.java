/*
 * Renders FileEntry items for the file browser, each row an icon and a name label. It inflates
 * layoutResId only when no recycled row is offered, and caches the two child views in a
 * FileViewHolder stored as the row's tag. The icon is chosen by entry type (Folder,
 * ParentDirectory) or, for files, by a case-insensitive .pcst suffix. getEntry and getItem read
 * the same list passed to the constructor, so positions match those the click listener resolves.
 */
package com.Valrolio.protectedcontactslist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

@SuppressLint("DefaultLocale")
public class FileListAdapter extends ArrayAdapter {
    private Context context;
    private int layoutResId;
    /**
     * The same list given to the superclass, also kept here so getEntry can return elements typed
     * as FileEntry.
     */
    private List<FileEntry> items;

    public FileListAdapter(Context context, int layoutResId, List<FileEntry> items) {
        super(context, layoutResId, items);
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;
    }

    public FileEntry getEntry(int position) {
        return this.items.get(position);
    }

    public Object getItem(int position) {
        return getEntry(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        FileViewHolder viewHolder;
        if (convertView == null) {
            // A row is built only when no recycled view is offered; its child views are looked up
            // once here and stored in the tag for reuse.
            convertView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(this.layoutResId, null);
            viewHolder = new FileViewHolder(this);
            viewHolder.icon = (ImageView) convertView.findViewById(android.R.id.icon);
            viewHolder.label = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FileViewHolder) convertView.getTag();
        }
        FileEntry entry = this.items.get(position);
        // A null entry leaves the recycled row showing whatever icon and text it had before.
        if (entry != null) {
            // Type checks run before the suffix check, so a folder named "x.pcst" still gets the
            // folder icon.
            if (entry.getType().equalsIgnoreCase("Folder")) {
                viewHolder.icon.setImageResource(R.drawable.folder);
            } else if (entry.getType().equalsIgnoreCase("ParentDirectory")) {
                viewHolder.icon.setImageResource(R.drawable._back);
            } else if (entry.getName().toLowerCase().endsWith(".pcst")) {
                viewHolder.icon.setImageResource(R.drawable.db);
            } else {
                viewHolder.icon.setImageResource(R.drawable.other);
            }
            viewHolder.label.setText(entry.getName());
        }
        return convertView;
    }
}
