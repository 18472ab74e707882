/*
 * Caches the icon and label views of one file row, so FileListAdapter.getView avoids repeating
 * findViewById when a row is recycled.
 */
package com.Valrolio.protectedcontactslist;

import android.widget.ImageView;
import android.widget.TextView;

class FileViewHolder {
    ImageView icon;
    TextView label;
    final FileListAdapter owner;

    FileViewHolder(FileListAdapter fileListAdapter) {
        this.owner = fileListAdapter;
    }
}
