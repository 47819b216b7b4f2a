/*
 * Carries the saved address over EventBus from the address screen to subscribers; the setter can
 * replace the bean.
 */
package com.zensavik.module.my.userInfo;

import com.zensavik.module.common.AddressBean;

public class AddressEvent {

    private AddressBean mAddressBean;
    public AddressEvent(AddressBean addressBean){
        this.mAddressBean = addressBean;
    }

    public AddressBean getAddressBean() {
        return mAddressBean;
    }

    public void setAddressBean(AddressBean addressBean) {
        this.mAddressBean = addressBean;
    }
}
