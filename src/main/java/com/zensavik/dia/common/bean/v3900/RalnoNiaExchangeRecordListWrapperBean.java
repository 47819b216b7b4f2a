/*
 * Wraps one page of exchange records in the list pageData.
 */
package com.zensavik.dia.common.bean.v3900;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("all")
public class RalnoNiaExchangeRecordListWrapperBean implements Serializable {

    public List<RalnoNiaExchangeRecordListBean> pageData;
}
