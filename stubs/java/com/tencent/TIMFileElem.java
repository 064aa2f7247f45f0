/*
 * Stand-in for com.tencent.TIMFileElem of the old Tencent IM SDK, which no registry serves: a file
 * sent from a path, under its name.
 */
package com.tencent;

import java.io.File;

public class TIMFileElem extends TIMElem {

    private String path;
    private String fileName;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return new File(path).length();
    }
}
