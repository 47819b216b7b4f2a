/*
 * Wraps a list of OrganizationHotAnswerBean items in a public result field.
 */
package com.zensavik.module.forum.forumIndex;

import java.util.ArrayList;

public class HotAnswerBean {
    public ArrayList<OrganizationHotAnswerBean> result;
}
