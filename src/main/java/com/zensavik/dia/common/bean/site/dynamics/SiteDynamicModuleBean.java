/*
 * Holds a module key and its title as public fields, with no logic.
 */
package com.zensavik.dia.common.bean.site.dynamics;

public class SiteDynamicModuleBean {
    public String module;
    public String title;
}
