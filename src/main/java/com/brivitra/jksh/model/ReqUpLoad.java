/*
 * Public-field request carrying the mdEncryption string, a title and description, cover and video
 * URLs, and a ugsvId.
 */
package com.brivitra.jksh.model;

public class ReqUpLoad {
    public String mdEncryption;
    public String title;
    public String description;
    public String coverUrl;
    public String videoUrl;
    public String ugsvId;
}
