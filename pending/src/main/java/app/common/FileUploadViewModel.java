package app.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u_2;

import com.zensavik.dia.common.bean.FileUpBean;

public class FileUploadViewModel extends ViewModel {

    /**
     * The final field keeps one holder for the ViewModel's whole lifetime.
     */
    private final u_2<FileUpBean> fileUpResult = new u_2<>();

    public u_2<FileUpBean> getFileUpResult() {
        return fileUpResult;
    }
}
