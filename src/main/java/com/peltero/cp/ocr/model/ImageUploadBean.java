/*
 * Maps the response of an image upload request: a top-level filePath plus counters, a message and
 * a list of per-file entries. Both OCR presenters parse each upload response into this class and
 * read only getFilePath. They store that value in their OCR JSON as bankcardImgUrl or
 * idcardImgUrl.
 */
package com.peltero.cp.ocr.model;

import java.util.List;

public class ImageUploadBean {

    /**
     * The one value the presenters keep; if it is null, org.json's put removes the URL key instead
     * of storing anything.
     */
    private String filePath;
    private String message;
    /**
     * Primitive counters read 0 when never set; neither presenter consults them.
     */
    private int success_count;
    private int total_count;
    /**
     * Null when never set; neither presenter reads it.
     */
    private List<FilesEntity> files;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getSuccess_count() {
        return success_count;
    }

    public void setSuccess_count(int success_count) {
        this.success_count = success_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public List<FilesEntity> getFiles() {
        return files;
    }

    public void setFiles(List<FilesEntity> files) {
        this.files = files;
    }

    /**
     * Describes one stored file; as a non-static inner class each instance belongs to an enclosing
     * ImageUploadBean.
     */
    public class FilesEntity {

        private String appKey;
        private String createdDateTime;
        private String fileId;
        private String fileLocation;
        private String fileName;
        /**
         * An int, so values above Integer.MAX_VALUE cannot be held.
         */
        private int fileSize;
        private String fileType;
        private String md5;
        /**
         * Defaults to false when never set.
         */
        private boolean tempStorage;

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public String getCreatedDateTime() {
            return createdDateTime;
        }

        public void setCreatedDateTime(String createdDateTime) {
            this.createdDateTime = createdDateTime;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFileLocation() {
            return fileLocation;
        }

        public void setFileLocation(String fileLocation) {
            this.fileLocation = fileLocation;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public int getFileSize() {
            return fileSize;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public boolean isTempStorage() {
            return tempStorage;
        }

        public void setTempStorage(boolean tempStorage) {
            this.tempStorage = tempStorage;
        }
    }
}
