/*
 * Event object that carries a type string. The two constants are the type values defined here, and
 * the no-argument constructor leaves the type null.
 */
package com.zensavik.module.visitTemplate;

public class TemplateEvent {
    private String type;
    public static final String TYPE_TEMPLATE_VISIT = "type_template_visit";
    public static final String TYPE_REFRESH = "type_refresh";

    public TemplateEvent(){
    }
    public TemplateEvent(String type){
        this.type = type;
    }

    public String getType() {
        return type;
    }


}
