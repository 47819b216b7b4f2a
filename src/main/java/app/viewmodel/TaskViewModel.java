/*
 * Holds a text LiveData and a number LiveData for observers; the setters use postValue, so they
 * can run on any thread, and several posts made before the main thread runs keep only the last
 * value.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class TaskViewModel extends ViewModel {
    private MutableLiveData<String> text = new MutableLiveData<>();
    private MutableLiveData<Integer> number = new MutableLiveData<>();
    public MutableLiveData<String> getText() {
        return text;
    }

    public MutableLiveData<Integer> getNumber() {
        return number;
    }

    public void setText(String value) {
        text.postValue(value);
    }

    public void setNumber(int value) {
        number.postValue(value);
    }
}
