package com.cyranex.cct.raltalix.com.cctsld;

/**
 * Answer of the photo upload: rc "0" on success and the stored file's address.
 */
public class FileImageModel {
    private String rc;
    private String rmsg;
    private String filePath;

    public String getRc() {
        return rc;
    }

    public String getRmsg() {
        return rmsg;
    }

    public String getFilePath() {
        return filePath;
    }
}
