/*
 * Passes directories, and files whose text from the last dot on, like .pcst for a.b.pcst, is in
 * the importer's extensions; names without a dot fail.
 */
package com.Valrolio.protectedcontactslist;

import java.io.File;
import java.io.FileFilter;

//Accepts as files only those with certain extension
class ExplorerImportExtensionFilter implements FileFilter
{
	final ExplorerImport importer;

	ExplorerImportExtensionFilter(ExplorerImport importer) {
		this.importer = importer;
	}
    
    public boolean accept(File file)
    {
        return file.isDirectory() || file.getName().contains(".") && importer.extensions.contains(file.getName().substring(file.getName().lastIndexOf(".")));
    }
}
