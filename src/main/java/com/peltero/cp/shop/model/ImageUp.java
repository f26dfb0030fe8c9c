/*
 * Carries a message, a file path, two int counters and a list of FilesEntity records. Each record
 * describes one file by id, name, location, size, type, md5 and a temporary-storage flag. All
 * fields are private and pass through plain getters and setters unchanged, and neither class
 * implements Serializable.
 */
package com.peltero.cp.shop.model;

import java.util.List;

public class ImageUp {

    private String filePath;
    private String message;
    /**
     * The two counts are independent ints, both 0 until set. Nothing keeps success_count at or
     * below total_count or ties either count to the size of files.
     */
    private int success_count;
    private int total_count;
    /**
     * Null until setFiles is called; the list reference is stored without copying.
     */
    private List<FilesEntity> files;

    public String getFilePath() {
        return filePath;
    }

    public List<FilesEntity> getFiles() {
        return files;
    }

    public String getMessage() {
        return message;
    }

    public int getSuccess_count() {
        return success_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFiles(List<FilesEntity> files) {
        this.files = files;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess_count(int success_count) {
        this.success_count = success_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * Not static, so in Java each FilesEntity must be created through an ImageUp instance, as
     * outer.new FilesEntity(), and it keeps a hidden reference to that outer instance.
     */
    public class FilesEntity {

        private String appKey;
        private String createdDateTime;
        private String fileId;
        private String fileLocation;
        private String fileName;
        /**
         * An int, so sizes above Integer.MAX_VALUE, about 2 GB, cannot be held here.
         */
        private int fileSize;
        private String fileType;
        private String md5;
        private boolean tempStorage;

        public String getAppKey() {
            return appKey;
        }

        public String getCreatedDateTime() {
            return createdDateTime;
        }

        public String getFileId() {
            return fileId;
        }

        public String getFileLocation() {
            return fileLocation;
        }

        public String getFileName() {
            return fileName;
        }

        public int getFileSize() {
            return fileSize;
        }

        public String getFileType() {
            return fileType;
        }

        public String getMd5() {
            return md5;
        }

        public boolean isTempStorage() {
            return tempStorage;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public void setCreatedDateTime(String createdDateTime) {
            this.createdDateTime = createdDateTime;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setFileLocation(String fileLocation) {
            this.fileLocation = fileLocation;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setTempStorage(boolean tempStorage) {
            this.tempStorage = tempStorage;
        }
    }
}
