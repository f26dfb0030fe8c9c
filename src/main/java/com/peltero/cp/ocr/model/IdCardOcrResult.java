/*
 * Holds both sides of a recognized ID card as one object, with idcardFrontJson and idcardBackJson
 * each carrying the fields read from one side. IdCardOcrPresenter writes JSON with exactly these
 * two top-level keys into preferences. BankCardOcrPresenter.showRecogHint parses that cached text
 * back into this class and reads only the front side's idcardName. Either side can be null when
 * the cached JSON lacks it, so callers check before use.
 */
package com.peltero.cp.ocr.model;

public class IdCardOcrResult {

    /**
     * Null until set or parsed; buildResultJson leaves this key out when the back side was never
     * captured, because org.json drops a key that is put with a null value.
     */
    private IdCardSideInfo idcardBackJson;
    private IdCardSideInfo idcardFrontJson;

    public IdCardSideInfo getIdcardBackJson() {
        return idcardBackJson;
    }

    public void setIdcardBackJson(IdCardSideInfo idcardBackJson) {
        this.idcardBackJson = idcardBackJson;
    }

    public IdCardSideInfo getIdcardFrontJson() {
        return idcardFrontJson;
    }

    public void setIdcardFrontJson(IdCardSideInfo idcardFrontJson) {
        this.idcardFrontJson = idcardFrontJson;
    }

    /**
     * Fields of one card side, whose names match keys in the per-side OCR JSON: the presenter
     * reads cutidcardPath and adds idcardImgUrl under those same keys. As a non-static inner
     * class, each instance is tied to an enclosing IdCardOcrResult.
     */
    public class IdCardSideInfo {

        private String address;
        private String birthday;
        /**
         * Local path of the cropped side image; IdCardOcrPresenter base64-encodes and uploads the
         * file found at this path.
         */
        private String cutidcardPath;
        private String fullidcardPath;
        private String gender;
        /**
         * Server path returned by the image upload, put into the side JSON before the merged
         * result is cached.
         */
        private String idcardImgUrl;
        private String idcardName;
        private String idcardNum;
        /**
         * A primitive, so it reads 0 when never set.
         */
        private int idcardSide;
        private String nation;
        private String signOrgnization;
        private String validDateBegin;
        private String validDateEnd;
        private String validDateRegion;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCutidcardPath() {
            return cutidcardPath;
        }

        public void setCutidcardPath(String cutidcardPath) {
            this.cutidcardPath = cutidcardPath;
        }

        public String getFullidcardPath() {
            return fullidcardPath;
        }

        public void setFullidcardPath(String fullidcardPath) {
            this.fullidcardPath = fullidcardPath;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getIdcardImgUrl() {
            return idcardImgUrl;
        }

        public void setIdcardImgUrl(String idcardImgUrl) {
            this.idcardImgUrl = idcardImgUrl;
        }

        public String getIdcardName() {
            return idcardName;
        }

        public void setIdcardName(String idcardName) {
            this.idcardName = idcardName;
        }

        public String getIdcardNum() {
            return idcardNum;
        }

        public void setIdcardNum(String idcardNum) {
            this.idcardNum = idcardNum;
        }

        public int getIdcardSide() {
            return idcardSide;
        }

        public void setIdcardSide(int idcardSide) {
            this.idcardSide = idcardSide;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getSignOrgnization() {
            return signOrgnization;
        }

        public void setSignOrgnization(String signOrgnization) {
            this.signOrgnization = signOrgnization;
        }

        public String getValidDateBegin() {
            return validDateBegin;
        }

        public void setValidDateBegin(String validDateBegin) {
            this.validDateBegin = validDateBegin;
        }

        public String getValidDateEnd() {
            return validDateEnd;
        }

        public void setValidDateEnd(String validDateEnd) {
            this.validDateEnd = validDateEnd;
        }

        public String getValidDateRegion() {
            return validDateRegion;
        }

        public void setValidDateRegion(String validDateRegion) {
            this.validDateRegion = validDateRegion;
        }
    }
}
