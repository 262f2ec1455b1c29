/*
 * Carries the nine string fields of a login, credentials plus device and version details, inside a
 * nested TData, and passes the literal 10001 to the superclass constructor. It has no token field.
 * The constructor forwards its arguments to TData in the same order, so TData mirrors the
 * parameter list one for one. getData and setData expose the nested object for later reading or
 * replacement.
 */
package com.cyvaza.http.request.bean;

public class LoginRequestBean extends RequestBaseBean {
    private TData data;

    /**
     * All nine parameters are Strings forwarded by position. A caller that swaps two of them, say
     * device_type and device_release, still compiles but sends each value under the other's field.
     * Any of them may be null, since nothing here checks.
     */
    public LoginRequestBean(String name, String password, String device_name, String alias, String chinnel_id,
                             String device_type, String device_release, String registration_id, String version) {
        super(10001);

        this.data = new TData(name, password, device_name, alias, chinnel_id, device_type, device_release, registration_id, version);
    }

    public TData getData() {
        return this.data;
    }

    public void setData(TData data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without a LoginRequestBean and attached later
     * through setData.
     */
    public static class TData {
        private String name;
        private String password;
        private String device_name;
        private String alias;
        private String chinnel_id;
        private String device_type;
        private String device_release;
        private String registration_id;
        private String version;

        /**
         * Assigns each parameter to the field of the same name. The order here matches the call in
         * the outer constructor (name, password, device_name, alias, chinnel_id, device_type,
         * device_release, registration_id, version), and the two must be kept in step if either
         * changes.
         */
        public TData(String name, String password, String device_name, String alias, String chinnel_id,
                     String device_type, String device_release, String registration_id, String version) {
            this.name = name;
            this.password = password;
            this.device_name = device_name;
            this.alias = alias;
            this.chinnel_id = chinnel_id;
            this.device_type = device_type;
            this.device_release = device_release;
            this.registration_id = registration_id;
            this.version = version;
        }

        /**
         * The accessors are plain pass-throughs with no validation, and they are listed
         * alphabetically rather than in field order.
         */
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

        public String getName() {
            return this.name;
        }

        public String getPassword() {
            return this.password;
        }

        public String getRegistration_id() {
            return this.registration_id;
        }

        public String getVersion() {
            return this.version;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setChinnel_id(String chinnel_id) {
            this.chinnel_id = chinnel_id;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public void setDevice_release(String device_release) {
            this.device_release = device_release;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setRegistration_id(String registration_id) {
            this.registration_id = registration_id;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
