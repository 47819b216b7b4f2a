package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zensavik.dia.common.bean.graborder.TaskRuleListBean;

import java.util.List;

/**
 * The centres picked on the rule search page.
 */
public class TaskRuleViewModel extends ViewModel {
    private final MutableLiveData<List<TaskRuleListBean>> selectedRules = new MutableLiveData<>();

    public MutableLiveData<List<TaskRuleListBean>> getSelectedRules() {
        return selectedRules;
    }
}
