package model

/**
 * The offer's own state (MixedSupplyOfManpowerDetailBean.taskStatus).
 */
enum class TaskStatus(val code: Int) {
    Normal(0),
    SignUpSuccess(1),
    OrderReceivedSuccessfully(2),
    InDelivery(3),
    Complete(4),
    Unknown(-1);

    companion object {
        fun of(code: Int?): TaskStatus = values().firstOrNull { it.code == code } ?: Unknown
    }
}

/**
 * Whether the offer is still open (transactionStatus 0) or already dealt.
 */
enum class TaskStage(val code: Int) {
    Normal(0),
    Complete(1);

    companion object {
        fun of(code: Int?): TaskStage = if (code == Complete.code) Complete else Normal
    }
}

/**
 * The offer's mode (taskModel): 1 plain, 2 with a recommendation bonus, 3 whose bonus expired.
 */
enum class TaskType(val code: Int) {
    Normal(1),
    Hard(2),
    HardClose(3);

    companion object {
        fun of(code: Int?): TaskType = values().firstOrNull { it.code == code } ?: Normal
    }
}
