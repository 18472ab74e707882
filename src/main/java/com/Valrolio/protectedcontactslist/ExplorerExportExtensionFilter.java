/*
 * Lets directories pass, and a file only when the text from its last dot on, like .pcst in
 * x.y.pcst, is in the exporter's extensions, read through the export listener.
 */
package com.Valrolio.protectedcontactslist;

import java.io.File;
import java.io.FileFilter;

//Accepts as files only those with certain extension
class ExplorerExportExtensionFilter implements FileFilter {
	final ExplorerExportExportListener listener;

	ExplorerExportExtensionFilter(ExplorerExportExportListener listener) {
		this.listener = listener;
	}
	
	@Override
	public boolean accept(File file) {
        return file.isDirectory() || file.getName().contains(".") && listener.exporter.extensions.contains(file.getName().substring(file.getName().lastIndexOf(".")));
    }

}
