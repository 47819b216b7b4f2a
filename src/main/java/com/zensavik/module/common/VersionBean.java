/*
 * Carries version info: name, numeric code, force-upgrade flag, download URL and change log.
 */
package com.zensavik.module.common;

public class VersionBean {

    public String version_name;
    public int version_code;
    public int force_upgrade;
    public String upgrade_url;
    public String upgrade_log;
}
