package feedback;

/**
 * Holds the feedback and task services the modules register at start; a service not registered is
 * null.
 */
public class FeedbackManager {

    private static volatile FeedbackManager instance;

    private FeedbackService feedbackService;
    private TaskRuleSubmitter taskRuleSubmitter;

    private FeedbackManager() {
    }

    public static FeedbackManager getInstance() {
        if (instance == null) {
            synchronized (FeedbackManager.class) {
                if (instance == null) {
                    instance = new FeedbackManager();
                }
            }
        }
        return instance;
    }

    public FeedbackService getFeedbackService() {
        return feedbackService;
    }

    public void setFeedbackService(FeedbackService feedbackService) {
        this.feedbackService = feedbackService;
    }

    public TaskRuleSubmitter getTaskRuleSubmitter() {
        return taskRuleSubmitter;
    }

    public void setTaskRuleSubmitter(TaskRuleSubmitter taskRuleSubmitter) {
        this.taskRuleSubmitter = taskRuleSubmitter;
    }
}
