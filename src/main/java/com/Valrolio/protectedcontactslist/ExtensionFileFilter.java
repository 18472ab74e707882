/*
 * Accepts every directory, and any file whose extension is in owner.extensions. The extension is
 * taken from the last dot inclusive, so "a.b.pcst" gives ".pcst". A file with no dot is rejected.
 */
package com.Valrolio.protectedcontactslist;

import java.io.File;
import java.io.FileFilter;

class ExtensionFileFilter implements FileFilter {
    final ExplorerExport owner;

    ExtensionFileFilter(ExplorerExport explorerExport) {
        this.owner = explorerExport;
    }

    @Override
    public boolean accept(File f) {
        if (f.isDirectory() || (f.getName().contains(".") && owner.extensions.contains(f.getName().substring(f.getName().lastIndexOf("."))))) {
            return true;
        }
        return false;
    }
}
