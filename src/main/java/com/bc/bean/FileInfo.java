/*
 * Describes one file or directory: its path, name, type, size, modification time, a list index and
 * a database id. All fields are public, so code can skip the getters and setters; both routes read
 * and write the same values.
 */
package com.bc.bean;

public class FileInfo {	
    public String filePath;
    public String type;			// 文件的类型
    public long size;				// 文件的大小
    /**
     * Named with a capital letter, so its accessors are getModifiedDate and setModifiedDate. Its
     * unit is whatever the caller stores.
     */
    public long ModifiedDate;
    public int index;
    public String name;
    /**
     * Its accessor is isIsDir, not isDir, because it follows the field name.
     */
    public boolean IsDir;
    public long dbId;

    public long getDbId() {
        return dbId;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getIndex() {
        return index;
    }

    public long getModifiedDate() {
        return ModifiedDate;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public boolean isIsDir() {
        return IsDir;
    }

    public void setDbId(long dbId) {
        this.dbId = dbId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsDir(boolean isDir) {
        IsDir = isDir;
    }

    public void setModifiedDate(long modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }
}
