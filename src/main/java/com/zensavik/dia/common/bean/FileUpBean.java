/*
 * Holds upload fields: file name, upload token, local name and two image URLs.
 */
package com.zensavik.dia.common.bean;

public class FileUpBean {

    /**
     * fileName : undefined_-880_1564123622834.jpeg
     * localFileName : undefined-880-1564123622834.jpeg
     */

    public String fileName;
    public String uploadToken;
    public String localFileName;
    public String imageUrl;
    public String realImageUrl;

    /**
     * Returns realImageUrl, not imageUrl, so callers asking for the file URL get that field.
     */
    public String getFileUrl() {
        return realImageUrl;
    }
}
