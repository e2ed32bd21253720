/*
 * One file entry for a multipart upload: name is the form field name, and getFileName supplies the
 * file's own name, which NetClient sends as the part's filename.
 */
package com.bc.netcore;

import java.io.File;

public class FilePart {

    public FilePart(String name, File file) {
        this.name = name;
        this.file = file;
    }

    private String name = "";

	public String getName() {
		return name;
	}

    private File file;

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return file.getName();
    }
}
