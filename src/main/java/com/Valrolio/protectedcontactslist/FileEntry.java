/*
 * Immutable description of one row in the file browser: its name, type and path, and whether it is
 * a folder or the parent entry.
 */
package com.Valrolio.protectedcontactslist;

public class FileEntry implements Comparable<FileEntry> {
    private final String name;
    private final String type;
    private final String path;
    private final boolean folder;
    private final boolean parent;

    public FileEntry(String name, String type, String path, boolean folder, boolean parent) {
        this.name = name;
        this.type = type;
        this.path = path;
        this.folder = folder;
        this.parent = parent;
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }

    public String getPath() {
        return this.path;
    }

    public boolean isFolder() {
        return this.folder;
    }

    public boolean isParent() {
        return this.parent;
    }

    @Override
    public int compareTo(FileEntry other) {
        // Only names are compared, ignoring case and both flags; for example "Backups" sorts
        // before "notes.txt", and "backups" compares equal to "Backups".
        return this.name.compareToIgnoreCase(other.name);
    }
}
