/*
 * Pairs an alert, made of a title and a list of event strings, with a RouterBean from the platform
 * router library.
 */
package com.zensavik.dia.common.bean.elbenia;

import com.lornerel.platform.yysrouter.RouterBean;

import java.util.List;

public class ElbeNiaSignBean {

    public AlertBean alert;
    public RouterBean router;

    public static class AlertBean {
        public String title;
        public List<String> event;
    }
}
