/*
 * Holds one MutableLiveData of FileUpBean, created with the ViewModel. The getter returns that
 * same instance each call, exposing its mutable type.
 */
package app.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zensavik.dia.common.bean.FileUpBean;

public class FileUploadViewModel extends ViewModel {

    private final MutableLiveData<FileUpBean> fileUpResult = new MutableLiveData<>();

    public MutableLiveData<FileUpBean> getFileUpResult() {
        return fileUpResult;
    }
}
