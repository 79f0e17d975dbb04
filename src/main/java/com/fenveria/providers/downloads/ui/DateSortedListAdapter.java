/*
 * Turns the flat cursor into day groups by recording each day's title and the cursor position of
 * its first row, so every child is addressed as group start plus child index. The adapter holds no
 * rows itself: moveTo moves the one cursor it shares with the row adapter.
 */
package com.fenveria.providers.downloads.ui;

import android.app.DownloadManager;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Groups the rows of DownloadListAdapter's cursor by the day they last changed. The cursor is
 * sorted newest first, so each day's rows sit together; buildGroups runs again after it changes.
 */
final class DateSortedListAdapter extends BaseExpandableListAdapter
{
    private final Cursor cursor;
    private final DownloadListAdapter rowAdapter;
    /**
     * Ascending cursor positions, one per group, parallel to groupTitles. Rows at positions 0-1
     * today, 2 yesterday and 3-4 earlier give starts 0, 2 and 3.
     */
    private final List<Integer> groupStarts = new ArrayList<Integer>();
    private final List<String> groupTitles = new ArrayList<String>();

    DateSortedListAdapter(final Cursor cursor, final DownloadListAdapter rowAdapter) {
        super();
        this.cursor = cursor;
        this.rowAdapter = rowAdapter;
        this.buildGroups();
    }

    final void buildGroups() {
        this.groupStarts.clear();
        this.groupTitles.clear();
        // A day is the MEDIUM date text in the default locale and time zone, so two times share a
        // group when they format the same.
        final DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        final int column = this.cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP);
        // Starts before the first row so every row is visited; an empty cursor leaves no groups.
        for (this.cursor.moveToPosition(-1); this.cursor.moveToNext(); ) {
            final String day = format.format(new Date(this.cursor.getLong(column)));
            // A group opens only when the day differs from the last group's, which relies on the
            // newest-first order keeping equal days adjacent.
            if (this.groupTitles.isEmpty() || !day.equals(this.groupTitles.get(this.groupTitles.size() - 1))) {
                this.groupStarts.add(this.cursor.getPosition());
                this.groupTitles.add(day);
            }
        }
    }

    /**
     * Moves the cursor to the child's row.
     */
    final Cursor moveTo(final int groupPosition, final int childPosition) {
        // In the example above, group 2, child 1 is cursor position 3 + 1 = 4.
        this.cursor.moveToPosition(this.groupStarts.get(groupPosition) + childPosition);
        return this.cursor;
    }

    @Override
    public int getGroupCount() {
        return this.groupTitles.size();
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        // The last group runs to the cursor's end. With starts 0, 2, 3 and 5 rows, group 1 has 3 -
        // 2 = 1 child and group 2 has 5 - 3 = 2.
        final int end = groupPosition + 1 < this.groupStarts.size() ? this.groupStarts.get(groupPosition + 1) : this.cursor.getCount();
        return end - this.groupStarts.get(groupPosition);
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return this.groupTitles.get(groupPosition);
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        return this.moveTo(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        return this.moveTo(groupPosition, childPosition).getLong(this.cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
    }

    @Override
    public boolean hasStableIds() {
        // Group ids are positions, which shift when a new day's group appears at the top.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, final View convertView, final ViewGroup parent) {
        final TextView view = convertView != null ? (TextView) convertView : (TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        view.setText(this.groupTitles.get(groupPosition));
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, final View convertView, final ViewGroup parent) {
        this.moveTo(groupPosition, childPosition);
        // bindItem takes no row, so the cursor must already sit on it, as the moveTo above
        // ensures.
        final View view = convertView != null ? convertView : this.rowAdapter.createItemView();
        this.rowAdapter.bindItem(view);
        return view;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        return true;
    }
}
