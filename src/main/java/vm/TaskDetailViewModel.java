package vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zensavik.dia.common.bean.graborder.TaskDetailBean;
import com.zensavik.dia.common.bean.graborder.TaskRuleListBean;

import java.util.List;

/**
 * The rule detail of TaskDetailV3730Activity and the centres picked in its tabs.
 */
public class TaskDetailViewModel extends ViewModel {
    private final MutableLiveData<TaskDetailBean> taskDetail = new MutableLiveData<>();
    private final MutableLiveData<List<TaskRuleListBean>> selectedList = new MutableLiveData<>();

    public MutableLiveData<TaskDetailBean> getTaskDetail() {
        return taskDetail;
    }

    public MutableLiveData<List<TaskRuleListBean>> getSelectedList() {
        return selectedList;
    }

    public void setTaskDetail(TaskDetailBean bean) {
        taskDetail.setValue(bean);
    }
}
