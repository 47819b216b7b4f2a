package com.zensavik.module.tool.search;

public class SubjectBean extends SearchBean {
}
