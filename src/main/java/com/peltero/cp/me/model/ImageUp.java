/*
 * Holds a file batch result: a file path, two counts, a message and one FilesEntity per file with
 * its name, id, size, type, md5 value and location. Values are only stored and returned and are
 * never checked against each other, so success_count, total_count and the size of files can
 * disagree.
 */
package com.peltero.cp.me.model;

import java.util.List;

public class ImageUp {

    private String filePath;
    /**
     * The underscores in these names carry into the accessors, as in getTotal_count and
     * getSuccess_count.
     */
    private int total_count;
    private int success_count;
    private String message;

    private List<FilesEntity> files;

    /**
     * An inner, non-static class, so every FilesEntity needs an enclosing ImageUp instance, e.g.
     * outer.new FilesEntity(). Code that builds entries on their own cannot use a plain new.
     */
    public class FilesEntity{
        private boolean tempStorage;
        /**
         * The md5 value is only stored as given; nothing here computes or compares it.
         */
        private String md5;
        private String appKey;
        private String fileName;
        private String fileId;
        /**
         * An int, so the largest size it can hold is 2,147,483,647.
         */
        private int fileSize;
        private String fileType;
        private String createdDateTime;
        private String fileLocation;

        public boolean isTempStorage() {
            return tempStorage;
        }

        public String getMd5() {
            return md5;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileId() {
            return fileId;
        }

        public int getFileSize() {
            return fileSize;
        }

        public String getFileType() {
            return fileType;
        }

        public String getCreatedDateTime() {
            return createdDateTime;
        }

        public String getFileLocation() {
            return fileLocation;
        }


        public void setTempStorage(boolean tempStorage) {
            this.tempStorage = tempStorage;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setCreatedDateTime(String createdDateTime) {
            this.createdDateTime = createdDateTime;
        }

        public void setFileLocation(String fileLocation) {
            this.fileLocation = fileLocation;
        }

    }
    public String getFilePath() {
        return filePath;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getSuccess_count() {
        return success_count;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list without copying it; it is null until setFiles is called.
     */
    public List<FilesEntity> getFiles() {
        return files;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setSuccess_count(int success_count) {
        this.success_count = success_count;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFiles(List<FilesEntity> files) {
        this.files = files;
    }
}
