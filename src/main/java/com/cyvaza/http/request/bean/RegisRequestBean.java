/*
 * Gathers registration input under the LOGIN_REG function code: phone number, mobile code,
 * password, sex and several device fields. The outer constructor passes its eleven string
 * arguments straight into TData in the same order, and TData stores each one in a snake_case
 * field. TData's getters and setters let the values be read or changed after construction, while
 * the outer bean only holds the TData reference.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class RegisRequestBean extends RequestBaseBean {

    private TData data;

    /**
     * All eleven parameters are Strings, so the compiler cannot catch two swapped arguments;
     * passing deviceType where deviceName belongs, for example, stores it in device_name without
     * any error.
     */
    public RegisRequestBean(String mobile, String mobileCode, String password, String sex, String deviceName, String alias, String chinnelId, String deviceType, String deviceRelease, String registrationId, String version) {
        super(NetConstans.LOGIN_REG);
        // The argument order here must match TData's constructor, which differs from the
        // alphabetical order of TData's field declarations.
        this.data = new TData(mobile, mobileCode, password, sex, deviceName, alias, chinnelId, deviceType, deviceRelease, registrationId, version);
    }

    public TData getData() {
        return this.data;
    }

    public void setData(TData data) {
        this.data = data;
    }

    /**
     * Static nested class, so a TData can be built and swapped in through setData without an outer
     * instance.
     */
    public static class TData {
        private String alias;
        private String chinnel_id;
        private String device_name;
        private String device_release;
        private String device_type;
        private String mobile;
        private String mobile_code;
        private String password;
        private String registration_id;
        private String sex;
        private String version;

        /**
         * Each parameter lands in the field of the same name in snake_case; chinnelId goes to
         * chinnel_id.
         */
        public TData(String mobile, String mobileCode, String password, String sex, String deviceName, String alias, String chinnelId, String deviceType, String deviceRelease, String registrationId, String version) {
            this.mobile = mobile;
            this.mobile_code = mobileCode;
            this.password = password;
            this.sex = sex;
            this.device_name = deviceName;
            this.alias = alias;
            this.chinnel_id = chinnelId;
            this.device_type = deviceType;
            this.device_release = deviceRelease;
            this.registration_id = registrationId;
            this.version = version;
        }

        public String getAlias() {
            return this.alias;
        }

        public String getChinnel_id() {
            return this.chinnel_id;
        }

        public String getDevice_name() {
            return this.device_name;
        }

        public String getDevice_release() {
            return this.device_release;
        }

        public String getDevice_type() {
            return this.device_type;
        }

        public String getMobile() {
            return this.mobile;
        }

        public String getMobile_code() {
            return this.mobile_code;
        }

        public String getPassword() {
            return this.password;
        }

        public String getRegistration_id() {
            return this.registration_id;
        }

        public String getSex() {
            return this.sex;
        }

        public String getVersion() {
            return this.version;
        }

        /**
         * The setters do no checks, so null or empty values are stored as given.
         */
        public void setAlias(String alias) {
            this.alias = alias;
        }

        /**
         * Setter names keep the field's underscore, so setChinnel_id pairs with getChinnel_id
         * rather than with a camelCase accessor.
         */
        public void setChinnel_id(String chinnelId) {
            this.chinnel_id = chinnelId;
        }

        public void setDevice_name(String deviceName) {
            this.device_name = deviceName;
        }

        public void setDevice_release(String deviceRelease) {
            this.device_release = deviceRelease;
        }

        public void setDevice_type(String deviceType) {
            this.device_type = deviceType;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMobile_code(String mobileCode) {
            this.mobile_code = mobileCode;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setRegistration_id(String registrationId) {
            this.registration_id = registrationId;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
