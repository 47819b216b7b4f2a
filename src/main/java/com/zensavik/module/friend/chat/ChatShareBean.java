package com.zensavik.module.friend.chat;

import java.io.Serializable;
import java.util.List;

/**
 * The project progress a tapped share card points to.
 */
public class ChatShareBean implements Serializable {
    public String project_id;
    public List<String> project_organization_id;
}
