/*
 * Wraps a code and one result object holding a merchant address plus province, city and district.
 * Each of the three is stored as both a code field and a name field. Values are stored and
 * returned as set, with no lookup between codes and names.
 */
package com.peltero.cp.base.bean;

public class LocationBean {

    private String code;
    private ResultMapEntity resultMap;

    public String getCode() {
        return code;
    }

    public ResultMapEntity getResultMap() {
        return resultMap;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setResultMap(ResultMapEntity resultMap) {
        this.resultMap = resultMap;
    }

    /**
     * A non-static inner class, so each ResultMapEntity holds a hidden reference to a LocationBean
     * and can only be created through one, as in outer.new ResultMapEntity(). Code that builds
     * objects by reflection through a no-argument constructor cannot create it directly.
     */
    public class ResultMapEntity {

        /**
         * Free-text address, separate from the three code/name pairs below.
         */
        private String merAddress;
        private String merCity;
        private String merCityName;
        private String merDistrict;
        private String merDistrictName;
        private String merProvince;
        private String merProvinceName;

        public String getMerAddress() {
            return merAddress;
        }

        public String getMerCity() {
            return merCity;
        }

        public String getMerCityName() {
            return merCityName;
        }

        public String getMerDistrict() {
            return merDistrict;
        }

        public String getMerDistrictName() {
            return merDistrictName;
        }

        public String getMerProvince() {
            return merProvince;
        }

        public String getMerProvinceName() {
            return merProvinceName;
        }

        public void setMerAddress(String merAddress) {
            this.merAddress = merAddress;
        }

        public void setMerCity(String merCity) {
            this.merCity = merCity;
        }

        public void setMerCityName(String merCityName) {
            this.merCityName = merCityName;
        }

        public void setMerDistrict(String merDistrict) {
            this.merDistrict = merDistrict;
        }

        public void setMerDistrictName(String merDistrictName) {
            this.merDistrictName = merDistrictName;
        }

        public void setMerProvince(String merProvince) {
            this.merProvince = merProvince;
        }

        public void setMerProvinceName(String merProvinceName) {
            this.merProvinceName = merProvinceName;
        }
    }
}
