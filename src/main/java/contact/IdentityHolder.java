package contact;

import com.zensavik.dia.common.bean.doctormaillist.IdentityListBean;

import java.io.Serializable;
import java.util.List;

/**
 * The identities (positions) a contact can have, shared by the editor and the picker.
 */
public class IdentityHolder implements Serializable {
    public List<IdentityListBean> identities;
}
