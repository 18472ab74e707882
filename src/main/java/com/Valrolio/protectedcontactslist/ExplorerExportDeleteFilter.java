/*
 * Lets directories through, and keeps a file only when the text from its last dot on, such as
 * .pcst from a.b.pcst, is in the exporter's extensions list, which it reads through the confirm
 * listener.
 */
package com.Valrolio.protectedcontactslist;

import java.io.File;
import java.io.FileFilter;

//Accepts as files only those with certain extension
class ExplorerExportDeleteFilter implements FileFilter {
	final ExplorerExportConfirmListener listener;

	ExplorerExportDeleteFilter(ExplorerExportConfirmListener listener) {
		this.listener = listener;
	}
	
	@Override
	public boolean accept(File file) {
        return file.isDirectory() || file.getName().contains(".") && listener.exporter.extensions.contains(file.getName().substring(file.getName().lastIndexOf(".")));
    }

}
