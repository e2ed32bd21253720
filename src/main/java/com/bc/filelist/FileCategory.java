/*
 * Categories that FileLister passes to FileDatabase.query to choose which files to list.
 */
package com.bc.filelist;

public enum FileCategory {
    All, Music, Video, Picture, Theme, Doc, Zip, Apk, Other
}
