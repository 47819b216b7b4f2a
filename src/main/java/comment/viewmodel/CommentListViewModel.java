/*
 * Holds one observable comment list in a ViewModel, so observers can read and post it across
 * configuration changes.
 */
package comment.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zensavik.dia.mycomments.model.IMyCommentList;

public class CommentListViewModel extends ViewModel {
    private final MutableLiveData<IMyCommentList> commentList = new MutableLiveData<>();

    public MutableLiveData<IMyCommentList> getCommentList() {
        return commentList;
    }
}
